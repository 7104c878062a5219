/*
 * Request body of five loan fields, the same five that open LoanDoReq.
 */
package pp.elvodex.credit.cash.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

data class LoanChannelCreditReq(
    val loanAmount: Double,
    val withdrawCardGid: String,
    val productId: Int,
    val rateRedisGid: String,
    val purposeId: Int
) : BaseReq() {
    /**
     * Concatenates labels and values; a Double amount prints like 500.0, never grouped or rounded.
     */
    override fun toString(): String {
        return "loanAmount:" + loanAmount + " withdrawCardGid:" + withdrawCardGid + " productId:" + productId +
                " rateRedisGid" + rateRedisGid + " purposeId" + purposeId
    }
}
