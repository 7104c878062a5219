package pp.elvodex.credit.h5.model

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.smtt.sdk.WebView
import com.elvodex.framework.ToastUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.bean.DragonCatPageProps
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.interpreter.events.AbstractEPStrategy.ProtocolJsonData
import com.elvodex.middlemodule.interpreter.events.BaseEventBean
import com.elvodex.middlemodule.interpreter.events.CODE_H5_FAILED
import com.elvodex.middlemodule.interpreter.events.CODE_H5_SUCCESS
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.ActivityHelper
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.webview.WebViewHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pp.product.credit.EventTypeMap
import pp.product.credit.webview.presenter.IX5WebViewPresenter
import pp.product.credit.webview.ui.BaseX5WebActivity
import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.utils.CallPhoneDialogHelper
import pp.elvodex.credit.utils.seaStats.SeaUtils

/**
 * 描述:H5调用原生的JS桥，以"talvinia"注入CommonWebActivity和CommonWebFragment的WebView。
 *
 * A page calls `talvinia.<category>(name, json)`, category and name being a pair that
 * [EventTypeMap] allows (getSomething.getUserInfo, operation.share, routes.web, uiLogic.setTitle…),
 * json a [ProtocolJsonData]: `{"callback": "<page function>", "data": {...}}`. Calls run on the
 * main thread. Operations the web screens handle are posted to them as their EventBus key, and
 * those handlers answer the page; operation.passThrough posts the key the page names (the base-info
 * page's key_refresh_base_info). The rest are done here and answered here, each answer being a
 * [BaseEventBean] handed to the callback. A pair that is not allowed, or that no part of the app
 * does, is answered with CODE_H5_FAILED. The user's login (getUserInfo, getLoginInfo, the answer to
 * login) is handed only to pages on the app's own hosts.
 */
