/*
 * Network response holding a loan's status and its withdrawal details.
 */
package pp.elvodex.credit.cash.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp

/**
 * Only loanStatus and failReason are var, so they can be reassigned after creation.
 */
data class GetLoanStatusResp(
        var loanStatus: Int,
        val withdrawStatus: Int,
        var failReason: String,
        val withdrawalType: String,
        val withdrawExpiredTime: Long,
        val withdrawPhone: String
) : BaseResp()
