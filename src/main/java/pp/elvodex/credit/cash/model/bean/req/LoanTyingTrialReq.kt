/*
 * Request body built on BaseReq with an integer amount, a product id and a rate identifier.
 */
package pp.elvodex.credit.cash.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

data class LoanTyingTrialReq(
    val loanAmount:Int,
    val productId:Int,
    val rateRedisGid:String
) : BaseReq()
