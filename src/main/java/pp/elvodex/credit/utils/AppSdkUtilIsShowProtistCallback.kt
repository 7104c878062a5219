/*
 * Handles the feature request's reply. On success it records the server's homePageState both as a
 * tracking event and in the "feature" preference. On failure it tracks the error code and message
 * and stores 1 in "feature".
 */
package pp.elvodex.credit.utils

import com.elvodex.framework.share.SharedManager
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import pp.elvodex.credit.splash.bean.FeatureResp

class AppSdkUtilIsShowProtistCallback : IHttpBizCallBack<Any?>() {

    override fun onSuccess(requestCode: Int, response: Any?) {
        // The cast is unchecked, so the content is only typed as FeatureResp because of the
        // TypeToken used when the request was posted.
        val content =
            response as BaseLoanResp<FeatureResp>
        saveHomePageState(requestCode, content);
    }

     fun saveHomePageState(requestCode: Int, response: BaseLoanResp<FeatureResp>){
        // When content is null, nothing is tracked or stored, and "feature" keeps the 1 written
        // before the request.
        response.content?.run {
            SensorsManager.trackObject(
                "Submit_data_process_v33_huayajq",
                SubmitDataStatusBean("显示界面为："+homePageState,"下载","示例商城")
            )
            SharedManager.put2("feature",homePageState)
        }
    }

    override fun onFailure(s: String?, errorCode: Int) {
        SensorsManager.trackObject(
            "Submit_data_process_v33_huayajq",
            SubmitDataStatusBean("失败 错误码 ："+errorCode+" 错误信息 ："+s,"下载","示例商城")
        )
        // Falls back to the same default of 1 that AppSdkUtil writes before sending.
        SharedManager.put2("feature",1)

    }
}
