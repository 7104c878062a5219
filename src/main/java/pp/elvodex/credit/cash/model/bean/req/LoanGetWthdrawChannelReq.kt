/*
 * Request body built on BaseReq that carries order, product, rate, coupon and loan amount fields.
 */
package pp.elvodex.credit.cash.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

/**
 * The last five fields default to empty strings or -1, so callers may leave them out.
 */
data class LoanGetWthdrawChannelReq(
        val orderGid:String,
        val productId:Int,
        val rateRedisGid:String,
        val couponId:String,
        val loanAmount:Int,
        val cardGid: String = "",
        val repaymentType: String = "",
        val loanGid: String = "",
        val operateType: Int = -1,
        val diversionType: Int = -1
) : BaseReq()
