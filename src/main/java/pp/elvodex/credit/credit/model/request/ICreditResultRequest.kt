/*
 * Narrow contract exposing only the credit result query, with the same signature as
 * ICreditRequest.getCreditResult.
 */
package pp.elvodex.credit.credit.model.request

import com.elvodex.framework.network.IBaseRequest
import com.elvodex.middlemodule.network.IHttpBizCallBack
import pp.elvodex.credit.credit.model.bean.req.GetCreditResultReq
import pp.elvodex.credit.credit.model.bean.resp.GetAuthResultResp

interface ICreditResultRequest : IBaseRequest {
    fun getCreditResult(request: GetCreditResultReq, callback: IHttpBizCallBack<GetAuthResultResp>)
}
