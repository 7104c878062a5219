/*
 * Tells the web page whether an entrance should be shown, driven by a Boolean the caller passes
 * in. Like the permission callback, the object doubles as a (Boolean) -> Unit, and invoke forwards
 * to respondEntranceResult, which posts the reply onto the WebView. Each branch fills a
 * WebCallBackParams and wraps it in a BaseEventBean. It then serializes it with Gson and loads the
 * URL built from data.callback.
 */
package pp.elvodex.credit.h5.view

import com.google.gson.Gson
import com.elvodex.middlemodule.interpreter.events.AbstractEPStrategy
import com.elvodex.middlemodule.interpreter.events.BaseEventBean
import com.elvodex.middlemodule.interpreter.events.CODE_H5_SUCCESS
import com.elvodex.middlemodule.webview.WebViewHelper
import pp.elvodex.credit.h5.model.WebCallBackParams

/**
 * 描述:将入口开启状态回调给H5
 */
class EntranceResultCallback(private val data: AbstractEPStrategy.ProtocolJsonData, private val activity: CommonWebActivity) : (Boolean) -> Unit {

    override fun invoke(isOpen: Boolean) {
        respondEntranceResult(isOpen)
    }

    fun respondEntranceResult(isOpen: Boolean) {
        val webView = CommonWebActivity.getWebView(activity)
        // With no WebView, the safe call skips everything and no answer is sent.
        webView?.post {
            // The code is success either way, and the page must read open. True sends open = 1
            // with a message asking to open the entrance. False sends open = 0 asking to close it.
            if (!isOpen) {
                val paramsWeb = WebCallBackParams()
                // Only open and the message differ between the branches; every other
                // WebCallBackParams field keeps the value a fresh instance starts with.
                paramsWeb.open = 0
                val destinationUrl: String
                val result = BaseEventBean<WebCallBackParams>()
                result.code = CODE_H5_SUCCESS
                result.message = "请关闭入口"
                result.data = paramsWeb
                val jsonCallbackSuccess = Gson().toJson(result)
                //回调数据
                destinationUrl = WebViewHelper.buildCallbackUrl(data.callback, jsonCallbackSuccess)
                // The WebView is fetched again inside the posted block rather than taken from the
                // captured variable.
                WebViewHelper.loadCallbackUrl(activity, CommonWebActivity.getWebView(activity), destinationUrl)
            } else {
                val paramsWeb = WebCallBackParams()
                paramsWeb.open = 1
                val destinationUrl: String
                val result = BaseEventBean<WebCallBackParams>()
                result.code = CODE_H5_SUCCESS
                result.message = "请打开入口"
                result.data = paramsWeb
                val jsonCallbackSuccess = Gson().toJson(result)
                //回调数据
                destinationUrl = WebViewHelper.buildCallbackUrl(data.callback, jsonCallbackSuccess)
                WebViewHelper.loadCallbackUrl(activity, CommonWebActivity.getWebView(activity), destinationUrl)
            }
        }
    }
}
