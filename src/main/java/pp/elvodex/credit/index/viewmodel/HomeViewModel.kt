/*
 * Builds the home screen's list of cards and turns the user's product state into navigation
 * actions. loadHomeData fills cardItems with a banner card and a shop-entry card. refreshData
 * passes that same list to getMainPageData, which asks the repository for the main and secondary
 * product, replaces the entries at statusCardIndex and emptyCardIndex, and publishes the list
 * again. Screens watch actionLiveData for route actions, toastLiveData for messages and cardItems
 * for the list. When the main product is in the review state, pollAuthResult runs a coroutine loop
 * that refreshes the status card every ten seconds and reloads the page data once the loop ends.
 */
package pp.elvodex.credit.index.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.sybetro.jmstore.R
import com.talvinia.ppjidailogutil.PPLogUtil
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseViewModel
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.recycleview.databinding.IItem
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.widget.banner.BannerView
import com.elvodex.middlemodule.widget.banner.TextSwitchView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.index.model.bean.Action
import pp.elvodex.credit.index.model.bean.BannerItem
import pp.elvodex.credit.index.model.bean.BaseInfoReq
import pp.elvodex.credit.index.model.bean.BaseInfoResp
import pp.elvodex.credit.index.model.bean.Card50DayStatusItem
import pp.elvodex.credit.index.model.bean.CardEmptyItem
import pp.elvodex.credit.index.model.bean.CardStatusItem
import pp.elvodex.credit.index.model.bean.CustomerSampleDetailItem
import pp.elvodex.credit.index.model.bean.CustomerSampleItem
import pp.elvodex.credit.index.model.bean.MessageItem
import pp.elvodex.credit.index.model.bean.NewGuideBookDetailItem
import pp.elvodex.credit.index.model.bean.NewGuideBookItem
import pp.elvodex.credit.index.model.bean.ProductItemList
import pp.elvodex.credit.index.model.bean.ShopEntryDetailItem
import pp.elvodex.credit.index.model.bean.ShopEntryItem
import pp.elvodex.credit.index.model.bean.ShopJointLoginResp
import pp.elvodex.credit.index.model.repository.HomePageRepository
import pp.elvodex.credit.shop.model.bean.ShopBean

