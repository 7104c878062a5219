/*
 * Implements ICreditRequest by turning each call into one request on the shared business
 * IHttpManager. Bean-based calls go out as POSTs to fixed HttpUtils URLs. submitAuthType and
 * getUserGid instead build a query string step by step and issue a GET. Results reach the caller
 * only through the callback passed in.
 */
package pp.elvodex.credit.credit.model.request.impl

import com.google.gson.reflect.TypeToken
import com.elvodex.framework.network.IHttpManager
import com.elvodex.framework.network.bean.BaseResp
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.UrlUtil
import pp.elvodex.credit.credit.model.bean.req.CheckContractStatusReq
import pp.elvodex.credit.credit.model.bean.req.GetCreditResultReq
import pp.elvodex.credit.credit.model.bean.req.UpdateContractStatusReq
import pp.elvodex.credit.credit.model.bean.resp.CheckContractStatusResp
import pp.elvodex.credit.credit.model.bean.resp.GetAuthResultResp
import pp.elvodex.credit.credit.model.bean.resp.GetUserGidResp
import pp.elvodex.credit.credit.model.request.ICreditRequest
import pp.elvodex.credit.liveness.model.bean.GetSmileUserIdReq
import pp.elvodex.credit.liveness.model.bean.GetUserIdResp

class CreditRequestImpl : ICreditRequest {

    /**
     * Http请求框架
     */
    private val httpManager: IHttpManager = HttpmanagerImpl.getInstance2().getBusinessHttpManger()
    /**
     * The manager is taken once when the object is built, and every request here reuses it.
     * IBaseRequest reads it through this getter.
     */
    override fun getHttpManager(): IHttpManager = httpManager

    override fun getSmileUserId(request: GetSmileUserIdReq, callback: IHttpBizCallBack<BaseLoanResp<GetUserIdResp>>) {
        // Both the payload class and a Gson TypeToken are passed. The anonymous TypeToken subclass
        // keeps the full BaseLoanResp<GetUserIdResp> type, which a plain Class would lose to
        // erasure.
        httpManager.postRequestWithType(HttpUtils.creditNoticeUrl,
                request,
                GetUserIdResp::class.java,
                object : TypeToken<BaseLoanResp<GetUserIdResp>>() {}.type,
                callback)
    }

    override fun getCreditResult(request: GetCreditResultReq, callback: IHttpBizCallBack<GetAuthResultResp>) {
        httpManager.postRequest(HttpUtils.transInfoUrl,
                request,
                GetAuthResultResp::class.java,
                callback)
    }

    override fun updateContractStatus(request: UpdateContractStatusReq,
                                      callback: IHttpBizCallBack<BaseResp>) {
        httpManager.postRequest(HttpUtils.contractConfirmUrl,
                request,
                BaseResp::class.java,
                callback)
    }

    override fun checkContractStatus(request: CheckContractStatusReq, callback: IHttpBizCallBack<CheckContractStatusResp>) {
        httpManager.postRequest(HttpUtils.contractQueryUrl,
                request, CheckContractStatusResp::class.java, callback)
    }

    override fun submitAuthType(authType: String, userGid: String, callback: IHttpBizCallBack<BaseLoanResp<Any>>) {
        //1.创建链接
        var url = UrlUtil.setUrlParam(HttpUtils.setStatusUrl, "u", AccountHelper.getHyUserId())
        // Each setUrlParam call returns a string that is reassigned to url, so skipping the
        // assignment would drop that parameter. The u, t and c values are read from AccountHelper
        // on every call, not cached.
        url = UrlUtil.setUrlParam(url, "t", AccountHelper.getHyUserToken())
        url = UrlUtil.setUrlParam(url, "c", AccountHelper.getHyCode().toString())
        url = UrlUtil.setUrlParam(url, "b", "2")
        url = UrlUtil.setUrlParam(url, "ch", AccountHelper.getHySubChannelCode().toString())
        url = UrlUtil.setUrlParam(url, "channel", "duck")
        // The same sub-channel code is sent under both ch and channelSubSpread, while channel and
        // channelSub are fixed literals.
        url = UrlUtil.setUrlParam(url, "channelSubSpread", AccountHelper.getHySubChannelCode().toString())
        url = UrlUtil.setUrlParam(url, "channelSub", "2")
        url = UrlUtil.setUrlParam(url, "authType", authType)
        // authType and userGid come straight from the caller without checks; this class never
        // fetches the gid itself.
        url = UrlUtil.setUrlParam(url, "userGid", userGid)
        url = UrlUtil.setUrlParam(url, "clientType", "android")
        //2.发起请求
        httpManager.getRequestClass(url, BaseLoanResp::class.java, callback, true)
    }

    override fun getUserGid(callback: IHttpBizCallBack<GetUserGidResp>) {
        //1.创建链接
        var url = UrlUtil.appendCommonParams(HttpUtils.rudderUrl)
        // The URL starts from appendCommonParams rather than listing account fields one by one,
        // and the channel values are then added on top.
        url = UrlUtil.setUrlParam(url, "channel", "duck")
        url = UrlUtil.setUrlParam(url, "channelSubSpread", AccountHelper.geSubChannelCode().toString())
        url = UrlUtil.setUrlParam(url, "channelSub", "2")

        //2.发起请求
        httpManager.getRequestClass(url, GetUserGidResp::class.java, callback, false)
    }

    /**
     * The body is empty, so calls to evictCall have no effect on requests made by this class.
     */
    override fun evictCall(urlKey: String?) {

    }
}
