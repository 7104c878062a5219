/*
 * Fetches home-page data through an IHomePageRequest and turns each callback response into
 * Observer calls, with failure messages written into a MutableLiveData. Several methods also copy
 * response fields (biz status, user state, product type, real-name flag, user name) into
 * AccountHelper as a side effect. getProductListWithStatus chains getProductList into the private
 * mainHomeInfo, so the product only reaches the caller after a second request has supplied its
 * status. getAuthResult wraps the home-page request as a suspending call. loadHomeTemplates reads
 * a CMS page and turns each module into a list item through createTemplateItem.
 */
package pp.elvodex.credit.index.model.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.talvinia.cms.page.pojo.proguard.PageInfo
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseRepository
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.bean.ShopBaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.recycleview.databinding.ITemplateItem
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.ReviewStatusBean
import com.elvodex.middlemodule.utils.StackManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import pp.elvodex.credit.cms.constant.TemplateConst
import pp.elvodex.credit.cms.manager.CmsDataManager
import pp.elvodex.credit.cms.utils.CMSUtils
import pp.elvodex.credit.index.CMSCommonDialogClickListener
import pp.elvodex.credit.index.model.bean.BannerItem
import pp.elvodex.credit.index.model.bean.BaseInfoReq
import pp.elvodex.credit.index.model.bean.BaseInfoResp
import pp.elvodex.credit.index.model.bean.BottomLabelItem
import pp.elvodex.credit.index.model.bean.CustomerSampleItem
import pp.elvodex.credit.index.model.bean.MainHomeReq
import pp.elvodex.credit.index.model.bean.MainHomeBean
import pp.elvodex.credit.index.model.bean.MessageItem
import pp.elvodex.credit.index.model.bean.NewGuideBookItem
import pp.elvodex.credit.index.model.bean.ProductItemList
import pp.elvodex.credit.index.model.bean.ProductListBean
import pp.elvodex.credit.index.model.bean.HomePageBean
import pp.elvodex.credit.index.model.bean.ShopJointLoginResp
import pp.elvodex.credit.index.model.repository.remote.HomePageRequestImpl
import pp.elvodex.credit.index.model.repository.remote.IHomePageRequest
import pp.elvodex.credit.login.model.bean.ShopLogoutReq

class HomePageRepository : BaseRepository() {

    /**
     * Every network call in this class goes through this one request object.
     */
    private var request: IHomePageRequest = HomePageRequestImpl()

    /**
     * Returns a fresh item for each known template constant and null for any other value, which
     * loadHomeTemplates treats as "skip this module".
     */
    fun createTemplateItem(female: Int): ITemplateItem? {
        if (female == TemplateConst.CLIENT_VOICE) {//客户之声模板
            return CustomerSampleItem()
        } else if (female == TemplateConst.NEW_GUIDE) {//导读页.
            return NewGuideBookItem()
        } else if (female == TemplateConst.MSG_CAROUSEL) {//弹窗跑马灯
            return MessageItem()
        } else if (female == TemplateConst.BANNER_CAROUSEL) {//Banner
            return BannerItem()
        } else if (female == TemplateConst.BOTTOM_SLOGAN) {
            return BottomLabelItem()
        }

        return null
    }

    /**
     * 获取产品详情
     */
    fun getProductList(
        req: BaseReq,
        callback: Observer<ProductItemList>,
        errorCallback: MutableLiveData<String>?
    ) {
        request.getProductList(req, object : IHttpBizCallBack<BaseLoanResp<ProductListBean>>() {
            override fun onSuccess(code: Int, resp: BaseLoanResp<ProductListBean>?) {
                if (resp != null && resp.content != null) {
                    // Only the first product is delivered. A null or empty list, like null
                    // content, calls neither the callback nor errorCallback.
                    resp.content?.productItemList?.firstOrNull()?.let { callback.onChanged(it) }
                }
            }

            override fun onFailure(msg: String?, code: Int) {
                errorCallback?.value = msg
            }

        })
    }

    fun getLoginData(callback: Observer<ShopJointLoginResp>, errorCallback: MutableLiveData<String>) {
        val req = ShopLogoutReq(AccountHelper.getUserId())
        request.shopLogin(req, object : IHttpBizCallBack<ShopBaseLoanResp<ShopJointLoginResp>>() {
            override fun onSuccess(code: Int, resp: ShopBaseLoanResp<ShopJointLoginResp>?) {
                // A null response calls neither observer nor errorCallback. A response without
                // data reports its message as an error instead.
                if (null != resp) {
                    if (null != resp.data) {
                        callback.onChanged(resp.data!!)
                    } else {
                        errorCallback.value = resp.message
                    }
                }
            }

            override fun onFailure(message: String?, errorCode: Int) {
                errorCallback.value = message
            }

        })
    }


