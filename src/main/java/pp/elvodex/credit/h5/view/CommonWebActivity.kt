package pp.elvodex.credit.h5.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.google.gson.Gson
import com.talvinia.cms.setting.pojo.proguard.WindowPojo
import com.tencent.bugly.Bugly
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.smtt.sdk.WebView
import com.elvodex.framework.Md5Utils
import com.elvodex.framework.ThreadManager
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.DisplayUtil
import com.elvodex.framework.utils.JsonUtil
import com.elvodex.framework.utils.NetworkUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.account.JTBAccountResp
import com.elvodex.middlemodule.base.BaseDialogFragment
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.bean.DeviceInfoBean
import com.elvodex.middlemodule.bean.LoginResp
import com.elvodex.middlemodule.bean.PopWinBean
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.interpreter.events.AbstractEPStrategy.ProtocolJsonData
import com.elvodex.middlemodule.interpreter.events.BaseEventBean
import com.elvodex.middlemodule.interpreter.events.CODE_H5_CANCEL
import com.elvodex.middlemodule.interpreter.events.CODE_H5_FAILED
import com.elvodex.middlemodule.interpreter.events.CODE_H5_LIMIT
import com.elvodex.middlemodule.interpreter.events.CODE_H5_SUCCESS
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.FloattingLayerBean
import com.elvodex.middlemodule.sensorsdata.bean.LoginStatusBean
import com.elvodex.middlemodule.sensorsdata.bean.RegisteredStatusBean
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import com.elvodex.middlemodule.utils.ActivityHelper
import com.elvodex.middlemodule.utils.CmsSystemUpdateManager
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.ImageSaveUtil
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.webview.WebViewHelper
import pp.elvodex.credit.widget.dialog.RetainDialog
import com.elvodex.thirdplatformmodule.baidu.LocationCallback
import com.elvodex.thirdplatformmodule.baidu.LocationHelper
import com.elvodex.thirdplatformmodule.baidu.LocationResultInfo
import com.elvodex.thirdplatformmodule.pay.PayManager
import com.elvodex.thirdplatformmodule.share.ShareManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import pp.product.credit.webview.ui.BaseX5WebActivity
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.h5.model.WebCallBackParams
import pp.elvodex.credit.h5.model.XDJSBridge
import pp.elvodex.credit.h5.viewmodel.CommonWebViewModel
import pp.elvodex.credit.liveness.model.bean.LivenessData
import pp.elvodex.credit.update.UpdateManager
import pp.elvodex.credit.utils.CallPhoneDialogHelper
import pp.elvodex.credit.utils.calendar.CalendarManager
import pp.elvodex.credit.utils.contract.ContactUserParams
import pp.elvodex.credit.utils.contract.ContactsManager
import pp.elvodex.credit.utils.seaStats.SeaUtils
import pp.elvodex.credit.utils.seaStats.utils.BluetoothUtils
import pp.elvodex.credit.utils.stats.StatsRequestHelper

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Registered at the same route that the one-tap login success path navigates to when
 * AccountHelper.isShowProtist is false, so that path can reopen this screen with a fresh
 * WebViewParams. Permission outcomes for the request codes below come back through the overridden
 * permission callback methods further down.
 */
