/*
 * Sends the home screen's POST requests and returns nothing directly; each result arrives only
 * through the caller's callback. Each method picks a URL from HttpUtils and wraps its response
 * type in a Gson TypeToken. It then hands the body, the raw class, the full generic type and the
 * callback to the one IHttpManager this class holds. getHomePage goes through
 * postRequestWithCache, and shopLogin adds the user id to its URL first.
 */
package pp.elvodex.credit.index.model.repository.remote

import com.google.gson.reflect.TypeToken
import com.elvodex.framework.network.IHttpCallBack
import com.elvodex.framework.network.IHttpManager
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.bean.ShopBaseLoanResp
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.UrlUtil
import pp.elvodex.credit.index.model.bean.BaseInfoReq
import pp.elvodex.credit.index.model.bean.BaseInfoResp
import pp.elvodex.credit.index.model.bean.HomePageBean
import pp.elvodex.credit.index.model.bean.LoanStatusReq
import pp.elvodex.credit.index.model.bean.LoanStatusResp
import pp.elvodex.credit.index.model.bean.MainHomeBean
import pp.elvodex.credit.index.model.bean.MainHomeReq
import pp.elvodex.credit.index.model.bean.ProductItemList
import pp.elvodex.credit.index.model.bean.ProductListBean
import pp.elvodex.credit.index.model.bean.ShopJointLoginResp
import pp.elvodex.credit.index.model.bean.UserAccountBaseInfoResp
import pp.elvodex.credit.login.model.bean.ShopLogoutReq

class HomePageRequestImpl : IHomePageRequest {
    /**
     * Fetched once when the object is built. Every request and evictCall uses this same manager,
     * and getHttpManager hands it out.
     */
    private val httpManager: IHttpManager = HttpmanagerImpl.getInstance2().businessHttpManger
    override fun getHttpManager(): IHttpManager {
        return httpManager
    }

    override fun getProductList(
            data: BaseReq,
            callBack: IHttpBizCallBack<BaseLoanResp<ProductListBean>>
    ) {
        // The anonymous TypeToken subclass keeps the nested generic type that erasure strips from
        // BaseLoanResp<ProductListBean>().javaClass, so the payload can be parsed as
        // ProductListBean; each method below repeats this with its own payload type.
        val type = object : TypeToken<BaseLoanResp<ProductListBean?>?>() {}.type
        httpManager.postRequestWithType(HttpUtils.prodListUrl, data, BaseLoanResp<ProductListBean>().javaClass, type, callBack)
    }

    override fun getMainHomeInfo(data: MainHomeReq, callBack: IHttpBizCallBack<BaseLoanResp<MainHomeBean>>) {
        val type = object : TypeToken<BaseLoanResp<MainHomeBean?>?>() {}.type
        httpManager.postRequestWithType(HttpUtils.mainHomeUrl, data as BaseReq, BaseLoanResp<MainHomeBean>().javaClass, type, callBack)
    }

    override fun getBaseInfo(data: BaseInfoReq, callBack: IHttpBizCallBack<BaseLoanResp<BaseInfoResp>>) {
        val type = object : TypeToken<BaseLoanResp<BaseInfoResp?>?>() {}.type
        httpManager.postRequestWithType(HttpUtils.loanBaseInfoUrl, data as BaseReq, BaseLoanResp<BaseInfoResp>().javaClass, type, callBack)
    }

    override fun getLoanStatus(data: LoanStatusReq, callBack: IHttpBizCallBack<BaseLoanResp<LoanStatusResp>>) {
        val type = object : TypeToken<BaseLoanResp<LoanStatusResp?>?>() {}.type
        httpManager.postRequestWithType(HttpUtils.loanStatusAltUrl, data as BaseReq, BaseLoanResp<LoanStatusResp>().javaClass, type, callBack)
    }

    override fun tryGetBaseInfo(callBack: IHttpBizCallBack<BaseLoanResp<UserAccountBaseInfoResp>>) {
        val type = object : TypeToken<BaseLoanResp<UserAccountBaseInfoResp?>?>() {}.type
        // This call takes no input, so the body is a new BaseReq().
        httpManager.postRequestWithType(HttpUtils.userAccountInfoUrl, BaseReq(), BaseLoanResp<UserAccountBaseInfoResp>().javaClass, type, callBack)
    }

    override fun getHomePage(data: BaseReq, callBack: IHttpBizCallBack<BaseLoanResp<HomePageBean>>) {
        val type = object : TypeToken<BaseLoanResp<HomePageBean?>?>() {}.type
        // Unlike the other calls, this one passes a trailing false to postRequestWithCache, and
        // its body is a new BaseReq() rather than data.
        httpManager.postRequestWithCache(HttpUtils.homePageUrl, BaseReq(), BaseLoanResp<HomePageBean>().javaClass, type, callBack as IHttpCallBack<*>, false)
    }

    override fun getSubcreditline(data: BaseReq, callBack: IHttpBizCallBack<BaseLoanResp<ProductItemList>>) {
        val type = object : TypeToken<BaseLoanResp<ProductItemList?>?>() {}.type
        // As in getHomePage, the body is a new BaseReq(), so fields set on data are not sent.
        httpManager.postRequestWithType(HttpUtils.subCreditLineUrl, BaseReq(), BaseLoanResp<ProductItemList>().javaClass, type, callBack)
    }

    override fun shopLogin(data: ShopLogoutReq, callBack: IHttpBizCallBack<ShopBaseLoanResp<ShopJointLoginResp>>) {
        val type = object : TypeToken<ShopBaseLoanResp<ShopJointLoginResp?>?>() {}.type
        // The user id is read from AccountHelper at call time and passed with the key "uid" to
        // UrlUtil.buildUrl, so the URL matches whoever is signed in when shopLogin runs.
        val url = UrlUtil.buildUrl(HttpUtils.mallUnionLoginUrl, "uid", AccountHelper.getUserId())
        httpManager.postRequestWithType(url, data as BaseReq, ShopBaseLoanResp<ShopJointLoginResp>().javaClass, type, callBack as IHttpCallBack<*>)
    }

    override fun evictCall(urlKey: String?) {
        // urlKey goes to cancelRequest unchanged, including when it is null.
        httpManager.cancelRequest(urlKey)
    }

}
