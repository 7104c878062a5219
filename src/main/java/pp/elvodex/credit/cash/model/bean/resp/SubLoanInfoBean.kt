/*
 * Holds withdraw and voucher amounts, a repay mode code and SubReapyPlanBean rows.
 */
package pp.elvodex.credit.cash.model.bean.resp

import java.io.Serializable

data class SubLoanInfoBean(
    val withdrawAmount: Double,
    val voucherAmount: Double,
    val subRepayMode: Int,
    val subReapyPlan: List<SubReapyPlanBean>
) :Serializable
