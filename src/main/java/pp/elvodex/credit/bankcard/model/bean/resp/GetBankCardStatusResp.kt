/*
 * Response bean carrying a card's numeric status, a failure reason string and its bankCardGid.
 */
package pp.elvodex.credit.bankcard.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp

data class GetBankCardStatusResp (
    val status : Int,
    val failReason : String,
    val bankCardGid : String
) : BaseResp()
