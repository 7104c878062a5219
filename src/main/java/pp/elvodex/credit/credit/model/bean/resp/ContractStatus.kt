/*
 * Serializable entry pairing a contractType and templateUrl with an isConfirmed boolean.
 */
package pp.elvodex.credit.credit.model.bean.resp

import java.io.Serializable

class ContractStatus(
        val contractType: String,
        val templateUrl: String,
        val isConfirmed: Boolean
) : Serializable
