/*
 * Single-purpose ICreditResultRequest that POSTs the credit result query to HttpUtils.transInfoUrl
 * through the shared business IHttpManager. It sends the same request as
 * CreditRequestImpl.getCreditResult.
 */
package pp.elvodex.credit.credit.model.request.impl

import com.elvodex.framework.network.IHttpManager
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.HttpUtils
import pp.elvodex.credit.credit.model.bean.req.GetCreditResultReq
import pp.elvodex.credit.credit.model.bean.resp.GetAuthResultResp
import pp.elvodex.credit.credit.model.request.ICreditResultRequest

class CreditResultRequestImpl : ICreditResultRequest {

    /**
     * Http请求框架
     */
    private val httpManager: IHttpManager = HttpmanagerImpl.getInstance2().getBusinessHttpManger()
    /**
     * The manager is fetched once at construction and reused for each call.
     */
    override fun getHttpManager(): IHttpManager = httpManager

    override fun getCreditResult(request: GetCreditResultReq, callback: IHttpBizCallBack<GetAuthResultResp>) {
        httpManager.postRequest(HttpUtils.transInfoUrl,
                request,
                GetAuthResultResp::class.java,
                callback)
    }

    /**
     * The body is empty, so evictCall does nothing here.
     */
    override fun evictCall(urlKey: String?) {

    }
}
