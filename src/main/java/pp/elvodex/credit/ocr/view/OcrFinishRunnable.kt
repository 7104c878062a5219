/*
 * Runs two seconds after the screen shows the "提交成功" toast. It records three tracking events,
 * posts "key_yx_ocr_finish" on EventBus so listeners learn the ID scan finished, then finishes
 * IdCardScanPrepareYxActivity through StackManager; as an object, every post reuses the same
 * instance.
 */
package pp.elvodex.credit.ocr.view

import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.OauthResultCallbackBean
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import com.elvodex.middlemodule.utils.StackManager

import org.greenrobot.eventbus.EventBus

internal object OcrFinishRunnable : Runnable {
    override fun run() {
        SensorsManager.trackObject("Submit_data_process_v33_huayajq",
                SubmitDataStatusBean("OCR_Haze", "身份信息", "示例产品"))
        SensorsManager.trackObject("Submit_data_process_v33_huayajq", SubmitDataStatusBean("保存授信数据到haze成功", "身份信息", "示例产品"))
        SensorsManager.trackObject("Oauth_result_callback_huayajq",
                OauthResultCallbackBean("1", "身份信息", "商汤", "示例产品"))
        EventBus.getDefault().post(EventBusParams("key_yx_ocr_finish", ""))
        StackManager.getInstance().finishActivity(IdCardScanPrepareYxActivity::class.java)
    }
}