    /**
     * 获取首页产品接口
     */
    fun getHomePage(mainCardObserver: Observer<ProductItemList?>, card50DayObserver: Observer<ProductItemList?>, errorCallback: MutableLiveData<String>) {
        // Sorts products by productType. Each "12" goes to mainCardObserver and each "24" goes to
        // card50DayObserver, so a list with two "12" entries calls mainCardObserver twice.
        request.getHomePage(BaseReq(), object : IHttpBizCallBack<BaseLoanResp<HomePageBean>>() {

            override fun onSuccess(code: Int, resp: BaseLoanResp<HomePageBean>?) {
                if (null != resp && resp.content != null) {
                    var isContainMainCard = false
                    var isContain50DayCard = false
                    resp.content?.run {
                        productItemList?.run product@{
                            map { productInfo ->
                                if (productInfo.productType == "12") {
                                    // The page-level bizStatus is copied onto the product and
                                    // becomes -1 when it is absent. The same value is also stored
                                    // as sensorStatus and in AccountHelper.
                                    productInfo.bizStatus = resp.content?.bizStatus ?: -1
                                    productInfo.userState = resp.content?.userState
                                    AccountHelper.setBizStatus(productInfo.bizStatus)
                                    AccountHelper.setUserState(productInfo.userState)
                                    AccountHelper.setProducetType(productInfo.productType)
                                    productInfo.sensorStatus = productInfo.bizStatus
                                    // Statuses -1, 0 and 1 clear the real-name flag and every
                                    // other status sets it. For example, bizStatus 2 gives true
                                    // and a missing status (-1) gives false.
                                    if (productInfo.bizStatus == -1 || productInfo.bizStatus == 1 || productInfo.bizStatus == 0) {
                                        AccountHelper.setRealNameOauth(false)
                                    } else {
                                        AccountHelper.setRealNameOauth(true)
                                    }
                                    mainCardObserver.onChanged(productInfo)
                                    isContainMainCard = true
                                } else if (productInfo.productType == "24") {
                                    // The 50-day card only receives bizStatus. Nothing from it is
                                    // written to AccountHelper.
                                    productInfo.bizStatus = resp.content?.bizStatus ?: -1
                                    card50DayObserver.onChanged(productInfo)
                                    isContain50DayCard = true
                                }
                            }

                        }
                    }
                    // When no product of a type was seen, its observer gets null so that card can
                    // be cleared. This happens only when the response and its content were
                    // non-null. Otherwise neither observer is called.
                    if (!isContainMainCard) {
                        mainCardObserver.onChanged(null)
                    }
                    if (!isContain50DayCard) {
                        card50DayObserver.onChanged(null)
                    }
                }

            }

            override fun onFailure(msg: String?, code: Int) {
                errorCallback.value = msg
            }

        })
    }

    /**
     * 获取产品详情，并用首页信息接口返回的状态更新
     */
    fun getProductListWithStatus(callback: Observer<ProductItemList>, errorCallback: MutableLiveData<String>) {
        // Runs two requests in sequence, and both share one errorCallback. If getProductList
        // delivers nothing, the status request is never sent and the callback is never called.
        getProductList(BaseReq(), Observer<ProductItemList> { productItem ->
            mainHomeInfo(MainHomeReq(), Observer<Int> {
                // The status from the main-home request replaces whatever bizStatus the product
                // came with. It is -1 when that response lacked it, and the same -1/0/1 real-name
                // rule as in getHomePage is applied.
                productItem.bizStatus = it
                AccountHelper.setBizStatus(it)
                productItem.sensorStatus = it
                if (it == -1 || it == 1 || it == 0) {
                    AccountHelper.setRealNameOauth(false)
                } else {
                    AccountHelper.setRealNameOauth(true)
                }
                callback.onChanged(productItem)
            }, errorCallback)
        }, errorCallback)
    }

