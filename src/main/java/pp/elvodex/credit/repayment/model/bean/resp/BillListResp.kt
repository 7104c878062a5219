/*
 * Immutable bill-list response that bundles money totals, counts, display flags, repayment tips
 * and loan items into one BaseResp subtype.
 */
package pp.elvodex.credit.repayment.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp

/**
 * As a data class, its generated equals, hashCode and copy use only these constructor properties
 * and ignore any state inherited from BaseResp.
 */
data class BillListResp(
    val creditLine: Double,
    val overdueAmount: Double,
    val canBorrowAmount: Double,
    val undueAmount: Double,
    val unRepaidTotal: Double,
    val overdueCnt: Int,
    val unRepayCount: Int,
    val isShowUploadCertificate: Boolean,
    val userId:String,
    val repaymentTips: List<RepaymentTipBean>,
    val needcrediMarktParent: Int,
    val showcrediMarkDetailEntrance: Int,
    val loanList: List<LoanItemBean>
): BaseResp()
