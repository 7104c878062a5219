/*
 * Handles a share result by storing the share code on the activity. Only for code 4 does it also
 * record a copy-link tracking event and answer the web page. That answer carries success or
 * failure from isCopied, with the share code as its message.
 */
package pp.elvodex.credit.h5.view

import com.google.gson.Gson
import com.elvodex.middlemodule.interpreter.events.AbstractEPStrategy
import com.elvodex.middlemodule.interpreter.events.BaseEventBean
import com.elvodex.middlemodule.interpreter.events.CODE_H5_FAILED
import com.elvodex.middlemodule.interpreter.events.CODE_H5_SUCCESS
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import com.elvodex.middlemodule.webview.WebViewHelper
import com.elvodex.thirdplatformmodule.share.ShareManager
import pp.elvodex.credit.h5.model.WebCallBackParams

/**
 * 描述:分享回调
 */
class ShareResultCallback(private val data: AbstractEPStrategy.ProtocolJsonData,
                          private val activity: CommonWebActivity) : ShareManager.Callback {

    override fun onShareResult(shareCode: Int, isCopied: Boolean) {
        CommonWebActivity.setShareCode(activity, shareCode)
        //复制链接埋点
        if (CommonWebActivity.getShareCode(activity) == 4) {
            SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("复制链接结果：$isCopied", "复制链接", "示例商城"))
        } else {
            return
        }

        val call = WebCallBackParams()
        val code = if (isCopied) CODE_H5_SUCCESS else CODE_H5_FAILED
        val result = BaseEventBean<WebCallBackParams>()
        result.code = code
        // Example: shareCode 4 with isCopied false gives code CODE_H5_FAILED and message "4".
        result.message = shareCode.toString()
        result.data = call
        val jsonCallbackSuccess = Gson().toJson(result)
        //回调数据
        val destinationUrl = WebViewHelper.buildCallbackUrl(data.callback, jsonCallbackSuccess)
        WebViewHelper.loadCallbackUrl(activity, CommonWebActivity.getWebView(activity), destinationUrl)
    }
}
