/*
 * Implements ILoginRequest by turning each call into a POST through one business IHttpManager.
 * Each method picks the endpoint URL from HttpUtils, captures the full generic response type with
 * a Gson TypeToken, and passes the URL, request bean, raw wrapper class, type and callback to
 * postRequestWithType. Before sending, the mall calls append one URL parameter: channel for
 * send-code and login, uid for logout. evictCall cancels through that same manager.
 */
package pp.elvodex.credit.login.model.repository.remote

import com.google.gson.reflect.TypeToken
import com.elvodex.framework.network.IHttpManager
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.framework.network.bean.BaseResp
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.bean.ShopBaseLoanResp
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.UrlUtil
import pp.elvodex.credit.login.model.bean.AgreementResp
import pp.elvodex.credit.login.model.bean.AutoLoginReq
import pp.elvodex.credit.login.model.bean.AutoLoginResp
import pp.elvodex.credit.login.model.bean.CodeLoginReq
import pp.elvodex.credit.login.model.bean.LoginResp
import pp.elvodex.credit.login.model.bean.LogoutReq
import pp.elvodex.credit.login.model.bean.ShopCodeLoginReq
import pp.elvodex.credit.login.model.bean.ShopLoginResp
import pp.elvodex.credit.login.model.bean.ShopLogoutReq
import pp.elvodex.credit.login.model.bean.ShopVerifyCodeResp
import pp.elvodex.credit.login.model.bean.VerifyCodeReq
import pp.elvodex.credit.login.model.bean.VerifyCodeResp
import java.lang.reflect.Type

class LoginRequestImpl : ILoginRequest {

    /**
     * Resolved once per instance when it is created. getHttpManager, every request method and
     * evictCall all use this one manager, so a cancel goes to the manager that sent the request.
     */
    private val httpManager: IHttpManager = HttpmanagerImpl.getInstance2().businessHttpManger
    override fun getHttpManager(): IHttpManager {
        return httpManager
    }

    /**
     * Returns nothing and never inspects the response; the outcome is delivered only through
     * callBack.
     */
    override fun sendVerifyCode(data: VerifyCodeReq, callBack: IHttpBizCallBack<BaseLoanResp<VerifyCodeResp>>) {
        val url = HttpUtils.registerVerifyCodeUrl
        // The anonymous TypeToken subclass keeps the generic argument at runtime, for example
        // BaseLoanResp<VerifyCodeResp>, which the erased javaClass passed next cannot carry. The
        // Kotlin nullable marks do not appear in the resulting Java Type.
        val type: Type = object : TypeToken<BaseLoanResp<VerifyCodeResp?>?>() {}.type
        // Builds a throwaway BaseLoanResp only to read its raw class. The raw class and the full
        // type are sent together so the manager has both.
        httpManager?.postRequestWithType(url, data, BaseLoanResp<VerifyCodeResp>().javaClass, type, callBack)
    }

    override fun loginByCode(
        data: CodeLoginReq,
        callBack: IHttpBizCallBack<BaseLoanResp<LoginResp>>
    ) {
        // Same steps as sendVerifyCode, with the SMS-code login URL and a LoginResp payload type.
        val url = HttpUtils.loginBySmsCodeUrl
        val type: Type = object : TypeToken<BaseLoanResp<LoginResp?>?>() {}.type
        httpManager?.postRequestWithType(url, data, BaseLoanResp<LoginResp>().javaClass, type, callBack)
    }

    override fun autoLogin(data: AutoLoginReq, callBack: IHttpBizCallBack<BaseLoanResp<AutoLoginResp>>) {
        val url = HttpUtils.autoLoginUrl
        val type: Type = object : TypeToken<BaseLoanResp<AutoLoginResp?>?>() {}.type
        httpManager?.postRequestWithType(url, data, BaseLoanResp<AutoLoginResp>().javaClass, type, callBack)
    }

    /**
     * The wrapper's payload is a plain BaseResp, since logout returns no specific data type.
     */
    override fun loginOut(data: LogoutReq, callBack: IHttpBizCallBack<BaseLoanResp<BaseResp>>) {
        val url = HttpUtils.logoutUrl
        val type: Type = object : TypeToken<BaseLoanResp<BaseResp?>?>() {}.type
        httpManager?.postRequestWithType(url, data, BaseLoanResp<BaseResp>().javaClass, type, callBack)
    }


    /**
     * Accepts any BaseReq as the body; the payload type is AgreementResp.
     */
    override fun getAgreement(data: BaseReq, callBack: IHttpBizCallBack<BaseLoanResp<AgreementResp>>) {
        val url = HttpUtils.agreementsUrl
        val type: Type = object : TypeToken<BaseLoanResp<AgreementResp?>?>() {}.type
        httpManager?.postRequestWithType(url, data, BaseLoanResp<AgreementResp>().javaClass, type, callBack)
    }

    override fun sendShopVerifyCode(data: VerifyCodeReq, callBack: IHttpBizCallBack<ShopBaseLoanResp<ShopVerifyCodeResp>>) {
        var shopUrl = HttpUtils.mallSendSmsUrl
        // The channel is read from the app info at each call and added to the URL as a parameter
        // named channel. Reassigning the local shopUrl leaves the HttpUtils value itself
        // unchanged.
        shopUrl = UrlUtil.appendParam(shopUrl, "channel", SystemUtil.getAppInfo().channel)
        val type: Type = object : TypeToken<ShopBaseLoanResp<ShopVerifyCodeResp?>?>() {}.type
        // Mall calls use the ShopBaseLoanResp wrapper for both the raw class and the TypeToken, so
        // the two arguments must change together.
        httpManager?.postRequestWithType(shopUrl, data, ShopBaseLoanResp<ShopVerifyCodeResp>().javaClass, type, callBack)

    }

    override fun shopLoginByCode(data: ShopCodeLoginReq, callBack: IHttpBizCallBack<ShopBaseLoanResp<ShopLoginResp>>) {
        var shopUrl = HttpUtils.mallLoginBySmsUrl
        shopUrl = UrlUtil.appendParam(shopUrl, "channel", SystemUtil.getAppInfo().channel)
        val type: Type = object : TypeToken<ShopBaseLoanResp<ShopLoginResp?>?>() {}.type
        httpManager?.postRequestWithType(shopUrl, data, ShopBaseLoanResp<ShopLoginResp>().javaClass, type, callBack)
    }

    override fun shopLoginOut(data: ShopLogoutReq, callBack: IHttpBizCallBack<ShopBaseLoanResp<BaseResp>>) {
        var shopUrl = HttpUtils.mallLogoutUrl
        // Mall logout adds uid instead of channel. The id is whatever AccountHelper.getUserId()
        // returns when the call is made.
        shopUrl = UrlUtil.appendParam(shopUrl, "uid", AccountHelper.getUserId())
        val type: Type = object : TypeToken<ShopBaseLoanResp<BaseResp?>?>() {}.type
        httpManager?.postRequestWithType(shopUrl, data, ShopBaseLoanResp<BaseResp>().javaClass, type, callBack)
    }


    /**
     * Forwards the key unchanged to cancelRequest on the shared manager. Which request a key
     * matches is decided by the manager.
     */
    override fun evictCall(urlKey: String?) {
        httpManager?.cancelRequest(urlKey)
    }

}
