/*
 * Initialises the app's third-party SDKs in one fixed sequence from the application instance: the
 * X5 web core, device info and CMS, analytics, device identifiers, one-key login, WeChat sharing
 * and the crash reporter. It then registers the background tracker and sets the channel. Finally
 * it reports a tracking event and posts the feature request. The request's reply is handled by
 * AppSdkUtilIsShowProtistCallback, typed through AppSdkUtilIsShowProtistTypeToken, and it
 * overwrites the "feature" preference written just before the request.
 */
package pp.elvodex.credit.utils

import android.content.Context
import com.facebook.stetho.Stetho
import com.talvinia.ppjidailogutil.PPLogUtil
import com.tencent.bugly.Bugly
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.elvodex.framework.network.bean.BaseReq
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.HardwareUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.SubmitDataStatusBean
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.bean.BaseLoanResp
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.thirdplatformmodule.shanyan.SYCallback
import com.elvodex.thirdplatformmodule.shanyan.SYManager
import com.elvodex.thirdplatformmodule.share.ShareManager
import pp.elvodex.credit.CreditApplication
import pp.elvodex.credit.cms.manager.Cms2Manager

object AppSdkUtil {

    private const val FEATURE_DEBUG_ENV_APP_ID = "YOUR_SHANYAN_APP_ID"
    /**
     * Held in a field so the helper that loads device identifiers outlives initMiit.
     */
    private var miitHelper: MiitHelper? = null

    /**
     * 初始化第三方工具
     */
    fun initSdks() {

        val application = CreditApplication.mInstance.application

        initTBS()


        // Device info is initialised before the crash reporter reads getDeviceInfo() below.
        SystemUtil.initDeviceInfo()
        Cms2Manager.getInstance().initCms(application);

        SensorsManager.init(application)
        initMiit()
        SYManager.setDebugMode(false)
        initSYSdk(application)

        initShare()

        // Both branches configure the crash reporter the same way except for the app id. Only the
        // non-business branch also enables Stetho.
        if (HttpUtils.isBusinessEnv()) {
            //配置 bugly
            Bugly.setIsDevelopmentDevice(application, false)
            Bugly.setAppChannel(application, SystemUtil.getAppInfo().channel)
            Bugly.init(application, "YOUR_BUGLY_RELEASE_APP_ID", false)
            // The user is tagged with the hashed phone held by SensorsManager, which was
            // initialised a few lines earlier.
            CrashReport.setUserId(application, SensorsManager.hashedPhone)
            // If device info is still null, the deviceID field is recorded as "unknown" instead of
            // throwing.
            CrashReport.putUserData(
                application,
                "deviceID",
                if (SystemUtil.getDeviceInfo() == null) "unknown" else SystemUtil.getDeviceInfo().deviceId
            )
        } else {
            Bugly.setIsDevelopmentDevice(application, false)
            Bugly.setAppChannel(application, SystemUtil.getAppInfo().channel)
            Bugly.init(application, "YOUR_BUGLY_TEST_APP_ID", false)
            CrashReport.setUserId(application, SensorsManager.hashedPhone)
            CrashReport.putUserData(
                application,
                "deviceID",
                if (SystemUtil.getDeviceInfo() == null) "unknown" else SystemUtil.getDeviceInfo().deviceId
            )
            //配置 FaceBook
            Stetho.initializeWithDefaults(application);
        }
        BackgroundUtil.register(application)
        // The channel resolved by HuaweiChannelUtil replaces the channel already given to the
        // crash reporter. The crash reporter keeps the value from getAppInfo().
        SystemUtil.setChannel(HuaweiChannelUtil.resolveChannel(application))
        // Runs last so that analytics and the HTTP layer have been set up before the event and the
        // request are sent.
        reportSubmitStatus();
    }

    /**
     * Request body for the feature call. It carries only the app's versionName in v, plus whatever
     * BaseReq adds.
     */
    data class FeatureBean(val v: String) : BaseReq()

    private fun initSYSdk(context: Context) {
        /**
         * The same variable holds the start time and is then overwritten with the elapsed
         * milliseconds when the callback fires. For example, a start of 1000 and a callback at
         * 1250 logs 250ms.
         */
        var startTime: Long = System.currentTimeMillis()

        // 初始化
        SYManager.init(context, FEATURE_DEBUG_ENV_APP_ID, object : SYCallback {
            override fun onResult(code: Int, result: String?) {
                startTime = System.currentTimeMillis() - startTime
                PPLogUtil.logDebug(
                    "SYManager",
                    "初始化 ---- 耗时 ==> " + startTime + "ms ---- code ==> " + code + " ---- result ==> " + result
                )
            }
        })

    }

    private fun initTBS() {
        val preInitCallback = object : QbSdk.PreInitCallback {

            override fun onViewInitFinished(arg0: Boolean) {
            }

            override fun onCoreInitFinished() {
            }
        }
        // X5 initialisation is skipped if the core is already initialised. Both callback hooks are
        // empty, so completion is not awaited or observed.
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.initX5Environment(CreditApplication.mInstance.application, preInitCallback);
        }
    }

    private fun initMiit() {
        // Fills HardwareUtil's udid, oaid, vaid and aaid asynchronously whenever the helper
        // reports them. Readers of those fields before that point see their prior values.
        miitHelper = MiitHelper(MiitHelper.AppIdsUpdater { udid: String, oaid: String, vaid: String, aaid: String ->
            HardwareUtil.udid = udid
            HardwareUtil.oaid = oaid
            HardwareUtil.vaid = vaid
            HardwareUtil.aaid = aaid
        })
        miitHelper?.loadAppIds(CreditApplication.mInstance.application)
    }

    private fun initShare() {
        ShareManager.getInstance()
            .registerWx(
                CreditApplication.mInstance.application,
                "YOUR_WECHAT_APP_ID"
            )
    }
    /**
     * 上传埋点
     * **/

    private fun reportSubmitStatus() {
        SensorsManager.trackObject(
            "Submit_data_process_v33_huayajq",
            SubmitDataStatusBean("非应用商店下载","下载","示例商城")
        )
        // Sets feature to 1 before the request, so a default exists even while the reply is
        // pending or if it never arrives.
        SharedManager.put2("feature",1)
        // The TypeToken supplies the generic response type for parsing, and the callback decides
        // the final feature value.
        HttpmanagerImpl.getInstance2().getManager().postRequestWithType(
            HttpUtils.featureUrl, FeatureBean(SystemUtil.getAppInfo().versionName), BaseLoanResp::class.java,
            AppSdkUtilIsShowProtistTypeToken().type, AppSdkUtilIsShowProtistCallback()
        )
    }

}
