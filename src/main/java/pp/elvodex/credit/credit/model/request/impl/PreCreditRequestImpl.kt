/*
 * Implements IPreCreditRequest over the shared business IHttpManager. The three bank card calls
 * POST their request beans and decode BaseLoanResp-wrapped payloads through Gson TypeTokens. The
 * SDK parameter call instead assembles a GET URL from account and app state. No data is shared
 * between the methods besides the manager.
 */
package pp.elvodex.credit.credit.model.request.impl

import com.google.gson.reflect.TypeToken
import com.elvodex.framework.network.IHttpManager
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.UrlUtil
import pp.elvodex.credit.bankcard.model.bean.req.GetBankCardInfoReq
import pp.elvodex.credit.bankcard.model.bean.req.GetBankCardStatusReq
import pp.elvodex.credit.bankcard.model.bean.resp.AddBankCardResp
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardInfoResp
import pp.elvodex.credit.bankcard.model.bean.resp.GetBankCardStatusResp
import pp.elvodex.credit.credit.model.bean.req.BindBankCardReq
import pp.elvodex.credit.credit.model.bean.resp.TencentSdkInfo
import pp.elvodex.credit.credit.model.request.IPreCreditRequest

class PreCreditRequestImpl : IPreCreditRequest {

    /**
     * Http请求框架
     */
    private val httpManager: IHttpManager = HttpmanagerImpl.getInstance2().getBusinessHttpManger()
    /**
     * The manager is obtained once from HttpmanagerImpl when the object is built and exposed to
     * IBaseRequest through this getter.
     */
    override fun getHttpManager(): IHttpManager = httpManager

    override fun getTencentSdkInfo(callback: IHttpBizCallBack<TencentSdkInfo>) {
        //1.合成url
        var url = UrlUtil.setUrlParam(HttpUtils.appSdkParamsUrl, "userId", AccountHelper.getUserGid())
        // userId is read from AccountHelper.getUserGid at call time. Each following setUrlParam
        // returns a new string that must be reassigned to url.
        url = UrlUtil.setUrlParam(url, "channel", "duck")
        url = UrlUtil.setUrlParam(url, "channelSub", "1")
        url = UrlUtil.setUrlParam(url, "channelSubSpread", AccountHelper.geSubChannelCode().toString())
        // clientVersion is the installed app's versionName, read on every call.
        url = UrlUtil.setUrlParam(url, "clientVersion", SystemUtil.getAppInfo().versionName)
        //2.发起请求
        httpManager.getRequestClass(url, TencentSdkInfo::class.java, callback, false)
    }

    override fun tryGetBankCardInfo(request: GetBankCardInfoReq, callback: IHttpBizCallBack<BaseLoanResp<GetBankCardInfoResp>>) {
        // BaseLoanResp<GetBankCardInfoResp>().javaClass builds an instance only to get its class,
        // which at runtime is plain BaseLoanResp. The generic argument travels solely in the
        // TypeToken.
        httpManager.postRequestWithType(HttpUtils.bankCardInfoUrl,
                request,
                BaseLoanResp<GetBankCardInfoResp>().javaClass,
                object : TypeToken<BaseLoanResp<GetBankCardInfoResp>>() {

                }.type,
                callback)
    }

    override fun bindBankCard(request: BindBankCardReq, callback: IHttpBizCallBack<BaseLoanResp<AddBankCardResp>>) {
        // Unlike the two bank card queries, the Class argument here is the inner AddBankCardResp
        // rather than the wrapper. The TypeToken still names BaseLoanResp<AddBankCardResp>.
        httpManager.postRequestWithType(HttpUtils.commitBankCardInfoUrl,
                request,
                AddBankCardResp::class.java,
                object : TypeToken<BaseLoanResp<AddBankCardResp>>() {
                }.type,
                callback)
    }

    override fun tryGetBankCardStatus(request: GetBankCardStatusReq, callback: IHttpBizCallBack<BaseLoanResp<GetBankCardStatusResp>>) {
        httpManager.postRequestWithType(HttpUtils.bankCardStatusUrl,
                request,
                BaseLoanResp<GetBankCardStatusResp>().javaClass,
                object : TypeToken<BaseLoanResp<GetBankCardStatusResp>>() {

                }.type,
                callback)
    }

    /**
     * The body is empty, so no call is evicted.
     */
    override fun evictCall(urlKey: String?) {

    }
}
