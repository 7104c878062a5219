/*
 * Holds one serializable repayment tip: a numeric id and its text content.
 */
package pp.elvodex.credit.repayment.model.bean.resp

import java.io.Serializable

data class RepaymentTipBean(
    val id: Int,
    val content: String,
) : Serializable
