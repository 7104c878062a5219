/*
 * Forwards a payment result from PayManager to the web page. The PayResult rides inside
 * WebCallBackParams.payMessage, is wrapped in a BaseEventBean and serialized by Gson, then loaded
 * as the URL built from data.callback.
 */
package pp.elvodex.credit.h5.view

import com.google.gson.Gson
import com.elvodex.middlemodule.interpreter.events.AbstractEPStrategy
import com.elvodex.middlemodule.interpreter.events.BaseEventBean
import com.elvodex.middlemodule.interpreter.events.CODE_H5_SUCCESS
import com.elvodex.middlemodule.webview.WebViewHelper
import com.elvodex.thirdplatformmodule.pay.PayManager
import com.elvodex.thirdplatformmodule.pay.PayResult
import pp.elvodex.credit.h5.model.WebCallBackParams

/**
 * 类描述:支付回调
 */
class PayResultCallback(private val data: AbstractEPStrategy.ProtocolJsonData,
                        private val activity: CommonWebActivity) : PayManager.PayCallback {

    override fun onPayResult(payMessage: PayResult) {
        val paramsWeb = WebCallBackParams()
        paramsWeb.payMessage = payMessage
        val destinationUrl: String
        val result = BaseEventBean<WebCallBackParams>()
        // The code is CODE_H5_SUCCESS and the message empty whatever the payment outcome, so the
        // page must read payMessage to learn how the payment went.
        result.code = CODE_H5_SUCCESS
        result.message = ""
        result.data = paramsWeb
        val jsonCallbackSuccess = Gson().toJson(result)
        //回调数据
        destinationUrl = WebViewHelper.buildCallbackUrl(data.callback, jsonCallbackSuccess)
        // Unlike the permission and entrance callbacks, this does not post onto the WebView first.
        WebViewHelper.loadCallbackUrl(activity, CommonWebActivity.getWebView(activity), destinationUrl)
    }
}