    /**
     * 首页信息接口
     */
    private fun mainHomeInfo(req: MainHomeReq, observer: Observer<Int>, errorCallback: MutableLiveData<String>) {
        // Reduces the main-home response to its bizStatus alone. Within this class it is used only
        // by getProductListWithStatus.
        request.getMainHomeInfo(req, object : IHttpBizCallBack<BaseLoanResp<MainHomeBean>>() {
            override fun onSuccess(code: Int, resp: BaseLoanResp<MainHomeBean>?) {
                // Unlike the other callbacks, a null response still reaches the observer, as status
                // -1.
                var bizStatus: Int? = resp?.content?.bizStatus?.toInt()
                observer.onChanged(bizStatus ?: -1)
            }

            override fun onFailure(msg: String?, code: Int) {
                errorCallback.value = msg
            }

        })
    }

    /**
     * 获取用户基本信息
     */
    fun getBaseInfo(req: BaseInfoReq, callback: Observer<BaseInfoResp?>, errorCallback: MutableLiveData<String>) {
        request.getBaseInfo(req, object : IHttpBizCallBack<BaseLoanResp<BaseInfoResp>>() {
            override fun onSuccess(code: Int, resp: BaseLoanResp<BaseInfoResp>?) {
                // The user name is stored even when content is null, and the callback may then
                // receive null.
                if (null != resp) {
                    AccountHelper.setRealName(resp.content?.userName)
                    callback.onChanged(resp.content)
                }
            }

            override fun onFailure(msg: String?, code: Int) {
                errorCallback.value = msg
            }

        })
    }

    /**
     * 查询首页产品是否处于审核中，没有产品时返回 true
     */
    suspend fun getAuthResult() = suspendCancellableCoroutine<Boolean> { cont ->
        request.getHomePage(BaseReq(), object : IHttpBizCallBack<BaseLoanResp<HomePageBean>>() {
            // Resumes with the review check on the first product. An empty product list resumes
            // with true. A null response or content resumes with a Throwable that has no message.
            override fun onSuccess(code: Int, resp: BaseLoanResp<HomePageBean>?) {
                resp?.content?.let {
                    val productItem = it.productItemList?.firstOrNull()
                    // The product type is stored before the check and may be null when there is no
                    // product.
                    AccountHelper.setProducetType(productItem?.productType)
                    // Copies the page-level userState onto the product, since isUnderReview reads
                    // it only from the product.
                    productItem?.userState = it.userState

                    productItem?.let {
                        cont.resume(isUnderReview(it))
                    } ?: cont.resume(true)
                } ?: cont.resumeWithException(Throwable())
            }

            override fun onFailure(msg: String?, code: Int) {
                // The failure message is carried in the Throwable, so the suspended caller sees it
                // as an exception.
                cont.resumeWithException(Throwable(msg))
            }
        })
    }

    fun isUnderReview(productItemList: ProductItemList): Boolean {
        // True only when userState is exactly "040002". Every call also sends a tracking event
        // with the result, so calling this has that side effect.
        val res = productItemList.userState == "040002"
        SensorsManager.trackObject(
            "review_status_event_huayajq",
            ReviewStatusBean(res)
        )
        return res
    }

    fun loadHomeTemplates(context: Context, callback: Observer<ArrayList<ITemplateItem>>) {
        // Asks CmsDataManager for the page with code "hyHome". The list is built only inside the
        // observer, so the callback fires whenever that observer does.
        CmsDataManager.getPageDataByCode(
            context,
            "hyHome",
            false,
            object : Observer<PageInfo?> {
                override fun onChanged(pageInfo: PageInfo?) {
                    // A new list is built on each page delivery. A null pageInfo, page or modules
                    // still delivers an empty list.
                    val items: ArrayList<ITemplateItem> = ArrayList()
                    pageInfo?.run templateList@{
                        page?.run {
                            modules?.forEach module@{
                                // A null templet becomes 0. A non-numeric templet makes
                                // String.toInt throw NumberFormatException here.
                                val viewType: Int = it.templet?.toInt() ?: 0
                                createTemplateItem(viewType)?.let { itemTemplate ->
                                    items.add(itemTemplate.apply {
                                        // Each item receives its whole module serialized as a JSON
                                        // string.
                                        bindData(JsonUtil.getInstance().parseObjToJsonStr(it))
                                    })
                                }
                                // A module with templet "190007" also opens a popup on the current
                                // activity. It still becomes a list item if createTemplateItem
                                // recognises its number.
                                if (it.templet == "190007"){
                                    CMSUtils.popWinView(StackManager.getInstance().currentActivity(),it,CMSCommonDialogClickListener())
                                }
                            }
                        }
                    }
                    // The callback is always invoked once per page delivery, even with zero items.
                    callback.onChanged(items)
                }
            }
        )
    }
}
