/*
 * Reports to the web page whether requested permissions were granted. The object is itself a
 * (Boolean) -> Unit, so it can be passed where a plain callback is expected, and invoke forwards
 * to respondPermissionResult. Both outcomes send an empty WebCallBackParams, so the page tells
 * them apart only by code and message.
 */
package pp.elvodex.credit.h5.view

import com.google.gson.Gson
import com.elvodex.middlemodule.interpreter.events.AbstractEPStrategy
import com.elvodex.middlemodule.interpreter.events.BaseEventBean
import com.elvodex.middlemodule.interpreter.events.CODE_H5_FAILED
import com.elvodex.middlemodule.interpreter.events.CODE_H5_SUCCESS
import com.elvodex.middlemodule.webview.WebViewHelper
import pp.elvodex.credit.h5.model.WebCallBackParams

/**
 * 描述:将权限申请结果回调给H5
 */
class AllPermissionsResultCallback(private val data: AbstractEPStrategy.ProtocolJsonData, private val activity: CommonWebActivity) : (Boolean) -> Unit {

    override fun invoke(isGot: Boolean) {
        respondPermissionResult(isGot)
    }

    fun respondPermissionResult(isGot: Boolean) {
        val webView = CommonWebActivity.getWebView(activity)
        // The reply is posted to the WebView's queue; if getWebView returns null, the safe call
        // skips the whole block and the page is never answered.
        webView?.post {
            // Granted maps to CODE_H5_SUCCESS with "成功", and denied maps to CODE_H5_FAILED with
            // "失败".
            if (isGot) {
                val call = WebCallBackParams()
                val result = BaseEventBean<WebCallBackParams>()
                result.code = CODE_H5_SUCCESS
                result.message = "成功"
                result.data = call
                val jsonCallbackSuccess = Gson().toJson(result)
                //回调数据
                val destinationUrl = WebViewHelper.buildCallbackUrl(data.callback, jsonCallbackSuccess)
                // The WebView is looked up again here instead of reusing the webView captured
                // above.
                WebViewHelper.loadCallbackUrl(activity, CommonWebActivity.getWebView(activity), destinationUrl)
            } else {
                val destinationUrl: String
                val call = WebCallBackParams()
                val result = BaseEventBean<WebCallBackParams>()
                result.code = CODE_H5_FAILED
                result.message = "失败"
                result.data = call
                val jsonCallbackSuccess = Gson().toJson(result)
                //回调数据
                destinationUrl = WebViewHelper.buildCallbackUrl(data.callback, jsonCallbackSuccess)
                WebViewHelper.loadCallbackUrl(activity, CommonWebActivity.getWebView(activity), destinationUrl)
            }
        }
    }
}
