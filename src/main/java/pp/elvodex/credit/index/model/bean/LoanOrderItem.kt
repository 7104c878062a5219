package pp.elvodex.credit.index.model.bean

/**
 * @Description: (借款记录)
 */
class LoanOrderItem (
        var loanGid: String? = null,
        var productType: String? = null,
        var status: Int? = null,
        var loanAmount: String? = null,
        var withdrawExpiredTime: String? = null,
        var bankShortName: String? = null,
        var cardNo: String? = null//卡号

)
