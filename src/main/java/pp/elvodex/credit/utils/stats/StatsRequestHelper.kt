package pp.elvodex.credit.utils.stats

import android.os.Handler
import android.os.Looper
import android.provider.Settings

import com.elvodex.framework.network.bean.BaseResp
import com.elvodex.framework.utils.ContextUtil
import com.elvodex.framework.utils.HardwareUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.network.IHttpBizCallBack
import com.elvodex.middlemodule.utils.HttpUtils

import pp.elvodex.credit.utils.stats.req.StatsReq
import pp.elvodex.credit.utils.stats.request.StatsRequest

/**
 * Builds one behaviour report (the collect type, the user and device values, the installed apps
 * when asked) and sends it through StatsRequest after intervalTime milliseconds.
 */
class StatsRequestHelper {

    fun startRequest(
        type: String,
        isAppNames: Boolean,
        intervalTime: Int,
        targetStr: String? = null,
        autoPlatformReport: Boolean = true
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            StatsRequest().send(buildReq(type, isAppNames, targetStr, autoPlatformReport), object : IHttpBizCallBack<BaseResp?>() {
                override fun onSuccess(errorCode: Int, resultData: BaseResp?) {}
                override fun onFailure(resultErrorMsg: String?, errorStatus: Int) {}
            })
        }, intervalTime.toLong())
    }

    fun buildReq(type: String, isAppNames: Boolean, targetStr: String?, autoPlatformReport: Boolean): StatsReq {
        val context = ContextUtil.getContext()
        val data = StatsReq.Data().apply {
            collectType = type
            userId = AccountHelper.getUserId()
            phone = AccountHelper.getUserPhone()
            distinctId = targetStr
            androidId = HardwareUtil.getAndroidId()
            setsUdid(HardwareUtil.udid)
            setsOaid(HardwareUtil.oaid)
            setsVaid(HardwareUtil.vaid)
            setsAaid(HardwareUtil.aaid)
            devFingerprint = HardwareUtil.getDeviceId()
            utmSource = SystemUtil.getAppInfo()?.channel
            root = if (SystemUtil.getDeviceInfo()?.rooted == true) 1 else 0
            isUsbDebug = Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
            isOnlyGetData = !autoPlatformReport
            if (isAppNames) {
                val pm = context.packageManager
                appNames = pm.getInstalledApplications(0).joinToString(",") { pm.getApplicationLabel(it).toString() }
            }
        }
        return StatsReq().apply {
            val business = HttpUtils.isBusinessEnv()
            merchant = if (business) StatsReq.PROD_MERCHANT else StatsReq.TEST_MERCHANT
            production = if (business) StatsReq.PROD_PRODUCTION else StatsReq.TEST_PRODUCTION
            eid = type
            pushTime = System.currentTimeMillis()
            this.data = data
        }
    }
}