class XDJSBridge private constructor(
        private val activity: Activity?,
        private val fragment: Fragment?,
        private val webView: WebView
) {

    constructor(activity: Activity, webView: WebView) : this(activity, null, webView)

    constructor(fragment: Fragment, webView: WebView) : this(null, fragment, webView)

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Whether the call being handled was answered or handed to a web screen. */
    private var replied = false

    /** The login call waiting for the login flow to end. */
    private var loginCallback: ProtocolJsonData? = null

    private val host: Activity?
        get() = activity ?: fragment?.activity

    init {
        // A login call still waiting when its screen goes (the user left the login) ends with it.
        ((fragment ?: activity) as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        })
    }

    @JavascriptInterface
    fun getSomething(name: String?, json: String?) = dispatch("getSomething", name, json)

    @JavascriptInterface
    fun operation(name: String?, json: String?) = dispatch("operation", name, json)

    @JavascriptInterface
    fun routes(name: String?, json: String?) = dispatch("routes", name, json)

    @JavascriptInterface
    fun uiBehaviors(name: String?, json: String?) = dispatch("uiBehaviors", name, json)

    @JavascriptInterface
    fun uiLogic(name: String?, json: String?) = dispatch("uiLogic", name, json)

    private fun dispatch(category: String, name: String?, json: String?) {
        val request = parse(json)
        mainHandler.post {
            replied = false
            if (EventTypeMap.allowedEvents[Pair(category, name ?: "")] != true || !handle("$category.$name", request)) {
                answer(request, CODE_H5_FAILED, "不支持的方法", null)
            } else if (!replied) {
                answer(request, CODE_H5_SUCCESS, "成功", null)
            }
        }
    }

    private fun parse(json: String?): ProtocolJsonData {
        val request = ProtocolJsonData()
        try {
            val obj = JsonParser.parseString(json ?: "").takeIf { it.isJsonObject }?.asJsonObject
            request.callback = obj?.get("callback")?.takeIf { it.isJsonPrimitive }?.asString
            request.data = obj?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            // Not JSON: a call without callback and data.
        }
        if (request.data == null) {
            request.data = JsonObject()
        }
        return request
    }

    /** Does the operation; false when no part of the app does it. */
    private fun handle(operation: String, request: ProtocolJsonData): Boolean {
        val data = request.data
        when (operation) {
            "getSomething.getUserInfo", "getSomething.getLoginInfo" -> if (ownPage()) answer(request, CODE_H5_SUCCESS, "成功", userInfo()) else return false
            "getSomething.getAuthorization" -> answer(request, CODE_H5_SUCCESS, "成功", AccountHelper.getAuthorizationList())
            "getSomething.getJsFunctionInfo", "getSomething.getUsableFunc" -> answer(request, CODE_H5_SUCCESS, "成功",
                    EventTypeMap.allowedEvents.filterValues { it }.keys.map { "${it.first}.${it.second}" }.sorted())
            "getSomething.getAppInfo" -> post("key_event_device_info", request)
            "getSomething.getContactInfo" -> post("key_get_contactinfo", request)
            "getSomething.getContactByUrl" -> post("key_get_contacturl", request)
            "getSomething.getAntiFraudInfo" -> post("key_event_get_anti_fraut", request)
            "getSomething.getLocationInfo" -> post("key_get_location_info", request)
            "getSomething.getCalendarSwitch" -> post("key_get_calendar_switch", request)
            "operation.verify" -> post(if (string(data, "verifyType") == "ocr") "key_open_ocr" else "key_open_liveness", request)
            "operation.pay" -> post("key_event_pay", request)
            "operation.share" -> post("key_event_share", request)
            "operation.saveAndOpenWechat" -> post("key_save_and_open_weixin", request)
            "operation.logout" -> post("key_event_logout", request)
            "operation.loginSuccess" -> post("key_event_login_success", request)
            "operation.updateCalendar" -> post("key_update_calendar", request)
            "operation.updateApplication" -> post("key_event_update_application", request)
            "operation.passThrough" -> post(string(data, "key") ?: return false, request)
            "operation.login" -> {
                loginCallback = request
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
                ActivityHelper.showLoginActivity(host, data?.get("loginType")?.asInt ?: 0)
                replied = true
            }
            "operation.call" -> CallPhoneDialogHelper.showCallPhoneDialog(host, "tel:" + string(data, "phone"))
            "operation.wechat" -> {
                val opened = host?.let { ActivityHelper.openUrl(it, "weixin://") } ?: false
                answer(request, if (opened) CODE_H5_SUCCESS else CODE_H5_FAILED, if (opened) "成功" else "未安装微信", null)
            }
            "operation.bury" -> SensorsManager.trackJson(string(data, "event") ?: "", data?.get("properties")?.toString() ?: "{}")
            "operation.sendSeaTrack" -> SeaUtils.uploadStats(string(data, "collectType") ?: "", string(data, "mid") ?: "")
            "operation.close" -> host?.finish()
            "operation.back" -> if (webView.canGoBack()) webView.goBack() else host?.finish()
            "routes.web" -> ActivityHelper.openWebView(WebViewParams(string(data, "title") ?: "", string(data, "url") ?: ""))
            "routes.native" -> {
                val path = string(data, "path") ?: return false
                if (path == "/app/page_bind_bankcard" && activity != null) {
                    // The web screen opens the page and answers once a card is bound.
                    post("key_goto_bankcard", request)
                } else {
                    val bundle = Bundle()
                    data?.getAsJsonObject("params")?.entrySet()?.forEach {
                        val value = it.value.asJsonPrimitive
                        // a page's number is an Int extra (productType), anything else a String
                        if (value.isNumber && value.asDouble == value.asInt.toDouble()) bundle.putInt(it.key, value.asInt) else bundle.putString(it.key, value.asString)
                    }
                    RouterUtils.navigate(host, path, bundle)
                }
            }
            "uiBehaviors.toast" -> ToastUtil.showToast(host, string(data, "message"))
            "uiBehaviors.loadingProgress" ->
                if (data?.get("show")?.asBoolean != false) ProgressDialogUtil.showProgressDialog(host) else ProgressDialogUtil.dismissProgressDialog()
            "uiBehaviors.share" -> WebViewHelper.openShare(host, webView, string(data, "url") ?: webView.url)
            "uiLogic.setTitle" -> {
                val view = (activity ?: fragment) as? IX5WebViewPresenter.View ?: return false
                view.setTitle2(string(data, "title") ?: "")
            }
            "uiLogic.baseInfo", "uiLogic.setBackBtnLogic" -> {
                val page = activity as? BaseX5WebActivity ?: return false
                page.setPageProps(Gson().fromJson(data, DragonCatPageProps::class.java))
            }
            "uiLogic.setTopRightBtnLogic" -> {
                val page = activity as? BaseX5WebActivity ?: return false
                page.setRightButton(string(data, "url"), string(data, "icon"), data?.get("show")?.asBoolean ?: false)
            }
            else -> return false
        }
        return true
    }

    private fun post(key: String, request: ProtocolJsonData) {
        replied = true
        EventBus.getDefault().post(EventBusParams(key, request))
    }

    private fun string(data: JsonObject?, key: String): String? =
            data?.get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun userInfo(): Map<String, Any?> = linkedMapOf(
            "isLogin" to AccountHelper.isLogin(),
            "phone" to AccountHelper.getUserPhone(),
            "userId" to AccountHelper.getUserId(),
            "token" to AccountHelper.getUserToken(),
            "userGid" to AccountHelper.getUserGid()
    )

    /** Whether the page is on a host of the app's own servers and pages: only those get the login. */
    private fun ownPage(): Boolean {
        val host = Uri.parse(webView.url ?: "").host ?: return false
        return listOf(HttpUtils.harborServerUrl, HttpUtils.shopServerUrl, HttpUtils.smileServerUrl, HttpUtils.cmsServerUrl,
                HttpUtils.leadingLoanIndexUrl, HttpUtils.leadingPreferablyUrl, HttpUtils.leadingLoanUrl, HttpUtils.leadingBillsUrl)
                .any { Uri.parse(it).host == host }
    }

    private fun answer(request: ProtocolJsonData, code: Int, message: String, data: Any?) {
        replied = true
        val result = BaseEventBean<Any>().apply {
            this.code = code
            this.message = message
            this.data = data
        }
        val jsCall = WebViewHelper.buildCallbackJs(request.callback, Gson().toJson(result))
        WebViewHelper.loadJs(host, webView, jsCall)
    }

    /** Answers a waiting login call when the login flow has logged in. */
    @Subscribe
    fun onEventMainThread(event: EventBusParams) {
        val request = loginCallback ?: return
        if (event.key == "key_login_success") {
            loginCallback = null
            EventBus.getDefault().unregister(this)
            answer(request, CODE_H5_SUCCESS, "成功", if (ownPage()) userInfo() else null)
        }
    }
}
