/*
 * Declares the bank card steps and an SDK parameter fetch, which implementations run through an
 * IHttpManager. Each call reports asynchronously through its IHttpBizCallBack rather than
 * returning a value.
 */
package pp.elvodex.credit.credit.model.request

import com.elvodex.framework.network.IBaseRequest
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import pp.elvodex.credit.bankcard.model.bean.req.GetBankCardInfoReq
import pp.elvodex.credit.bankcard.model.bean.req.GetBankCardStatusReq
import pp.elvodex.credit.bankcard.model.bean.resp.AddBankCardResp
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardInfoResp
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardStatusResp
import pp.elvodex.credit.credit.model.bean.req.BindBankCardReq
import pp.elvodex.credit.credit.model.bean.resp.TencentSdkInfo

interface IPreCreditRequest : IBaseRequest {
    /**
     * Every bank card response here arrives wrapped in BaseLoanResp.
     */
    fun tryGetBankCardInfo(request: GetBankCardInfoReq, callback: IHttpBizCallBack<BaseLoanResp<GetBankCardInfoResp>>)

    fun bindBankCard(request: BindBankCardReq, callback: IHttpBizCallBack<BaseLoanResp<AddBankCardResp>>)

    fun tryGetBankCardStatus(request: GetBankCardStatusReq, callback: IHttpBizCallBack<BaseLoanResp<GetBankCardStatusResp>>)

    /**
     * Takes no request bean, so whatever it sends must come from state the implementation reads
     * itself.
     */
    fun getTencentSdkInfo(callback: IHttpBizCallBack<TencentSdkInfo>)
}
