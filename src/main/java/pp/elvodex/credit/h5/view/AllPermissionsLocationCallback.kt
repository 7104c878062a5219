/*
 * Answers a location request from the web page once a location result arrives, sending back
 * province, city and district. The result is first recorded with SensorsManager and SeaUtils, then
 * wrapped as a success BaseEventBean and turned into JSON by Gson. It is then handed, with the
 * page's callback name from data, to WebViewHelper, which builds the callback URL and loads it in
 * the activity's WebView.
 */
package pp.elvodex.credit.h5.view

import com.google.gson.Gson
import com.elvodex.framework.share.SharedManager
import com.elvodex.middlemodule.interpreter.events.AbstractEPStrategy
import com.elvodex.middlemodule.interpreter.events.BaseEventBean
import com.elvodex.middlemodule.interpreter.events.CODE_H5_SUCCESS
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.webview.WebViewHelper
import com.elvodex.thirdplatformmodule.baidu.LocationCallback
import com.elvodex.thirdplatformmodule.baidu.LocationResultInfo
import pp.elvodex.credit.h5.model.WebCallBackParams
import pp.elvodex.credit.utils.seaStats.SeaUtils

/**
 * 描述:定位回调，接收到定位结果时将省市区数据回调到h5页面
 */
class AllPermissionsLocationCallback(private val data: AbstractEPStrategy.ProtocolJsonData, private val activity: CommonWebActivity) : LocationCallback {

    override fun onLocationResult(info: LocationResultInfo?) {
        // A null result ends here, so the page gets no callback at all.
        if (info == null) {
            return
        }
        SensorsManager.trackObject("location_sdk_end", info)
        SeaUtils.uploadStats("GETLOCATION", "LOC01")

        // The three fields come from SharedManager under these keys, not from info, which is only
        // used for tracking.
        val h5 = WebCallBackParams()
        h5.province = SharedManager.getString2("province")
        h5.city = SharedManager.getString2("city")
        h5.district = SharedManager.getString2("district")
        val result = BaseEventBean<WebCallBackParams>()
        result.code = CODE_H5_SUCCESS
        result.message = "成功"
        result.data = h5
        val jsonCallbackSuccess = Gson().toJson(result)
        //回调数据
        val destinationUrl = WebViewHelper.buildCallbackUrl(data.callback, jsonCallbackSuccess)
        WebViewHelper.loadCallbackUrl(activity, CommonWebActivity.getWebView(activity), destinationUrl)
    }

}
