/*
 * Holds one loan order shown in the repayment list: its ids, bank card tail, amounts, due and
 * overdue state, and flags for renewal or borrowing again. It is a TypeBaseBean with view type
 * 10002, reported again by getItemType. Every field is a String, Int, Double or Boolean, so
 * Serializable covers the whole record.
 */
package pp.elvodex.credit.repayment.model.bean.resp

import com.elvodex.middlemodule.recycleview.TypeBaseBean
import java.io.Serializable

data class LoanItemBean(
    val loanGid: String,  //订单gid
    val loanNeedcrediMark: Int,  //角标
    val productLable: String,  //卡片按钮标签
    val deductionGid: String,  //代扣bizid
    val bankShortName: String,  //银行名简写
    val cardNo: String,  //卡号末尾
    val exceedDays: Int,  //逾期天数
    val loanLeftAmount: Double,  //剩余应还金额
    val dueTime: Int,  //到期时间
    val canRefund: Boolean,  //是否可以去还款中心
    val status: Int,  //待还款状态
    val canRenew: Boolean,  //是否可以展期
    val canReWithdraw: Boolean,  //是否可以再下
    val loanType: Int,  //订单类型
    val loanChannel: Int,  //订单渠道
    val subLoanNum: Int,
    val repayCompleteTime: Int,
    val repayStatus: String,
    val refundingStatus: Int, //还款中标签
    val delayTransferTime: Int,
    val uploadCertificateState: Int,
    val productType: Int,
    val repayLeftSubNum: Double,
    val repayLeftAmount: Double,
    val oldOrderTag: Int,
    val guaranteAmount: String,
    val riskUserType: String,
    val guaranteeStatus: String,
    val overdueLevel: Double,
    val refundingType: Int,
    val withdrawExpiredTime: Int,
    val loanAmount: Int
) : TypeBaseBean(10002), Serializable {
    /**
     * Returns the same 10002 passed to the TypeBaseBean constructor, so keep both values in step
     * when changing either.
     */
    override fun getItemType(): Int {
        return 10002
    }

}
