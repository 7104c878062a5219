/*
 * Holds a loan's status reply. Numeric fields default to zero and booleans to false, so unset
 * fields read as those defaults rather than null.
 */
package pp.elvodex.credit.index.model.bean

/**
 * @Description: (借款状态)
 */
class LoanStatusResp {
    var failReason: String? = null//放款失败原因
    var delayTransferTime: Double = 0.toDouble()
    var withdrawExpiredTime: Double = 0.toDouble()//提现过期时间
    var loanStatus: Int = 0//借款状态
    var pageUrl: String? = null//地址
    var withdrawPhone: String? = null//手机号
    var withdrawStatus: Int = 0
    var isIfFirstLoan: Boolean = false//是否首借
    var loanTime: Int = 0
    var withdrawalType: String? = null//预约提现方式
    var isAuthorizeApp: Boolean = false //是否有app授权
}
