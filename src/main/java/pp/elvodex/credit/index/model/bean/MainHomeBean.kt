/*
 * Customer home page response extending BaseResp. Top-level account and credit fields sit beside
 * an optional summary of the latest loan in NewestRepaymentInfoBean and a list of per-loan bills
 * in LoanBillListBean. Most values, flags and amounts included, are nullable strings, so callers
 * must null-check and parse them. Only the Int and Double fields default to zero.
 */
package pp.elvodex.credit.index.model.bean

import com.elvodex.framework.network.bean.BaseResp

/**
 * @Description: (客户首页Bean类)
 */
class MainHomeBean : BaseResp() {

    var bizStatus: String? = null //状态
    var creditLine: String? = null //额度
    var needLoanWish: Int = 0
    var orderInfoVo: NewestRepaymentInfoBean? = null//上次借款详情
    var overDueAmount: Double = 0.toDouble()
    var productType: String? = null
    var sendCouponSuccess: Int = 0
    var userId: String? = null
    var userState: String? = null
    var canBorrowAmount: String? = null//可借金额
    var isShowUploadCertificate: String?=null// 是否显示上传认证提醒
    var loanBillList: List<LoanBillListBean>? = null


    class NewestRepaymentInfoBean {
        var days: String? = null
        var amount: String? = null
        var loanId: String? = null//借款编号
    }

    class LoanBillListBean {
        var recordLoanGid: String? = null//订单编号
        var guaranteeCardGid: String? = null//还款银行卡编号
        var withdrawCardGid: String? = null//提现银行卡编号

        var loanLeftAmount: String? = null
        var loanAmount: String? = null//借款金额
        var overdueFee: String? = null//逾期费用
        var repaymentStatus: String? = null//借款状态
        var dueTime: String? = null//借款截止日期
        var isOverdue: String? = null //是否逾期
        var canRenew: String? = null
        var canRefunding: String? = null
        var deductionGid: String? = null
        var loanType: String? = null
        var exceedDays: String? = null
        var uploadCertificateState: String? = null
        /**
         * periodIndex and periodNumber default to zero, so an unset value cannot be told apart
         * from a real zero.
         */
        var periodIndex: Int = 0
        var periodNumber: Int = 0
        var oldOrderTag: Int = 0
    }

}
