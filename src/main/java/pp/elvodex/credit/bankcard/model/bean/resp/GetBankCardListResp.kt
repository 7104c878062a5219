/*
 * Response bean holding the bank card list as GetBankCardItemBean entries, on top of BaseResp.
 */
package pp.elvodex.credit.bankcard.model.bean.resp

import com.elvodex.framework.network.bean.BaseResp

data class GetBankCardListResp(
    val bankcardList : List<GetBankCardItemBean>
) : BaseResp()
