/*
 * Extends BaseResp with a single non-null loanGid string.
 */
package pp.elvodex.credit.cash.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp

data class LoanMsgCodeVerifyResp(
    val loanGid: String
) : BaseResp()
