/*
 * Shows a web page in a fragment, loads it once when the fragment first resumes, and answers the
 * page's calendar requests through JavaScript callbacks. The URL and title flag come from routing
 * injection, then from the fragment arguments in onCreate. onViewCreated sets up the title bar,
 * and onResume calls loadPage, which checks the network, loads the URL or a default, and shows a
 * progress dialog. Event-bus messages drive the calendar flow: a switch query gets an immediate
 * reply, while an update request is stored until a later grant or reject event sends its reply.
 * The page calls native code through a bridge object that onWebReady registers.
 */
package pp.elvodex.credit.h5.view

import android.Manifest
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.elvodex.credit.R
import com.elvodex.framework.ToastUtil
import com.elvodex.framework.utils.NetworkUtil
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.interpreter.events.AbstractEPStrategy.ProtocolJsonData
import com.elvodex.middlemodule.interpreter.events.BaseEventBean
import com.elvodex.middlemodule.interpreter.events.CODE_H5_FAILED
import com.elvodex.middlemodule.interpreter.events.CODE_H5_SUCCESS
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.ProgressDialogUtil
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.webview.WebViewHelper
import com.elvodex.middlemodule.widget.TitleBar
import pp.product.credit.webview.ui.BaseX5WebFragment
import pp.elvodex.credit.h5.model.WebCallBackParams
import pp.elvodex.credit.h5.model.XDJSBridge
import pp.elvodex.credit.utils.calendar.CalendarManager
import pp.elvodex.credit.utils.seaStats.SeaUtils
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * 功能简述:webView Fragment
 */
@Route(path = "page_common_web_fragment")
class CommonWebFragment : BaseX5WebFragment(), TitleBar.OnBackButtonClickListener {
    /**
     * onCreate overwrites this with the argument value, or an empty string if there is none, so it
     * is set before onResume lets loadPage read it; releaseWebView turns an empty value into the
     * default URL.
     */
    @Autowired(name = webUrlKey)
    lateinit var mUrl: String
    /**
     * Only routing injection under barPaddingKey fills this.
     */
    @JvmField
    @Autowired(name = barPaddingKey)
    var barPadding = 0
    /**
     * 标题栏可见
     */
    @Autowired(name = withTitleKey)
    @JvmField
    var mWithTitle = true

    /**
     * Makes onResume load the page only once; the refresh event sets it back to false, so the next
     * onResume loads the page again.
     */
    private var urlIsLoad = false
    /**
     * 日历相关变量数据
     */
    private var calendarStructBeanJson: ProtocolJsonData? = null
    /**
     * Holds the pending calendar update request from the permission request until the grant or
     * reject event, which reply to the page callback it names.
     */
    private var calendarOperateProtocolJsonData: ProtocolJsonData? = null
    //需要的权限
    private val mPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
           Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    /**
     * Assigned in initTitleBar during onViewCreated; calling setTitle2 before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTitleBar: TitleBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Reading the arguments directly replaces any value routing injected, so the arguments
        // take precedence.
        mUrl = args?.getString(webUrlKey) ?: ""
        // With no arguments or no such key, the current value stays in place, which is true unless
        // injection changed it.
        mWithTitle = args?.getBoolean(withTitleKey, mWithTitle) ?: mWithTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTitleBar(view)
        if (mWithTitle) {
            mTitleBar.visibility= View.VISIBLE
        } else {
            mTitleBar.visibility = View.GONE
        }
    }

    private fun initTitleBar(parentRootView: View) {
        mTitleBar = parentRootView.findViewById(R.id.title_bar)
        mTitleBar.setOnBackButtonClickListener(this)
        mTitleBar.setShowRightImageButton(false)
        mTitleBar.setCloseButtonVisible(false)
        // The back button starts hidden; setTitle2 shows it once the web view has history.
        mTitleBar.hideBackBtn()
    }

    override fun setTitle2(title: String) {
        mTitleBar.setTitle(title)
        // Runs when a page title arrives, so the back button reflects the history of the page just
        // loaded.
        if (webView != null && webView!!.canGoBack()) mTitleBar.showBackBtn() else mTitleBar.hideBackBtn()
    }

    override fun onBackButtonClick() {
        // The result is ignored here, so a back click with no web history does nothing.
        bindWebViewClient()
    }

    /**
     * 网页可后退时后退
     * @return 为true，表示在该页面完成返回逻辑即可，为false，表示需要返回上一级
     */
    fun bindWebViewClient(): Boolean {
        // Returns true only when it actually went back; false means there is no web view or no
        // history, and the caller must handle back itself.
        if (webView == null) return false
        val backAvailable = webView?.canGoBack()
        if (backAvailable != null && backAvailable) {
            webView?.goBack()
        }
        return backAvailable ?: false
    }