@Route(path = "/app/page_common_webview")
class CommonWebActivity : BaseX5WebActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Static helpers that let other code reach a given instance's WebView and share type, plus the
     * request codes that tie permission and activity results back to a pending H5 callback.
     */
    companion object {

        /**
         * One flag for the whole process, not one per instance: onCreate sets it true and
         * onDestroy sets it false, so with two of these screens open it reflects whichever of
         * those calls ran last.
         */
        private var sAlive = false

        fun setAlive(alive: Boolean) {
            sAlive = alive
        }

        fun isAlive(): Boolean {
            return sAlive
        }

        /**
         * Returns the instance's mWebView as a nullable value, so callers must handle null.
         */
        fun getWebView(activity: CommonWebActivity): WebView? = activity.mWebView

        /** The share type of the page's last share, kept as wxShareType. */
        fun setShareCode(activity: CommonWebActivity, shareCode: Int) {
            activity.wxShareType = shareCode
        }

        fun getShareCode(activity: CommonWebActivity): Int = activity.wxShareType

        /**
         * Distinct values let one set of permission and result callbacks tell features apart;
         * REQUEST_CODE_CONTACTS is also passed to ActivityHelper.pickContact, and onActivityResult
         * matches the picker result on that same value.
         */
        const val REQUEST_CODE_CONTACTS = 4097
        const val REQUEST_CODE_CONTACTS_DIALOG = 4098
        const val REQUEST_CODE_CONTACTS_PERMISSION = 4099
        const val REQUEST_CODE_CALENDAR = 4100
        const val REQUEST_CODE_LOCATION = 4101
        const val REQUEST_CODE_SAVE_IMAGE = 4102
        const val REQUEST_CODE_PHONE_STATE = 4103

    }

    //分享的回调
    private var shareCallback: ProtocolJsonData? = null

    //OCR的回调
    private var ocrCallback: ProtocolJsonData? = null

    //静默更新弹窗回调监听
    private var updateCallback: ProtocolJsonData? = null

    //活体检测回调
    private var livenessCallback: ProtocolJsonData? = null

    //活物检测结果
    private var livenessData: LivenessData? = null

    //是否打开系统日历回调
    private var calendarSwitchCallback: ProtocolJsonData? = null

    //日历提醒回调
    private var calendarCallback: ProtocolJsonData? = null

    //保存微信码微信回调
    private var saveImageCallback: ProtocolJsonData? = null

    //支付的回调
    private var payCallback: ProtocolJsonData? = null

    /**
     * Holds the H5 request for device details; it is answered at once in the key_event_device_info
     * branch.
     */
    private var deviceInfoCallback: ProtocolJsonData? = null

    //登录成功回调
    private var loginSuccessCallback: ProtocolJsonData? = null

    /**
     * Held from key_goto_bankcard until the bind-success answer goes out, then set to null, so a
     * later bind success with no new request sends nothing.
     */
    private var bankcardCallback: ProtocolJsonData? = null

    //登录结果
    private var loginResp: BaseLoanResp<LoginResp>? = null

    //实际进行活体检测的model
    private val viewModel = CommonWebViewModel()

    /**
     * Four entries; getPermissionDeniedType compares the size of the denied list with this field
     * to detect that every permission of a calendar request was refused.
     */
    private val calendarPermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    )

    /**
     * Used for both REQUEST_CODE_CONTACTS and REQUEST_CODE_CONTACTS_DIALOG;
     * requestContactsWithDialog chooses the code.
     */
    private val contactPermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    )

    /**
     * Only a full grant of these leads to LocationHelper and the Bluetooth scan in
     * onAllPermissionsGranted.
     */
    private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION

    )

    /**
     * Needed before the base64 image sent by H5 is written to the gallery.
     */
    private val storagePermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    )

    private val phoneStatePermissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE
    )

    /**
     * Empty means no URL was passed: setupWebView then needs HTML to load, and onResume never
     * reloads.
     */
    protected var webUrl = ""

    /**
     * When true, setupWebView loads pendingUrl as HTML through loadHtmlData and ignores webUrl,
     * even if webUrl is set.
     */
    private var loadHtml = false

    //微信分享类型
    private var wxShareType = 0

    /**
     * Controls whether onResume reloads the page; parseIntentParams sets it from
     * WebViewParams.refreshOnResume.
     */
    fun setRefreshOnResume(refreshOnResume: Boolean) {
        this.refreshOnResume = refreshOnResume
    }

    /**
     * Lets the onResume that follows onCreate pass without a reload, so only a later return to
     * this screen refreshes the page.
     */
    private var skipFirstResume = true

    private var pendingState = 0

    //是否要在onResume的刷新
    private var refreshOnResume = false

    //Activity的Resumed状态
    private var resumed = false

    /**
     * Marks the screen alive, may ask for the phone state permission, and binds the view model's
     * LiveData to the progress dialog for the activity's lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sAlive = true
        // Not asked on first start, and not asked once onPermissionsDenied has stored "0" under
        // read_phone_state; a missing value reads as "1", so the first eligible launch asks.
        if (!AccountHelper.isFirstStart()) {
            if ("1" == SharedManager.getStringOrDefault("read_phone_state", "1")) {
                requestPhoneStatePermission()
            }
        }

        // true shows the progress dialog and false dismisses it, so view model work started from
        // the event branches drives the spinner without those branches touching it.
        viewModel.resultLiveData.observe(this, Observer {
            if (it) {
                ProgressDialogUtil.showProgressDialog(this)
            } else {
                ProgressDialogUtil.dismissProgressDialog()
            }
        })
    }

    //绑定银行卡结果待回调
    private var pendingBankcardResult = false

    /**
     * Delivers a bank card bind result that arrived while the screen was paused, then reloads the
     * page only when a URL exists, refresh is on and this is not the first resume.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        // Runs before the URL checks, so a pending bind result is sent even on HTML-only pages; if
        // bankcardCallback is already null, the flag stays set and nothing is sent.
        if (pendingBankcardResult) {
            bankcardCallback?.let {
                val data = WebCallBackParams()
                val result = BaseEventBean<WebCallBackParams>().apply {
                    this.code = CODE_H5_SUCCESS
                    this.message = "成功"
                    this.data = data
                }
                val jsonData = Gson().toJson(result)

                // buildCallbackJs pairs the H5 callback name with the JSON text, and loadJs runs
                // the result in mWebView; every answer in this class follows this pattern.
                val jsCall = WebViewHelper.buildCallbackJs(it.callback, jsonData)
                WebViewHelper.loadJs(this, mWebView, jsCall)
                bankcardCallback = null
                pendingBankcardResult = false
            }
        }
        if (TextUtils.isEmpty(webUrl)) {
            //没有URL，直接退出
            return
        }
        if (!refreshOnResume) {
            //不需要在onResume时刷新
            return
        }
        if (skipFirstResume) {
            //首次onResume不刷新
            skipFirstResume = false
            return
        }
        // Example: with refreshOnResume true, the first onResume after onCreate only clears
        // skipFirstResume, and returning from the bind card page later reaches this reload.
        if (mWebView != null) {
            mWebView!!.reload()
        }
    }

    //登录失败处理
    private val loginFailRunnable = Runnable {
        // Finishes whatever activity StackManager reports as current, which need not be this one.
        StackManager.getInstance().currentActivity()?.finish()
    }

    //登录结果无内容处理
    private val loginNavigator = Runnable {
        // Same action as loginFailRunnable, posted from the path where the login success event
        // carries no content.
        StackManager.getInstance().currentActivity()?.finish()
    }

    /**
     * resumed decides whether key_bankcard_bind_success can answer at once; while it is false the
     * result waits for onResume.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * Runs only when the intent carries the web_param extra, copying the base class's mParams into
     * the fields that setupWebView, setTitle2 and onResume read; without the extra every field
     * keeps its default, and setupWebView shows the exception view.
     */
    override fun parseIntentParams() {
        super.parseIntentParams()
        if (intent.hasExtra("web_param")) {
            webUrl = mParams.webUrl
            webTitle = mParams.title
            // isReceiveTitle feeds isCloseButtonVisible, which setTitle2 uses to decide whether
            // page titles may replace the title bar text.
            isCloseButtonVisible = mParams.isReceiveTitle
            httpMethod = mParams.requestMethod
            postData = mParams.postBody
            setRefreshOnResume(mParams.refreshOnResume)
            loadHtml = mParams.isLoadHtml
            pendingUrl = mParams.htmlContent
            // The user gid fetch also starts only when web_param is present.
            viewModel.fetchUserGid(false)
        }
    }

    /**
     * Central dispatcher for bridge and SDK events; unknown keys fall to the empty else. Branches
     * that read it.data!![key]!! need those keys present, because a missing key throws before any
     * answer reaches H5.
     */
    override fun onEventMainThread(event: EventBusParams) {
        super.onEventMainThread(event)
        when (event.key) {
            "key_event_sy_login_fail" -> {
                // Failure path of one-tap login: report to stats, track with status "0", show a
                // toast, then close the current screen through a posted Runnable.
                val errorMessage = event.`object` as String
                reportLoginFailed()
                val loginStatus = LoginStatusBean("0", errorMessage)
                SensorsManager.trackObject("Login_huayajq", loginStatus)
                ToastUtil.showToast(this, "信息获取失败,请尝试其他方式登录")
                // The close is handed to ThreadManager with 2500 as the last argument rather than
                // finishing inline.
                ThreadManager.postRunnable(1, loginFailRunnable, 2500)
            }
            "key_event_sy_login_success" -> {
                // A success event whose content is null is still handled as a failure, with the
                // server message used for tracking.
                loginResp = event.`object` as BaseLoanResp<LoginResp>
                if (loginResp?.content == null) {
                    //没有内容，只显示信息直接返回
                    reportLoginFailed()
                    val loginStatus = LoginStatusBean("0", loginResp?.message)
                    SensorsManager.trackObject("Login_huayajq", loginStatus)
                    ToastUtil.showToast(this, "信息获取失败,请尝试其他方式登录")
                    ThreadManager.postRunnable(1, loginNavigator, 2500)
                } else {
                    // Copies the login content field by field into JTBAccountResp;
                    // AccountHelper.setAccount then stores it, followed by the start time.
                    val jtbAccountResp = JTBAccountResp()
                    loginResp?.let {
                        it.content?.let { content ->
                            jtbAccountResp.userToken = content.userToken
                            // scene is stored as text, which trackRegisterStatus compares with "1"
                            // and "2".
                            jtbAccountResp.scene = content.scene.toString()
                            jtbAccountResp.userGid = content.userGid
                            jtbAccountResp.phone = content.mobile
                            jtbAccountResp.userId = content.userid
                            jtbAccountResp.subChannelCode = content.subChannelCode
                            jtbAccountResp.lmAccessToken = content.lmAccessToken
                        }
                    }

                    //保存用户信息，保存到AccountHelper中
                    AccountHelper.setAccount(jtbAccountResp)
                    AccountHelper.setStartTimeFlag(System.currentTimeMillis())
                    //记录Login（登录接口成功）
                    this.trackLogin(jtbAccountResp.phone)

                    //记录登录成功事件埋点
                    this.trackRegisterStatus(jtbAccountResp.scene.toString())

                    //设置Bugly用户标识
                    if (StackManager.getInstance().currentActivity() != null) {
                        // Bugly receives an MD5 of the phone rather than the raw number, and only
                        // when StackManager has a current activity to pass.
                        val md5Phone = Md5Utils.md5Text(jtbAccountResp.phone)
                        Bugly.setUserId(StackManager.getInstance().currentActivity(), md5Phone)
                    }
                    val leadingPreferablyUrl = HttpUtils.leadingPreferablyUrl
                    val params = WebViewParams("", leadingPreferablyUrl)
                    val bundle = Bundle()
                    bundle.putSerializable("web_param", params)

                    // Both targets receive the same bundle, holding a WebViewParams with an empty
                    // first argument and HttpUtils.leadingPreferablyUrl as the second;
                    // FLAG_ACTIVITY_CLEAR_TOP is passed to the router.
                    val routerUrl = if (AccountHelper.isShowProtist()) "/app/page_home" else "/app/page_common_webview"

                    // No later step depends on the navigation outcome, since the callback methods
                    // are empty; key_login_success is sent right after in every case.
                    RouterUtils.navigate(StackManager.getInstance().currentActivity(), routerUrl, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP, null,
                            object : NavigationCallback {
                                override fun onFound(postcard: Postcard?) {
                                }

                                override fun onLost(postcard: Postcard?) {
                                }

                                override fun onArrival(postcard: Postcard?) {
                                }

                                override fun onInterrupt(postcard: Postcard?) {
                                }
                            })

                    //发消息给其他界面提示登录成功
                    EventBusManager.sendEvent("key_login_success", "", "")
                }
            }
            "key_open_liveness" -> {
                //被H5调用进入活物检测
                livenessCallback = event.`object` as ProtocolJsonData
                livenessCallback?.let {
                    // riskControlUserGid and sdkTypeFront are required; hasShopMall falls back to
                    // "0", and the two optional flags fall back to false when absent.
                    viewModel.userGid = it.data!!["riskControlUserGid"]!!.asString
                    viewModel.sdkTypeFront = it.data!!["sdkTypeFront"]!!.asString
                    val hasShopMall = when {
                        it.data!!.has("hasShopMall") -> it.data!!["hasShopMall"]!!.asString
                        else -> "0"
                    }
                    viewModel.channelType = hasShopMall
                    val isRequestSetStatus = when {
                        it.data!!.has("unRequestSetStatus") -> it.data!!["unRequestSetStatus"]!!.asBoolean
                        else -> false
                    }
                    // unRequestSetStatus ends up as viewModel.livenessPassed.
                    viewModel.livenessPassed = isRequestSetStatus

                    val isUseNewAliYunKey = when {
                        it.data!!.has("isUseNewAliYunKey") -> it.data!!["isUseNewAliYunKey"]!!.asBoolean
                        else -> false
                    }
                    // This flag goes to SharedManager, not to the view model; when the key is
                    // absent, false is stored and replaces any earlier true.
                    SharedManager.putBoolean2("isUseNewAliYunKey", isUseNewAliYunKey)
                }

                // Results of the check are handled by the key_liveness_* and
                // key_yx_liveness_finish branches below.
                viewModel.startLivenessCheck()
            }
            "key_liveness_finish" -> {
                livenessData = event.`object` as LivenessData
                // The result is first reported through viewModel.updateStatus with "17"; only a
                // true outcome sends the captured image and scores, and a false one sends
                // CODE_H5_FAILED with empty data.
                viewModel.updateStatus("17", Observer {
                    if (it) {
                        livenessCallback?.let { call ->
                            val loginData = WebCallBackParams()
                            // Newline characters are removed from the base64 image before it goes
                            // into the JSON; sdkType, liveRate and similarity are copied as they
                            // are.
                            livenessData?.let { livenessResult ->
                                loginData.userImageString = livenessResult.userImageString?.replace("\n", "")
                                loginData.sdkType = livenessResult.sdkType
                                loginData.liveRate = livenessResult.liveRate
                                loginData.similarity = livenessResult.similarity
                            }
                            //加上你的其他需要回调给H5的数据
                            val result = BaseEventBean<WebCallBackParams>().apply {
                                this.code = CODE_H5_SUCCESS
                                this.message = "成功"
                                this.data = loginData
                            }
                            val jsonData = Gson().toJson(result)

                            val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                            WebViewHelper.loadJs(this, mWebView, jsCall)
                        }
                    } else {
                        livenessCallback?.let { call ->
                            val loginData = WebCallBackParams()
                            //加上你的其他需要回调给H5的数据
                            val result = BaseEventBean<WebCallBackParams>().apply {
                                this.code = CODE_H5_FAILED
                                this.message = "失败"
                                this.data = loginData
                            }
                            val jsonData = Gson().toJson(result)

                            val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)

                            WebViewHelper.loadJs(this, mWebView, jsCall)
                        }
                    }
                })
            }
            "key_liveness_fail" -> {
                // The fail, cancel and yx-finish branches answer the stored liveness callback
                // directly, with no status update through the view model.
                livenessCallback?.let { call ->
                    val loginData = WebCallBackParams()
                    //加上你的其他需要回调给H5的数据
                    val result = BaseEventBean<WebCallBackParams>().apply {
                        this.code = CODE_H5_FAILED
                        this.message = "失败"
                        this.data = loginData
                    }
                    val jsonData = Gson().toJson(result)

                    val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                    WebViewHelper.loadJs(this, mWebView, jsCall)
                }
            }

            "key_liveness_cancle" -> {
                livenessCallback?.let { call ->
                    val loginData = WebCallBackParams()
                    //加上你的其他需要回调给H5的数据
                    val result = BaseEventBean<WebCallBackParams>().apply {
                        this.code = CODE_H5_CANCEL
                        this.message = "用户取消"
                        this.data = loginData
                    }
                    val jsonData = Gson().toJson(result)
                    val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                    WebViewHelper.loadJs(this, mWebView, jsCall)
                }
            }
            "key_event_update_application" -> {
                //静默更新
                updateCallback = event.`object` as ProtocolJsonData
                updateCallback?.let {
                    // data is parsed into WindowPojo and only the first popup window is used; a
                    // null or empty list does nothing, and this branch never answers H5.
                    val wmBean = JsonUtil.getInstance().fromJson(it.data.toString(), WindowPojo::class.java)
                    val popupWins = wmBean.popupWins

                    popupWins?.let { p ->
                        if (p.size > 0) {
                            val gson = Gson()
                            // Converts the element to PopWinBean by serializing it and parsing it
                            // again with Gson.
                            val pop = gson.fromJson(gson.toJson(p[0]), PopWinBean::class.java)
                            // popupType 1 shows the update dialog, 2 opens the upgrade flow, and
                            // any other value is ignored.
                            when (pop.popupType) {
                                1 -> CmsSystemUpdateManager.getInstance().showSystemUpdate(this,
                                        pop)
                                2 -> CmsSystemUpdateManager.getInstance().openSystemUpgrade(this, pop)
                            }
                        }
                    }
                }
            }
            "key_event_share" -> {
                shareCallback = event.`object` as ProtocolJsonData
                shareCallback?.let {
                    // All five share fields are required; the same shareCallback is also answered
                    // by the key_event_wx_share branch.
                    val shareType = it.data!!["shareType"]!!.asInt
                    val shareUrl = it.data!!["shareUrl"]!!.asString
                    val shareContent = it.data!!["shareContent"]!!.asString
                    val shareImageUrl = it.data!!["shareImageUrl"]!!.asString
                    val shareTitle = it.data!!["shareTitle"]!!.asString
                    ShareManager.getInstance().share(StackManager.getInstance().currentActivity(), shareType, shareUrl,
                            shareTitle, shareContent, shareImageUrl, ShareResultCallback(it, this))
                }
            }
            "key_event_wx_share" -> {
                //微信分享结果埋点
                val resp = event.`object` as BaseResp
                val errCode = resp.errCode

                val errStr = resp.errStr

                // Builds a tracking string from wxShareType, the SDK errCode and errStr;
                // wxShareType is the value setShareCode last stored, or 0 if it was never set.
                val content = "分享微信类型：" + wxShareType + " 分享结果：" + errCode + " 分享结果信息：" + errStr
                SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                        SubmitDataStatusBean(content, "分享微信", "示例商城"))

                //微信分享状态
                shareCallback?.let { call ->
                    val loginData = WebCallBackParams()
                    //加上你的其他需要回调给H5的数据
                    val result = BaseEventBean<WebCallBackParams>().apply {
                        // Only BaseResp.ErrCode.ERR_OK counts as success, and the message carries
                        // the share type as text; for example, type 2 gives message "2".
                        this.code = if (errCode == BaseResp.ErrCode.ERR_OK) CODE_H5_SUCCESS else CODE_H5_FAILED
                        this.message = wxShareType.toString()
                        this.data = loginData
                    }
                    val jsonData = Gson().toJson(result)

                    val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                    WebViewHelper.loadJs(this, mWebView, jsCall)
                }
            }
            "key_event_pay" -> {
                payCallback = event.`object` as ProtocolJsonData
                payCallback?.let {
                    // payType, orderInfo and isLoading are required and go straight to PayManager;
                    // the pay callback answers H5 itself.
                    val payType = it.data!!["payType"]!!.asInt
                    val orderInfo = it.data!!["orderInfo"]!!.asString
                    val isLoading = it.data!!["isLoading"]!!.asBoolean
                    PayManager.getInstance().pay(StackManager.getInstance().currentActivity(), payType, orderInfo,
                            isLoading, object : PayManager.PayCallback {
                        override fun onPayResult(resultCode: Int, resultMsg: String?) {
                            val payData = WebCallBackParams()
                            val result = BaseEventBean<WebCallBackParams>().apply {
                                // resultCode 0 maps to success and any other value to failure; a
                                // null resultMsg becomes an empty message.
                                this.code = if (resultCode == 0) CODE_H5_SUCCESS else CODE_H5_FAILED
                                this.message = resultMsg ?: ""
                                this.data = payData
                            }
                            val jsonData = Gson().toJson(result)

                            val jsCall = WebViewHelper.buildCallbackJs(it.callback, jsonData)
                            WebViewHelper.loadJs(this@CommonWebActivity, mWebView, jsCall)
                        }
                    })
                }
            }

            "key_event_logout" -> {
                // Logout is left entirely to the view model; this branch sends no answer to H5.
                viewModel.loginOut()
            }

            "key_event_device_info" -> {
                deviceInfoCallback = event.`object` as ProtocolJsonData
                deviceInfoCallback?.let {
                    // Collects system, account and display values on the spot and answers at once
                    // with CODE_H5_SUCCESS; this branch has no failure answer.
                    val deviceManager = SystemUtil.getDeviceInfo()
                    val userPhone = AccountHelper.getUserPhone()
                    val phoneRelease = Build.VERSION.RELEASE
                    val appVersionName = SystemUtil.getAppInfo().versionName
                    val deviceId = deviceManager.deviceId
                    val channel = NetworkUtil.getNetworkTypeName()
                    val activity: Activity = this
                    val screenWidth = DisplayUtil.getScreenWidth(activity)
                    val screenHeight = DisplayUtil.getScreenHeight(activity)
                    val name = deviceManager.deviceName
                    val imei = deviceManager.imei
                    val macAddress = deviceManager.macAddress
                    val simNo = deviceManager.simNo
                    val isRoot = deviceManager.rooted
                    val appChannel = SystemUtil.getChannel(this)
                    // DeviceInfoBean takes these values by position, starting with the fixed
                    // platform string, so the argument order must match its constructor.
                    val deviceInfoBean = DeviceInfoBean(
                            "android",
                            userPhone,
                            phoneRelease,
                            appVersionName,
                            deviceId,
                            channel,
                            screenWidth,
                            screenHeight,
                            name,
                            imei,
                            macAddress,
                            simNo,
                            isRoot,
                            appChannel
                    )

                    val result = BaseEventBean<DeviceInfoBean>().apply {
                        this.code = CODE_H5_SUCCESS
                        this.message = "成功"
                        this.data = deviceInfoBean
                    }
                    val jsonData = Gson().toJson(result)
                    val jsCall = WebViewHelper.buildCallbackJs(it.callback, jsonData)
                    WebViewHelper.loadJs(activity, mWebView, jsCall)
                }
            }

            "key_update_calendar" -> {
                calendarCallback = event.`object` as ProtocolJsonData
                // The callback is answered only after the permission outcome, under
                // REQUEST_CODE_CALENDAR in onAllPermissionsGranted or onPermissionsDenied.
                requestCalendarPermission()
            }

            "key_open_ocr" -> {
                ocrCallback = event.`object` as ProtocolJsonData
                ocrCallback?.let {
                    // riskControlUserGid and photoAlbumType are optional and leave the view model
                    // values as they were when absent; sdkTypeFront and userGid are required, and
                    // userGid becomes businessId.
                    if (it.data!!.has("riskControlUserGid")) {
                        viewModel.userGid = it.data!!["riskControlUserGid"]!!.asString
                    }
                    if (it.data!!.has("photoAlbumType")) {
                        viewModel.photoAlbumType = it.data!!["photoAlbumType"]!!.asString
                    }
                    viewModel.sdkTypeFront = it.data!!["sdkTypeFront"]!!.asString
                    viewModel.businessId = it.data!!["userGid"]!!.asString
                    // authenticationType, newProcess and hasShopMall each fall back to "0" when
                    // absent.
                    val authenticationType = when {
                        it.data!!.has("authenticationType") -> it.data!!["authenticationType"]!!.asString
                        else -> "0"
                    }
                    viewModel.authenticationType = authenticationType
                    val isRequestSetStatus = when {
                        it.data!!.has("newProcess") -> it.data!!["newProcess"]!!.asString
                        else -> "0"
                    }
                    viewModel.newProcess = isRequestSetStatus
                    val hasShopMall = when {
                        it.data!!.has("hasShopMall") -> it.data!!["hasShopMall"]!!.asString
                        else -> "0"
                    }
                    viewModel.channelType = hasShopMall
                }
                // Outcomes of the OCR are answered in the ocr branches below.
                viewModel.startIdCardOcr()
            }

            "key_ocr_cancle" -> {
                ocrCallback?.let { call ->
                    val loginData = WebCallBackParams()
                    //加上你的其他需要回调给H5的数据
                    val result = BaseEventBean<WebCallBackParams>().apply {
                        this.code = CODE_H5_CANCEL
                        this.message = "用户取消"
                        this.data = loginData
                    }
                    val jsonData = Gson().toJson(result)

                    val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                    WebViewHelper.loadJs(this, mWebView, jsCall)
                }
            }

            "key_yx_ocr_finish" -> {
                // Unlike key_ocr_finish, this branch reports success without a status update
                // through the view model.
                ocrCallback?.let { call ->
                    val loginData = WebCallBackParams()
                    //加上你的其他需要回调给H5的数据
                    val result = BaseEventBean<WebCallBackParams>().apply {
                        this.code = CODE_H5_SUCCESS
                        this.message = "成功"
                        this.data = loginData
                    }
                    val jsonData = Gson().toJson(result)

                    val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                    WebViewHelper.loadJs(this, mWebView, jsCall)
                }
            }

            "key_ocr_finish" -> {
                // Reports status "8" through the view model first; H5 gets success only when that
                // observer receives true, and CODE_H5_FAILED otherwise.
                viewModel.updateStatus("8", Observer {
                    if (it) {
                        ocrCallback?.let { call ->
                            val loginData = WebCallBackParams()
                            //加上你的其他需要回调给H5的数据
                            val result = BaseEventBean<WebCallBackParams>().apply {
                                this.code = CODE_H5_SUCCESS
                                this.message = "成功"
                                this.data = loginData
                            }
                            val jsonData = Gson().toJson(result)

                            val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                            WebViewHelper.loadJs(this, mWebView, jsCall)
                        }
                    } else {
                        ocrCallback?.let { call ->
                            val loginData = WebCallBackParams()
                            //加上你的其他需要回调给H5的数据
                            val result = BaseEventBean<WebCallBackParams>().apply {
                                this.code = CODE_H5_FAILED
                                this.message = "失败"
                                this.data = loginData
                            }
                            val jsonData = Gson().toJson(result)

                            val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                            WebViewHelper.loadJs(this, mWebView, jsCall)
                        }
                    }
                })
            }

            "key_ocr_fail" -> {
                ocrCallback?.let { call ->
                    val loginData = WebCallBackParams()
                    //加上你的其他需要回调给H5的数据
                    val result = BaseEventBean<WebCallBackParams>().apply {
                        this.code = CODE_H5_FAILED
                        this.message = "失败"
                        this.data = loginData
                    }
                    val jsonData = Gson().toJson(result)

                    val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                    WebViewHelper.loadJs(this, mWebView, jsCall)
                }
            }

            "key_yx_liveness_finish" -> {
                // Answers liveness success directly, without updateStatus and without the image or
                // score data.
                livenessCallback?.let { call ->
                    val loginData = WebCallBackParams()
                    //加上你的其他需要回调给H5的数据
                    val result = BaseEventBean<WebCallBackParams>().apply {
                        this.code = CODE_H5_SUCCESS
                        this.message = "成功"
                        this.data = loginData
                    }
                    val jsonData = Gson().toJson(result)

                    val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                    WebViewHelper.loadJs(this, mWebView, jsCall)
                }
            }

            "key_goto_bankcard" -> {
                // Stores the callback and opens the bind card page; the answer goes out only when
                // key_bankcard_bind_success arrives.
                bankcardCallback = event.`object` as ProtocolJsonData
                RouterUtils.navigate(this, "/app/page_bind_bankcard")
            }
            "key_bankcard_bind_success" -> {
                // The flag is set first so that, if this screen is paused, onResume sends the
                // result later; when the screen is resumed the result is sent now, and both the
                // flag and the callback are cleared.
                pendingBankcardResult = true

                bankcardCallback?.let { call ->
                    if (resumed) {
                        val loginData = WebCallBackParams()
                        //加上你的其他需要回调给H5的数据
                        val result = BaseEventBean<WebCallBackParams>().apply {
                            this.code = CODE_H5_SUCCESS
                            this.message = "成功"
                            this.data = loginData
                        }
                        val jsonData = Gson().toJson(result)

                        val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                        WebViewHelper.loadJs(this, mWebView, jsCall)
                        bankcardCallback = null
                        pendingBankcardResult = false
                    }
                }

            }
            //检查是否开启系统日历
            "key_get_calendar_switch" -> {
                calendarSwitchCallback = event.`object` as ProtocolJsonData
                this.calendarSwitchCallback?.let {
                    // Always answers with CODE_H5_SUCCESS; the Boolean from CalendarManager
                    // travels as the message text, "true" or "false".
                    CalendarManager.isNeedOpenCalendarSwitch { isNeedOpen ->
                        val switchData = WebCallBackParams()
                        val result = BaseEventBean<WebCallBackParams>().apply {
                            this.code = CODE_H5_SUCCESS
                            this.message = isNeedOpen.toString()
                            this.data = switchData
                        }
                        val jsonData = Gson().toJson(result)

                        val jsCall = WebViewHelper.buildCallbackJs(it.callback, jsonData)
                        WebViewHelper.loadJs(this, mWebView, jsCall)
                    }
                }
            }

            "key_save_and_open_weixin" -> {
                // Saving waits for the storage permission; the image is decoded and written in
                // onAllPermissionsGranted under REQUEST_CODE_SAVE_IMAGE.
                saveImageCallback = event.`object` as ProtocolJsonData
                //判断是否需要请求存储权限
                requestStoragePermission()
            }

            "key_event_get_anti_fraut" -> {
                antiFraudCallback = event.`object` as ProtocolJsonData
                antiFraudCallback?.let {
                    // All four keys are required; collectType and mid go to SeaUtils, and
                    // collectType, isAppNames and mWaitCommitTime go to StatsRequestHelper with
                    // the hashed phone. No answer is sent to H5.
                    val collectType = it.data!!["collectType"]!!.asString
                    val isAppNames = it.data!!["isAppNames"]!!.asBoolean
                    val mWaitCommitTime = it.data!!["mWaitCommitTime"]!!.asInt
                    val mid = it.data!!["mid"]!!.asString
                    SeaUtils.uploadStats(collectType, mid)
                    StatsRequestHelper().startRequest(collectType, isAppNames, mWaitCommitTime, SensorsManager.hashedPhone)
                }
            }

            //H5登录成功，保存账号信息
            "key_event_login_success" -> {
                loginSuccessCallback = event.`object` as ProtocolJsonData
                loginSuccessCallback?.let {
                    if (it.data != null) {
                        // The string keys use ?., so a missing key stores null, while ch, c and
                        // phone use !! and must be present.
                        SharedManager.putString2("userid", it.data!!["yx_userid"]?.asString)
                        SharedManager.putString2("userToken", it.data!!["yx_token"]?.asString)
                        SharedManager.putString2("hyUserid", it.data!!["u"]?.asString)
                        SharedManager.putString2("hyUserToken", it.data!!["token"]?.asString)
                        SharedManager.putInt2("hySubChannelCode", it.data!!["ch"]!!.asInt)
                        SharedManager.putInt2("hyC", it.data!!["c"]!!.asInt)
                        val accountPhone = it.data!!["phone"]!!.asString
                        SharedManager.putString2("account_phone", accountPhone)
                        // trackLogin runs with the phone from H5, so the analytics login also
                        // happens on the H5 login path.
                        trackLogin(accountPhone)
                    }
                }
            }

            "key_get_contacturl" -> {
                // Only stores the callback; no request starts here.
                contactUrlCallback = event.`object` as ProtocolJsonData
            }
            "key_get_contactinfo" -> {
                contactCallback = event.`object` as ProtocolJsonData

                // false selects REQUEST_CODE_CONTACTS, and a grant for that code opens the contact
                // picker.
                this.requestContactsWithDialog(false)
            }
            "key_get_location_info" -> {
                locationCallback = event.`object` as ProtocolJsonData
                // Location starts only after the permission is granted; see REQUEST_CODE_LOCATION
                // in both permission callbacks.
                requestLocationPermission()
            }
            else -> {
            }
        }
    }

    /**
     * Sends a failed-login report to StatsRequestHelper with "100021" as the first argument, the
     * hashed phone, and false as the last argument.
     */
    private fun reportLoginFailed() {
        StatsRequestHelper().startRequest("100021", true, 0, SensorsManager.hashedPhone, false)
    }

    /**
     * 记录login事件，调用Login接口，登录成功之后调用
     */
    private fun trackLogin(phone: String) {
        // Sets the analytics login id to the raw phone, then Lastlogintime, then Userphone as an
        // MD5 through profileSetOnce; RegistrationId is written as an empty string on every call.
        SensorsManager.login(phone)
        val md5Phone = Md5Utils.md5Text(phone)
        // The time is formatted to the millisecond in the device's default locale with the pattern
        // yyyy-MM-dd HH:mm:ss.SSS.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        val dateStr = df.format(Date())
        SensorsManager.profileSet("Lastlogintime", dateStr)

        SensorsManager.profileSetOnce("Userphone", md5Phone)

        SensorsManager.profileSet("RegistrationId", "")
    }

    /**
     * The scene decides which stats go out: empty or null sends "10002" with 2000 as the third
     * argument; "1" tracks a client registration and sends "10001"; "2" tracks a login with status
     * "1" and sends "10002" with 0; any other value sends nothing.
     */
    private fun trackRegisterStatus(scene: String? = "") {
        if (TextUtils.isEmpty(scene)) {
            StatsRequestHelper().startRequest("10002", true, 2000, SensorsManager.hashedPhone)
            SeaUtils.uploadStats("10002", "APPDEV01")
        } else {
            if ("1" == scene) {
                SensorsManager.trackObject("Register_huayajq",
                        RegisteredStatusBean("客户端", "1", ""))
                SeaUtils.uploadStats("10001", "APPDEV01")
                StatsRequestHelper().startRequest("10001", true, 0, SensorsManager.hashedPhone)
            } else if ("2" == scene) {
                SensorsManager.trackObject("Login_huayajq", LoginStatusBean("1", ""))
                SeaUtils.uploadStats("10002", "APPDEV01")
                StatsRequestHelper().startRequest("10002", true, 0, SensorsManager.hashedPhone)
            }
        }
    }

    /**
     * Hides the title bar back button, then loads either HTML or the URL; when neither is
     * available, the exception view is shown and nothing loads.
     */
    override fun setupWebView() {
        super.setupWebView()
        getTitleBar().hideBackBtn()
        // Example: webUrl "" with loadHtml false shows the exception view; webUrl "" with loadHtml
        // true and non-empty HTML passes and loads that HTML.
        if (TextUtils.isEmpty(webUrl) && (!loadHtml || TextUtils.isEmpty(pendingUrl))) {
            this.showExceptionView()
            return
        }
        if (loadHtml) {
            loadHtmlData(pendingUrl)
        } else {
            this.loadUrl(webUrl)
        }
    }

    private fun checkAppUpdate() {
        //首次启动不检查更新
        if (!AccountHelper.isFirstStart()) {
            UpdateManager.checkUpdate()
        }
    }

    /**
     * Handles only non-web schemes: tel opens a call dialog, mailto a send intent, the alipay,
     * alipays and weixin schemes open the app and show a toast when ActivityHelper.openUrl returns
     * false, and market opens the store; any other URL is left alone here.
     */
    override fun showUrl(url: String) {
        when {
            url.startsWith("tel:") -> {
                CallPhoneDialogHelper.showCallPhoneDialog(this, url)
            }
            url.startsWith("mailto:") -> {
                ActivityHelper.openSendIntent(this, url)
            }
            url.startsWith("alipays://") || url.startsWith("alipay://") -> {
                val isSuccess = ActivityHelper.openUrl(this, url)
                if (!isSuccess) {
                    ToastUtil.showToast(this, "未检测到支付宝客户端，请安装后重试")
                }
            }
            url.startsWith("weixin://") -> {
                val isSuccess = ActivityHelper.openUrl(this, url)
                if (!isSuccess) {
                    ToastUtil.showToast(this, "未检测到微信客户端，请安装后重试")
                }
            }
            url.startsWith("market://") -> {
                ActivityHelper.openAppStore(this, url)
            }
            else -> {
            }
        }
    }

    /**
     * With isCloseButtonVisible true, any non-empty page title replaces the bar text and empty
     * ones are ignored; otherwise a title given by the intent wins, and page titles apply only
     * when none was given.
     */
    override fun setTitle2(title: String) {
        if (isCloseButtonVisible) {
            if (!TextUtils.isEmpty(title)) {
                super.setTitle2(title)
            }
        } else {
            if (!TextUtils.isEmpty(webTitle)) {
                return
            }
            super.setTitle2(title)
        }
    }

    /**
     * mWebView must exist after super.onInitViews; the bridge object is registered under a fixed
     * name that page scripts use to call native code.
     */
    override fun onInitViews() {
        super.onInitViews()
        //注入XDJSBridge对象，让h5能够直接调用。
        val xdJSBridge = XDJSBridge(this, mWebView!!)
        this.mWebView!!.addJavascriptInterface(xdJSBridge, "talvinia")
    }

    /**
     * Created on the first contact pick in handleContactPick and reused after that.
     */
    private var contactsManager: ContactsManager? = null

    private var contactCallback: ProtocolJsonData? = null

    private var antiFraudCallback: ProtocolJsonData? = null

    private var contactUrlCallback: ProtocolJsonData? = null

    //地址
    private val addressBookUrlKey = "addressBookUrl"

    /**
     * Holds mParams.htmlContent; setupWebView passes it to loadHtmlData when loadHtml is true.
     */
    private var pendingUrl = ""

    //获取联系人方式
    private val contactHandleType = "contact"

    /**
     * Does no work; each feature continues from onAllPermissionsGranted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    /**
     * Resumes the feature tied to the request code; REQUEST_CODE_PHONE_STATE,
     * REQUEST_CODE_CONTACTS_DIALOG and REQUEST_CODE_CONTACTS_PERMISSION fall to the empty else.
     */
    override fun onAllPermissionsGranted(requestCode: Int) {

        when (requestCode) {
            REQUEST_CODE_CONTACTS -> {
                // Opens the system contact picker; its result comes back to onActivityResult with
                // the same code.
                ActivityHelper.pickContact(this, REQUEST_CODE_CONTACTS)
            }

            REQUEST_CODE_CALENDAR -> {
                // Calendar work runs only if an H5 request is pending, and its callback gets the
                // outcome reported by CalendarManager.operateCalendar.
                this.calendarCallback?.let { call ->

                    CalendarManager.operateCalendar(
                            true,
                            true
                    ) { isSuccess ->
                        val calendarData = WebCallBackParams()
                        val result = BaseEventBean<WebCallBackParams>().apply {
                            // isSuccess is compared with true, so a null outcome counts as
                            // failure.
                            this.code = if (isSuccess == true) CODE_H5_SUCCESS else CODE_H5_FAILED
                            this.message = if (isSuccess == true) "成功" else "失败"
                            this.data = calendarData
                        }
                        val jsonData = Gson().toJson(result)

                        val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                        WebViewHelper.loadJs(this, mWebView, jsCall)
                    }
                }
            }

            REQUEST_CODE_LOCATION -> {

                this.locationCallback?.let { call ->
                    //开始定位
                    val reqId = System.currentTimeMillis().toString()
                    // The request id is the current time in milliseconds as text and is tracked
                    // before location starts; a Bluetooth scan begins right after the location
                    // request.
                    SensorsManager.trackObject("location_sdk_begin", LocationResultInfo(reqId))
                    LocationHelper.getInstance().startLocation(reqId, object : LocationCallback {
                        // Every delivered location is sent as success with the LocationResultInfo
                        // itself as data; this callback has no error answer.
                        override fun onLocationResult(locationInfo: LocationResultInfo) {
                            val result = BaseEventBean<LocationResultInfo>().apply {
                                this.code = CODE_H5_SUCCESS
                                this.message = "成功"
                                this.data = locationInfo
                            }
                            val jsonData = Gson().toJson(result)

                            val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                            WebViewHelper.loadJs(this@CommonWebActivity, mWebView, jsCall)
                        }
                    })
                    //开始蓝牙检测
                    BluetoothUtils.scanDevices(this)
                }
            }

            REQUEST_CODE_SAVE_IMAGE -> {
                // Reads imageBase64 from the stored request; every failure, including a missing
                // key or bad base64 caught below, ends in the same retry toast, and this branch
                // never answers H5.
                this.saveImageCallback?.let { call ->
                    //保存图片
                    try {
                        //解析base64得到图片的bitmap
                        var image = call.data!!["imageBase64"]!!.asString
                        // Only the jpg data URL prefix is removed; any other prefix stays in the
                        // text given to the decoder.
                        image = when {
                            image.startsWith("data:image/jpg;base64") -> image.replace(
                                    "data:image/jpg;base64", "")
                            else -> image
                        }
                        val decode = Base64.decode(image, Base64.DEFAULT)
                        val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                        // decodeByteArray returns null for bytes that are not an image, and that
                        // case gets the failure toast.
                        if (bitmap != null) {
                            val path = ImageSaveUtil.saveImageToGallery(this, bitmap, Bitmap.CompressFormat.JPEG,
                                    100,
                                    true)
                            // Saved as JPEG at quality 100; a non-null path counts as success and
                            // leads to viewModel.openWeChat.
                            if (path != null) {
                                ToastUtil.showToast(this, "图片保存成功", Toast.LENGTH_SHORT)
                                viewModel.openWeChat()
                            } else {
                                ToastUtil.showToast(this, "图片保存失败，请重试", Toast.LENGTH_SHORT)
                            }
                        } else {
                            ToastUtil.showToast(this, "图片保存失败，请重试", Toast.LENGTH_SHORT)
                        }
                    } catch (e: Exception) {
                        ToastUtil.showToast(this, "图片保存失败，请重试", Toast.LENGTH_SHORT)
                    }

                }
            }
            else -> {
            }
        }
    }

    /**
     * Each denial answers its pending H5 request with its own code: calendar gets CODE_H5_FAILED
     * plus a permission type, contacts CODE_H5_LIMIT, location CODE_H5_FAILED; storage only shows
     * a toast, and phone state records the denial.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            REQUEST_CODE_CALENDAR -> {
                calendarCallback?.let { call ->
                    val loginData = WebCallBackParams()
                    // permissionType is the code string that getPermissionDeniedType derives from
                    // which permissions were refused.
                    loginData.permissionType = getPermissionDeniedType(perms)

                    val result = BaseEventBean<WebCallBackParams>().apply {
                        this.code = CODE_H5_FAILED
                        this.message = "请开通相关权限"
                        this.data = loginData
                    }
                    val jsonData = Gson().toJson(result)

                    val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                    WebViewHelper.loadJs(this, mWebView, jsCall)
                }
            }
            REQUEST_CODE_CONTACTS -> {
                contactCallback?.let { call ->

                    val loginData = WebCallBackParams()
                    loginData.handleType = contactHandleType
                    //加上你的其他需要回调给H5的数据
                    val result = BaseEventBean<WebCallBackParams>().apply {
                        // CODE_H5_LIMIT is the same answer that the dialog's cancel and the
                        // contact error paths send, so H5 sees one code for every contacts
                        // refusal.
                        this.code = CODE_H5_LIMIT
                        this.message = "未授权"
                        this.data = loginData
                    }
                    val jsonData = Gson().toJson(result)

                    val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                    WebViewHelper.loadJs(this, mWebView, jsCall)
                    ToastUtil.showToast(this, "通讯录读取失败,请确保通讯录有真实有效的联系人,或在手机设置中打开通讯录权限后重试")
                }
            }

            REQUEST_CODE_LOCATION -> {
                locationCallback?.let { call ->
                    val loginData = WebCallBackParams()

                    val result = BaseEventBean<WebCallBackParams>().apply {
                        this.code = CODE_H5_FAILED
                        this.message = "失败"
                        this.data = loginData
                    }
                    val jsonData = Gson().toJson(result)

                    val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                    WebViewHelper.loadJs(this, mWebView, jsCall)
                }
            }

            REQUEST_CODE_SAVE_IMAGE -> {
                saveImageCallback?.let {
                    ToastUtil.showToast(this, "图片保存失败，请开启存储权限")
                }
            }

            // Storing "0" keeps onCreate from asking again on later launches, since it asks only
            // when the value is "1".
            REQUEST_CODE_PHONE_STATE -> {

                SharedManager.putString2("read_phone_state", "0")
            }
            else -> {
            }
        }
    }

    /**
     * All request helpers turn off the rationale dialog and differ only in request code and
     * permission set.
     */
    private fun requestPhoneStatePermission() {
        val requestCode = REQUEST_CODE_PHONE_STATE
        val request = PermissionRequest.Builder(this, requestCode, *phoneStatePermissions)
                .setShouldShowRationaleDialog(false).build()

        EasyPermissions.requestPermissions(request)
    }

    private fun requestCalendarPermission() {
        val requestCode = REQUEST_CODE_CALENDAR
        val request = PermissionRequest.Builder(this, requestCode, *calendarPermissions)
                .setShouldShowRationaleDialog(false).build()

        EasyPermissions.requestPermissions(request)
    }

    //动态申请通讯录权限
    private fun requestContactsPermission() {
        val requestCode = REQUEST_CODE_CONTACTS_PERMISSION

        val request = PermissionRequest.Builder(this, requestCode, *contactPermissions)
                .setShouldShowRationaleDialog(false).build()
        EasyPermissions.requestPermissions(request)
    }

    private fun requestLocationPermission() {
        val requestCode = REQUEST_CODE_LOCATION

        val request = PermissionRequest.Builder(this, requestCode, *locationPermissions)
                .setShouldShowRationaleDialog(false).build()
        EasyPermissions.requestPermissions(request)
    }

    private fun requestStoragePermission() {
        val requestCode = REQUEST_CODE_SAVE_IMAGE

        val request = PermissionRequest.Builder(this, requestCode, *storagePermissions)
                .setShouldShowRationaleDialog(false).build()
        EasyPermissions.requestPermissions(request)
    }

    /**
     * Shows a RetainDialog before the first contacts permission request; once a confirm stores
     * contactDialogFirst as false, later calls request the permission directly.
     */
    private fun requestContactsWithDialog(isReadUrl: Boolean) {
        // Defaults to true, so a fresh install sees the dialog.
        val isFirst = SharedManager.getBooleanOrDefault("contactDialogFirst", true)
        if (isFirst) {
            SensorsManager.trackObject("Floating_layer_huayajq",
                    FloattingLayerBean("通讯录授权弹窗", ""))
            val dialog = RetainDialog()
            dialog.setCallBack(object : BaseDialogFragment.SimpleDialogClickCallback {
                // Declining answers H5 with CODE_H5_LIMIT and leaves contactDialogFirst true, so
                // the dialog shows again on the next request.
                override fun onCancel() {
                    contactCallback?.let { call ->
                        val loginData = WebCallBackParams()
                        loginData.handleType = contactHandleType
                        //加上你的其他需要回调给H5的数据
                        val result = BaseEventBean<WebCallBackParams>().apply {
                            this.code = CODE_H5_LIMIT
                            this.message = "未授权"
                            this.data = loginData
                        }
                        val jsonData = Gson().toJson(result)

                        val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)

                        WebViewHelper.loadJs(this@CommonWebActivity, mWebView, jsCall)
                    }
                }

                override fun onConfirm() {
                    // isReadUrl true uses REQUEST_CODE_CONTACTS_DIALOG, and false uses
                    // REQUEST_CODE_CONTACTS.
                    val requestCode = when {
                        isReadUrl -> {
                            REQUEST_CODE_CONTACTS_DIALOG
                        }
                        else -> {
                            REQUEST_CODE_CONTACTS
                        }
                    }
                    val request = PermissionRequest.Builder(this@CommonWebActivity, requestCode, *contactPermissions)
                            .setShouldShowRationaleDialog(false).build()
                    EasyPermissions.requestPermissions(request)
                    SharedManager.putBoolean2("contactDialogFirst", false)
                }

                override fun onViewClick(view: View) {

                }

            })
            dialog.show(supportFragmentManager, "PermissionDialog_contact")

        } else {
            // Without the dialog the same code choice applies, and the flag is written as false
            // again.
            val requestCode = when {
                isReadUrl -> {
                    REQUEST_CODE_CONTACTS_DIALOG
                }
                else -> {
                    REQUEST_CODE_CONTACTS
                }
            }
            val request = PermissionRequest.Builder(this, requestCode, *contactPermissions)
                    .setShouldShowRationaleDialog(false).build()
            EasyPermissions.requestPermissions(request)
            SharedManager.putBoolean2("contactDialogFirst", false)
        }
    }

    /**
     * Reads the picked contact from the picker Intent through ContactsManager and answers the
     * stored contact callback; a null Intent returns without answering H5.
     */
    private fun handleContactPick(data: Intent?) {
        if (data == null) {
            return
        }
        if (contactsManager == null) {
            contactsManager = ContactsManager(this)
        }
        // fetchContact reports through one of three callbacks, and each reads contactCallback at
        // that moment, so the newest contacts request is the one answered.
        contactsManager?.fetchContact(data, object : ContactsManager.OnGetPersonPhoneCallback {
            override fun onContact(name: String, phone: String) {
                contactCallback?.let { call ->
                    val loginData = ContactUserParams(name, phone)
                    val loginInfo = WebCallBackParams()
                    loginInfo.name = loginData.name
                    loginInfo.phone = loginData.phoneNumber
                    // A success answer carries name, phone, an empty key and handleType set to
                    // contactHandleType.
                    loginInfo.key = ""
                    loginInfo.handleType = contactHandleType
                    val result = BaseEventBean<WebCallBackParams>().apply {
                        this.code = CODE_H5_SUCCESS
                        this.message = "成功"
                        this.data = loginInfo
                    }
                    val jsonData = Gson().toJson(result)

                    val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                    WebViewHelper.loadJs(this@CommonWebActivity, mWebView, jsCall)
                }
            }

            // Both error paths answer with CODE_H5_LIMIT and only handleType in the data.
            override fun onError(errorCode: Int) {
                contactCallback?.let { call ->
                    val loginData = JSONObject()
                    try {
                        loginData.put("errorCode", "" + errorCode)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    val loginInfo = WebCallBackParams()
                    loginInfo.handleType = contactHandleType

                    val result = BaseEventBean<WebCallBackParams>().apply {
                        this.code = CODE_H5_LIMIT
                        this.message = "未授权"
                        this.data = loginInfo
                    }
                    val jsonData = Gson().toJson(result)

                    val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)

                    WebViewHelper.loadJs(this@CommonWebActivity, mWebView, jsCall)
                }
            }

            override fun onResult(errorCode: Int, errorMsg: String) {
                contactCallback?.let { call ->

                    val loginData = JSONObject()
                    try {
                        loginData.put("errorCode", "" + errorCode)
                        loginData.put("errorMsg", errorMsg)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val loginInfo = WebCallBackParams()
                    loginInfo.handleType = contactHandleType
                    val result = BaseEventBean<WebCallBackParams>().apply {
                        this.code = CODE_H5_LIMIT
                        this.message = "未授权"
                        this.data = loginInfo
                    }
                    val jsonData = Gson().toJson(result)

                    val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                    WebViewHelper.loadJs(this@CommonWebActivity, mWebView, jsCall)
                }
            }

        })
    }

    //选择联系人结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the contact picker result is handled here; any result other than RESULT_OK, such as
        // a back press, answers H5 with CODE_H5_CANCEL.
        when (requestCode) {
            REQUEST_CODE_CONTACTS -> {
                if (resultCode != Activity.RESULT_OK) {
                    contactCallback?.let { call ->

                        val loginData = WebCallBackParams()
                        loginData.handleType = contactHandleType

                        val result = BaseEventBean<WebCallBackParams>().apply {
                            this.code = CODE_H5_CANCEL
                            this.message = "用户取消操作"
                            this.data = loginData
                        }
                        val jsonData = Gson().toJson(result)

                        val jsCall = WebViewHelper.buildCallbackJs(call.callback, jsonData)
                        WebViewHelper.loadJs(this, mWebView, jsCall)

                    }
                } else {
                    handleContactPick(data)
                }
            }
            else -> {
            }
        }
    }

    //定位
    private var locationCallback: ProtocolJsonData? = null

    /**
     * Maps the permissions refused in a calendar request to a code string for H5. The unqualified
     * calendarPermissions and storagePermissions here are two-entry local arrays, while
     * this.calendarPermissions is the four-entry field used only for the size test.
     */
    private fun getPermissionDeniedType(perms: List<String>): String {
        val calendarPermissions = arrayOf(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR)
        val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        val accessType: String
        when {
            // All four refused: "7" if only calendar has a permanent denial, "5" if only storage
            // has one, "8" if any refused permission is permanent in another way, else "4"; for
            // example, calendar permanently denied and storage refused once gives "7".
            perms.isNotEmpty() && perms.size == this.calendarPermissions.size -> {
                accessType = when {
                    EasyPermissions.somePermissionPermanentlyDenied(this,
                            calendarPermissions.toList())
                            && !EasyPermissions.somePermissionPermanentlyDenied(this,
                            storagePermissions.toList()) -> {
                        "7"
                    }
                    !EasyPermissions.somePermissionPermanentlyDenied(this,
                            calendarPermissions.toList()) &&
                            EasyPermissions.somePermissionPermanentlyDenied(this,
                                    storagePermissions.toList()) -> {
                        "5"
                    }
                    EasyPermissions.somePermissionPermanentlyDenied(this, perms) -> {
                        "8"
                    }
                    else -> {
                        "4"
                    }
                }
            }
            // READ_CALENDAR held and WRITE_EXTERNAL_STORAGE among the refused: "2" if that storage
            // permission is permanently denied, else "1".
            EasyPermissions.hasPermissions(this,
                    calendarPermissions[0]) && perms.contains(storagePermissions[0]) -> {
                accessType = when {
                    EasyPermissions.hasPermissions(this, calendarPermissions[0]) &&
                            EasyPermissions.permissionPermanentlyDenied(this,
                                    storagePermissions[0]) -> {
                        "2"
                    }
                    else -> {

                        "1"
                    }
                }
            }
            else -> {
                // Any other case: "6" if WRITE_EXTERNAL_STORAGE is held and READ_CALENDAR is
                // permanently denied, else "3"; for example, both calendar permissions refused
                // once with storage held gives "3".
                accessType = when {
                    EasyPermissions.hasPermissions(this, storagePermissions[0]) &&
                            EasyPermissions.permissionPermanentlyDenied(this,
                                    calendarPermissions[0]) -> {
                        "6"
                    }
                    else -> {

                        "3"
                    }
                }
            }
        }

        // Every branch assigns accessType, so one of the codes "1" to "8" is always returned.
        return accessType
    }

    /**
     * Clears the shared alive flag after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        sAlive = false
    }

    private fun placeholder(activity: Activity){

    }

}
