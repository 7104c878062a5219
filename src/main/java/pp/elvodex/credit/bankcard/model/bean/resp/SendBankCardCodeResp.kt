/*
 * Response bean for the send-code call, holding a string return code and message.
 */
package pp.elvodex.credit.bankcard.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp

data class SendBankCardCodeResp (
    val retCode : String,
    val retMsg : String
) : BaseResp()