    //url为空时使用默认地址
    private fun releaseWebView(): String? = if (mUrl.isNullOrEmpty()) HttpUtils.leadingPreferablyUrl else mUrl

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Pairs pause and resume with visibility, so a fragment hidden in a pager stops its page's
        // work and starts it again when shown.
        if (isVisibleToUser) {
            webView?.onResume()
            webView?.resumeTimers()
        } else {
            webView?.onPause()
            webView?.pauseTimers()
        }
    }

    override fun onResume() {
        super.onResume()
        // Later resumes load nothing unless "key_refresh_repayment" has cleared the flag.
        if (!urlIsLoad) {
            urlIsLoad = true
            loadPage()
        }
        //开发环境，才启用远程web调试
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            // Remote debugging is on for both the system and X5 web views whenever the environment
            // is not the business one.
            android.webkit.WebView.setWebContentsDebuggingEnabled(!HttpUtils.isBusinessEnv())
            com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(!HttpUtils.isBusinessEnv())
        }
    }

    override fun onEventMainThread(eventBean: EventBusParams?) {
        super.onEventMainThread(eventBean)
        // A null event gives a null key and falls to the empty else branch.
        when (eventBean?.key) {
            "key_refresh_repayment" -> {
                urlIsLoad = false
            }
            "key_get_calendar_switch" -> {
                // The object must be a ProtocolJsonData; a null or other type makes this cast
                // throw.
                calendarStructBeanJson = eventBean?.`object` as ProtocolJsonData
                calendarStructBeanJson?.let { json ->
                    CalendarManager.isNeedOpenCalendarSwitch {
                        // post queues the reply on the view's UI thread, whichever thread
                        // CalendarManager calls back on.
                        webView?.post {
                            // Both replies carry the success code; only open, 1 or 0, tells the
                            // page whether to show its entry.
                            if (it) {
                                val callBackParams = WebCallBackParams()
                                callBackParams.open = 1
                                val result = BaseEventBean<WebCallBackParams>()
                                result.code = CODE_H5_SUCCESS
                                result.message = "请打开入口"
                                result.data = callBackParams
                                // Builds a script that calls the page function named by
                                // json.callback with the serialized result, and runs it in this
                                // web view.
                                val data = WebViewHelper.buildCallbackScript(json.callback, Gson().toJson(result))
                                WebViewHelper.loadScript(activity, webView, data)
                            } else {
                                val callBackParams = WebCallBackParams()
                                callBackParams.open = 0
                                val result = BaseEventBean<WebCallBackParams>()
                                result.code = CODE_H5_SUCCESS
                                result.message = "请关闭入口"
                                result.data = callBackParams
                                val data = WebViewHelper.buildCallbackScript(json.callback, Gson().toJson(result))
                                WebViewHelper.loadScript(activity, webView, data)
                            }

                        }
                    }

                }
            }
            "key_repayment_click" -> SeaUtils.uploadStats("10008", "APPDEV01")
            "key_update_calendar" -> {//请求日历权限
                calendarOperateProtocolJsonData = eventBean?.`object` as ProtocolJsonData
                // The reply waits for the permission outcome, which arrives later as
                // "fragment_calendar_grand" or "fragment_calendar_reject".
                requestPermission()
            }
            "fragment_calendar_grand" -> {//有权限
                // A grant with no stored request is ignored.
                val json = calendarOperateProtocolJsonData ?: return
                CalendarManager.operateCalendar(true, true) { aBoolean ->
                    webView?.post {
                        // The operation's boolean picks the success or failure code; data is an
                        // empty WebCallBackParams either way.
                        if (aBoolean) {//成功
                            val callBackParams = WebCallBackParams()
                            val result = BaseEventBean<WebCallBackParams>()
                            result.code = CODE_H5_SUCCESS
                            result.message = "成功"
                            result.data = callBackParams
                            val data = WebViewHelper.buildCallbackScript(json.callback, Gson().toJson(result))
                            WebViewHelper.loadScript(activity, webView, data)
                        } else {
                            val callBackParams = WebCallBackParams()
                            val result = BaseEventBean<WebCallBackParams>()
                            result.code = CODE_H5_FAILED
                            result.message = "失败"
                            result.data = callBackParams
                            val data = WebViewHelper.buildCallbackScript(json.callback, Gson().toJson(result))
                            WebViewHelper.loadScript(activity, webView, data)
                        }
                    }
                }
            }
            "fragment_calendar_reject" -> {//没有权限
                // The toast is shown even without a stored request, but the page gets a reply only
                // when one exists.
                ToastUtil.showToast(activity, "请开启访问日历相关权限")
                val json = calendarOperateProtocolJsonData
                if (json != null) {
                    val callBackParams = WebCallBackParams()
                    val result = BaseEventBean<WebCallBackParams>()
                    result.code = CODE_H5_FAILED
                    result.message = "请开通相关权限"
                    result.data = callBackParams
                    val data = WebViewHelper.buildCallbackScript(json.callback, Gson().toJson(result))
                    WebViewHelper.loadScript(activity, webView, data)
                }
            }
            else -> {
            }
        }
    }

    private fun requestPermission() {
        // The request goes through the activity on top of StackManager's stack, with no rationale
        // dialog; permissionRequestCode lets the result handler recognise it.
        EasyPermissions.requestPermissions(PermissionRequest.Builder(StackManager.getInstance().currentActivity(), permissionRequestCode,
            *mPermissions)
            .setShouldShowRationaleDialog(false)
            .build())
    }

    private fun reload() {
        loadPage()
    }

    /**
     * WebView加载url
     */
    private fun loadPage() {
        // When offline, only the exception view is shown. onResume has already set urlIsLoad, so
        // the next resume does not retry; bindWebChromeClient is the retry path.
        if (!NetworkUtil.isNetworkConnected()) {
            exceptionView?.visibility = View.VISIBLE
            return
        } else {
            exceptionView?.visibility = View.GONE
        }
        webView?.loadUrl(releaseWebView())
        // hideLoading dismisses this dialog.
        ProgressDialogUtil.showProgressDialog(activity)
    }

    fun bindWebChromeClient() {
        // Retry entry: when still offline it shows a toast and leaves the exception view as it is.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.showToast(context, "网络异常，请检查是否连接网络")
            return
        }
        reload()
    }

    override fun onWebReady() {
        // If webView is null, the bridge is null and the safe call skips the registration.
        val xdjsBridge = webView?.let { XDJSBridge(this, it) }
        // Page scripts reach the bridge methods under the name "talvinia".
        webView?.addJavascriptInterface(xdjsBridge, "talvinia")
    }

    override fun setLoadProgress(progress: Int) {
        progressBar?.progress = progress
    }

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
        // Starting at 10 makes the bar visibly non-empty before the first progress callback.
        progressBar?.progress = 10
    }

    override fun hideLoading() {
        progressBar?.visibility = View.GONE
        ProgressDialogUtil.dismissProgressDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHideCustomView() {}
    override fun onConsoleMessage(consoleMessage: ConsoleMessage) {}
    override fun showUrl(url: String) {}
    override fun onPageFinished(url: String) {}
    override fun getLayoutId(): Int {
        // The layout comes from another module's R class.
        return com.sybetro.jmstore.R.layout.fragment_common_web
    }
    companion object {
        const val webUrlKey = "web_url"
        const val withTitleKey = "with_title"
        const val barPaddingKey = "bar_padding"
        const val initialState = 1
        /**
         * The permission request is sent with this code.
         */
        const val permissionRequestCode = 1102
    }
}
