/*
 * Adds a non-null return code and message to BaseResp.
 */
package pp.elvodex.credit.cash.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp

data class LoanMsgCodeSendResp(
    val retCode: String,
    val retMsg: String
) : BaseResp()
