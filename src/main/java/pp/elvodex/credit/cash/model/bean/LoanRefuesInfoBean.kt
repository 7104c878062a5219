/*
 * Immutable, serializable pair of a loan refusal code and its reason.
 */
package pp.elvodex.credit.cash.model.bean

import java.io.Serializable

data class LoanRefuesInfoBean (val refuseCode: String,
                               val refuseReason:String):Serializable
