/*
 * Request body holding one loan identifier, extending the shared BaseReq.
 */
package pp.elvodex.credit.cash.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

data class GetLoanStatusReq(
    val loanGid: String
) : BaseReq()
