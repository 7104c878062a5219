/*
 * Request body holding a single integer product type, extending BaseReq.
 */
package pp.elvodex.credit.cash.model.bean.req

import com.elvodex.framework.network.bean.BaseReq

data class LoanBaseInfoReq(
    val productType: Int
) : BaseReq()
