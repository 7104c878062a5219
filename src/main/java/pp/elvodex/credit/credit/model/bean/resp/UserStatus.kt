/*
 * Serializable holder of four Int status values, including noCardIsSuccess and hasCardIsSuccess.
 */
package pp.elvodex.credit.credit.model.bean.resp

import java.io.Serializable

class UserStatus(
        val noCardIsSuccess: Int,
        val isHuidu: Int,
        val hasCardIsSuccess: Int,
        val enterNewShowList: Int
) : Serializable
