/*
 * Serializable envelope of code and msg strings around one SdkInfo payload.
 */
package pp.elvodex.credit.credit.model.bean.resp

import java.io.Serializable

class TencentSdkInfo(
        val code: String,
        val msg: String,
        val data: SdkInfo
) : Serializable