open class HomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Later updates change this same ArrayList in place and then assign it back to value, so
     * observers are notified each time.
     */
    var cardItems = MutableLiveData<ArrayList<IItem>>()
    var repository = HomePageRepository()
    var actionLiveData = MutableLiveData<Action>()
    var toastLiveData = MutableLiveData<String>()
    /**
     * Holds the last main product delivered by getHomePage; isBizStatusValid reads it later, so it
     * can be stale between refreshes.
     */
    var currentProductItem: ProductItemList? = null
    var secondaryProductItem: ProductItemList? = null //50天产品卡
    /**
     * Both indices are written with set(), so the list passed to getMainPageData must already hold
     * at least emptyCardIndex + 1 items.
     */
    var statusCardIndex = 1  //保存状态card卡的坐标
    var emptyCardIndex = 2  //保存产品卡的坐标

    /**
     * Only the banner and shop-entry cards are built here; the status and product slots are filled
     * later by getMainPageData.
     */
    open fun loadHomeData() {
        val data = arrayListOf<IItem>()
        data.add(buildBannerItem())
        data.add(buildShopEntryItem())
        cardItems.value = data
    }

    /**
     * Does nothing until loadHomeData has set a value; the refresh flag is passed on as isEnter,
     * so a refresh can also trigger navigation.
     */
    fun refreshData(refresh: Boolean = false) {
        val data = cardItems.value
        if (data != null) viewModelScope.launch { getMainPageData(data, refresh) }
    }

    /**
     * Returns three fixed testimonials with bundled avatar drawables; no network data is involved.
     */
    private fun buildCustomerSampleItem(): IItem {
        val list = arrayListOf<IItem>()
        var item = CustomerSampleDetailItem()
        item.content =
            "在这个金钱至上的社会，亲戚都不想把钱借给你，却在这里借到了，实在是感激万分！"
        item.userNickname = "用户****0684"
        item.userAvatarUrl = R.drawable.icon_def_person_1
        list.add(item)
        item = CustomerSampleDetailItem()
        item.content = "确认借款信息，绑定银行卡，最快2分钟到账，获得信用额度后还可以申请提额噢~"
        item.userNickname = "用户****0685"
        item.userAvatarUrl = R.drawable.icon_def_person_2
        list.add(item)
        item = CustomerSampleDetailItem()
        item.content = "额度申请步骤简单，审核时间短，申请提现后按时还款后额度还会越来越高哦~"
        item.userNickname = "用户****2386"
        item.userAvatarUrl = R.drawable.icon_def_person_3
        list.add(item)
        val customerItem = CustomerSampleItem()
        customerItem.detailData = list
        return customerItem
    }

    private fun buildGuideBookItem(): IItem {

        val list = arrayListOf<IItem>()
        // A single WebViewParams instance is shared by the parent card and all three detail items,
        // so every tap opens the same page.
        val webViewParams =
            WebViewParams("", "https://link.example/pack/5e5dc7162240fb48b2df391a")
        var item = NewGuideBookDetailItem()
        item.iconUrl = R.drawable.icon_legal
        item.title = "合规经营"
        item.tipContent = "资质齐全 拥抱合规"
        item.webViewParams = webViewParams
        list.add(item)
        item = NewGuideBookDetailItem()
        item.iconUrl = R.drawable.icon_secure
        item.title = "安全保障"
        item.tipContent = "信息加密 放款安全"
        item.webViewParams = webViewParams
        list.add(item)
        item = NewGuideBookDetailItem()
        item.iconUrl = R.drawable.icon_convenient
        item.title = "方便快捷"
        item.tipContent = "线上申请 极速放款"
        item.webViewParams = webViewParams
        list.add(item)
        val guideItem = NewGuideBookItem()
        guideItem.webViewParams = webViewParams
        guideItem.detailData = list
        return guideItem
    }

    private fun buildMessageItem(): IItem {
        val item = MessageItem()
        val texts = TextSwitchView.TextSwitchData()
        // Time in milliseconds that each line stays on screen before switching; with only one
        // entry there is nothing to switch to.
        texts.setTextStillTime = 3000L
        val data = ArrayList<TextSwitchView.TextSwitchData.DataBean>()
        data.add(
            TextSwitchView.TextSwitchData.DataBean("借1000元每天最低只需0.56元，最多可分12期", "", false, "")
        )
        texts.data = data
        item.textSwitchViewData = texts
        return item
    }

    private fun buildBannerItem(): IItem {
        val banner = BannerItem()
        val list = arrayListOf<BannerView.ImageInfo>()
        // The range 0 until 1 runs exactly once, so the banner always has a single image.
        for (index in 0 until 1) {
            val data = BannerView.ImageInfo()
            data.url = "https://static.example/upload/banner1626859783939.png"
            list.add(data)
        }
        banner.bannerData = list
        return banner
    }

    private fun buildShopEntryItem(): IItem {
        val list = arrayListOf<IItem>()
        // Reads shop.json from the app's assets and creates one detail item for each marketList
        // entry, so the number of shop cards follows that file.
        val shopJson = JsonUtil.getInstance().readAssets(getApplication<Application>(), "shop.json")
        val shopList = JsonUtil.getInstance().fromJson(shopJson, ShopBean::class.java).marketList
        for (shop in shopList) {
            val item = ShopEntryDetailItem()
            item.mockHit = shop.mockHit
            item.mockUrl = shop.mockSrc
            item.mockPrice = shop.mockPrice
            item.imageList = shop.imgList
            item.info = shop.info
            list.add(item)
        }
        val entry = ShopEntryItem()
        entry.detailData = list
        return entry
    }

    //登录联合登录
    fun observeJointLogin(callback: Observer<ShopJointLoginResp>) {
        // The callback receives the joint-login response; repository errors are reported through
        // toastLiveData.
        repository.getLoginData(callback, toastLiveData)
    }

    /**
     * 获取首页数据并处理首页卡片状态
     * 1、未登录时，直接加载状态卡和空卡
     * 2、已登录时，状态卡数据不为空->如果是审核中的情况(040002)，进入轮询状态流程/否则填充状态卡
     * 3、产品卡数据为空时加载空卡，否则加载50天产品卡
     * isEnter：为true且业务状态为入口状态时，按用户状态跳转
     */
    open fun getMainPageData(data: ArrayList<IItem>, isEnter: Boolean = false) {
        // Logged-out users skip the network and get blank status and empty cards.
        if (AccountHelper.isLogin()) {
            repository.getHomePage(Observer {
                currentProductItem = it
                //产品状态卡处理
                if (currentProductItem != null) {
                    // This userState value starts the polling loop instead of filling the status
                    // card directly.
                    if (it?.userState == "040002") {
                        pollAuthResult(currentProductItem, data)//进入审核轮询状态
                    } else {
                        fillStatusCard(currentProductItem, data)//加到状态卡
                    }
                    // Navigation runs only when isEnter is true and bizStatus is 0, 1 or 2; for
                    // example, bizStatus 3 refreshes the cards but does not navigate.
                    if (isEnter && isBizStatusValid())
                        navigateByUserState(it!!)
                } else {
                    // A null main product resets the status slot to a blank CardStatusItem.
                    data[statusCardIndex] = CardStatusItem()
                    cardItems.value = data
                }
            }, Observer {
                secondaryProductItem = it
                //空卡处理
                if (secondaryProductItem != null) {
                    //填充卡在50天产品上
                    val emptyItem = Card50DayStatusItem()
                    emptyItem.cardDataBean.productItemListBean = secondaryProductItem
                    data[emptyCardIndex] = emptyItem
                    cardItems.value = data
                } else {
                    data[emptyCardIndex] = CardEmptyItem()
                    cardItems.value = data
                }
            }, toastLiveData)
        } else {
            data[statusCardIndex] = CardStatusItem()
            data[emptyCardIndex] = CardEmptyItem()
            cardItems.value = data
            // Posts an empty string, so toast observers also fire on the logged-out path.
            toastLiveData.value = ""
        }
    }

    //判断卡业务状态是否为入口业务状态
    fun isBizStatusValid(): Boolean {
        val bizStatus = currentProductItem?.bizStatus
        // Examples: 0, 1 or 2 return true; -1, 1000 and a null product return false.
        return bizStatus == 0 || bizStatus == 1 || bizStatus == 2
    }

    //填充到首页卡片状态，并刷新状态
    open fun fillStatusCard(entity: ProductItemList?, data: ArrayList<IItem>) {
        // Builds a new item each call instead of changing the old one, so the list entry really
        // changes.
        val item = CardStatusItem()
        item.cardDataBean.productItemListBean = entity
        data[statusCardIndex] = item
        cardItems.value = data
    }

    /**
     * 获取工具类action
     */
    open fun navigateByUserState(data: ProductItemList) {
        //用户状态判断
        when (data.userState) {
            "050001", "050103", "050399", "50002", "50003", "50004" -> {
                // Users in any of these repayment-related states only get a repayment event, and
                // the bizStatus checks below are skipped.
                EventBus.getDefault().post(
                    EventBusParams("key_home_repayment", "")
                )
                return
            }
            else -> {}
        }
        //注册并登录-1
        if (data.bizStatus == -1) return
        // 0 leads to login, 1 to pre-credit, and 2 to either the progress page or the credit form,
        // depending on the finish_info preference.
        if (data.bizStatus == 0) {
            //登录
            actionLiveData.value = Action(PAGE_LOGIN_WITH_CODE)
        } else if (data.bizStatus == 1) {
            //资料不足
            actionLiveData.value = Action(PAGE_PRE_CREDIT)
        } else if (data.bizStatus == 2) {
            if (SharedManager.getBooleanOrDefault("finish_info", false)) {
                //在基础资料不足后决定跳转到进度页还是资料填写页
                actionLiveData.value = Action(PAGE_CREDIT_ING)
            } else {
                //进入授信资料填写页
                actionLiveData.value = Action(PAGE_CREDIT)
            }
        } else if (data.bizStatus == 1000 || data.bizStatus == 1001) {
            //轮询设置的审核状态不处理
            return
        } else {
            //非登录和资料不足的状态
            val creditLine = data.creditline?.toDouble()
            val canBorrowAmt = data.canBorrowAmt?.toDouble()
            // All other states need the base-info check before the user can be sent to cash
            // withdrawal.
            getBaseInfo(data, creditLine, canBorrowAmt)
        }
    }

    //获取基础资料，判断基础资料是否补全
    //creditLine：授信额度
    //canBorrowAmt：是否有可借金额
    fun getBaseInfo(data: ProductItemList, creditLine: Double? = null, canBorrowAmt: Double? = null) {
        // If productType is null, no request is made and no progress dialog appears.
        data.productType?.toInt()?.let { BaseInfoReq(it) }?.let { params ->
            ProgressDialogUtil.showProgressDialog(StackManager.getInstance().currentActivity())
            repository.getBaseInfo(params, Observer<BaseInfoResp?> {
                //关闭加载框
                ProgressDialogUtil.dismissProgressDialog()
                if (it != null) {
                    //基础资料不足
                    if (it.basicsAuth == 0) {
                        // A basicsAuth value of 0 means the base info is incomplete; finish_info
                        // then picks the progress page over the form.
                        if (SharedManager.getBooleanOrDefault("finish_info", false)) {
                            //跳转进度页
                            actionLiveData.value = Action(PAGE_CREDIT_ING)
                        } else {
                            //进入授信资料填写页
                            actionLiveData.value = Action(PAGE_CREDIT)
                        }
                        return@Observer
                    }
                    //授信额度大于0且拒绝标识为0、9、11时
                    if (creditLine != null && creditLine > 0 && (it.refuseFlag == 0 || it.refuseFlag == 9 || it.refuseFlag == 11)) {
                        //首页可借金额为空的话提示
                        if (canBorrowAmt != null && canBorrowAmt > 0) {
                            if (it.refuseFlag == 9 || it.refuseFlag == 11) {
                                //请先结清借款
                                EventBus.getDefault().post(
                                    EventBusParams("key_home_repayment", "")
                                )
                                toastLiveData.value = "请先结清借款"
                                return@Observer
                            } else {
                                // 可借金额大于0，基础资料足
                                navigateToCash(data)
                            }
                        } else {
                            //可借金额为空的话提示
                            toastLiveData.value = "功能开发中，敬请期待"
                        }
                        return@Observer
                    }
                    // Reached when creditLine is null or not positive, or when refuseFlag is a
                    // value other than 0, 9 or 11.
                    if (SharedManager.getBooleanOrDefault("finish_info", false)) {
                        //在基础资料不足后决定跳转到进度页还是资料填写页
                        actionLiveData.value = Action(PAGE_CREDIT_ING)
                    } else {
                        //进入授信资料填写页
                        actionLiveData.value = Action(PAGE_CREDIT)
                    }
                }
            }, toastLiveData)
        }
    }

    /**
     * 跳转到提现
     */
    open fun navigateToCash(data: ProductItemList?) {
        val bundle = Bundle()
        //借款订单为空时，跳转提现页（PAGE_GET_CASH）
        val loanOrderItem = data?.loanOrderItem
        // With no loan order, productType must not be null, because a null value throws here
        // before any action is posted.
        if (loanOrderItem == null) {
            bundle.putInt(
                "productType", data?.productType?.toInt() ?: throw
                NullPointerException()
            )
            actionLiveData.value = Action(PAGE_GET_CASH, bundle)
            return
        }
        //提现过期时间大于0时不跳转
        if (loanOrderItem.withdrawExpiredTime != null && (loanOrderItem.withdrawExpiredTime?.toInt() ?: 0) > 0) {
            return
        }
        // 其他情况默认跳转审核页(PAGE_CASH_PROGRESS)
        bundle.putString("bundle_load_gid", loanOrderItem.loanGid.toString())
        actionLiveData.value = Action(PAGE_CASH_PROGRESS, bundle)
    }

    var eventLiveData = MutableLiveData<Any>()
    //开启轮询定时器
    var polling = false //是否开始轮询
    /**
     * Counts finished poll rounds; it is reset to 0 when the loop ends, so the next poll starts
     * again with the isUnderReview call.
     */
    var pollCount = 0   //轮询次数
    var pollJob: Job? = null

    //开启轮询
    private fun pollAuthResult(data: ProductItemList?, cardItems: ArrayList<IItem>) {
        // Stops a second loop from starting while one is already running.
        if (polling) return
        if (pollJob != null && pollJob?.isActive == false) {
            pollJob?.cancel()
            return
        }
        var flag = true     //轮询状态标志
        pollJob = viewModelScope.launch {
            withContext(Dispatchers.Main) {
                while (flag) {
                    try {
                        //轮询开始
                        polling = true
                        if (!AccountHelper.isLogin()) break
                        // The first round asks whether the product is under review, and later
                        // rounds ask for the auth result; a false answer ends the loop.
                        flag = withContext(Dispatchers.IO) {
                            if (pollCount == 0) {//第一次轮询的时候，先走是否进入轮询接口
                                repository.isUnderReview(data!!)
                            } else {  //再访问接口访问权限查询接口
                                repository.getAuthResult()
                            }
                        }
                        if (!flag) break
                        // With 10-second delays, pollCount becomes 11 after eleven finished
                        // rounds; from the next round on, the card shows 1001 instead of 1000.
                        if (pollCount > 10) {//100秒之后跳转到默认审核中
                            data?.bizStatus = 1001
                        } else {
                            data?.bizStatus = 1000
                        }
                        PPLogUtil.e("homeViewModel", data?.bizStatus.toString())
                        fillStatusCard(data, cardItems)//加到状态卡
                    } catch (e: Throwable) {
                        // Cancellation is rethrown so that clearing the ViewModel ends the loop.
                        // Other errors wait 10 seconds and retry without increasing pollCount.
                        if (e is CancellationException) throw e
                        PPLogUtil.e("homeViewModel", e.toString())
                        delay(10 * 1000)
                        continue
                    }
                    delay(10 * 1000)
                    ++pollCount
                    PPLogUtil.e("homeViewModel:pollCount", pollCount.toString())
                }
                //轮询结束
                polling = false
                pollCount = 0
                PPLogUtil.e("homeViewModel", "轮询完了")
                getMainPageData(cardItems, false)
            }
        }
    }

    /**
     * Route strings carried by Action objects through actionLiveData.
     */
    companion object {
        const val PAGE_CREDIT = "/app/page_credit"
        const val PAGE_CREDIT_ING = "/app/page_credit_ing"
        const val PAGE_PRE_CREDIT = "/app/page_pre_credit"
        const val EMPTY_PATH = ""
        const val PAGE_GET_CASH = "/app/page_getCash"
        const val PAGE_CASH_PROGRESS = "/app/page_cashProgress"
        const val PAGE_LOGIN_WITH_CODE = "/app/page_login_with_code"
        const val EMPTY_TARGET = ""
    }
}
