/*
 * Bootstraps the app through Tinker's application-like delegate. onBaseContextAttached runs first:
 * it installs MultiDex and Tinker, then registers a listener that reports patch events to
 * SensorsManager. onCreate then stops early unless the current process has one specific name. Only
 * in that process does it publish the static instance and initialize networking, shared storage,
 * the helper utilities, the router and logging, in that order. Third-party SDKs start there only
 * when this is not the first launch.
 */
package pp.elvodex.credit

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Process

import androidx.multidex.MultiDex

import com.alibaba.android.arouter.launcher.ARouter
import com.talvinia.ppjidailogutil.PPLogUtil
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.interfaces.BetaPatchListener
import com.tencent.tinker.entry.DefaultApplicationLike
import com.elvodex.framework.network.HttpManager
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.ContextUtil
import com.elvodex.framework.utils.HardwareUtil
import com.elvodex.framework.utils.PathUtil
import com.elvodex.framework.utils.ResourceUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.utils.HttpUtils

import pp.elvodex.credit.utils.AppSdkUtil

class CreditApplication(application: Application?, tinkerFlags: Int, tinkerLoadVerifyFlag: Boolean, applicationStartElapsedTime: Long, applicationStartMillisTime: Long, tinkerResultIntent: Intent?)
    : DefaultApplicationLike(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent) {

    companion object {
        /**
         * Set only in onCreate after the process check passes, so in any other process, or before
         * onCreate, reading it throws UninitializedPropertyAccessException.
         */
        lateinit var mInstance: CreditApplication

    }

    override fun onCreate() {
        super.onCreate()
        val context = application
        // Returning here skips every later step, including setting mInstance, in processes with
        // another name.
        if (!tryCheckProcess(context)) {
            return
        }

        // Must be assigned before the next line, which reads mInstance.application.
        mInstance = this

        HttpManager.getInstance().init(mInstance.application)
        SharedManager.init(context)

        HardwareUtil.init(context)
        ContextUtil.setContext(context)

        initARouter()

        ResourceUtil.init(context)
        PathUtil.init(context)

        // The first argument is true only when HttpUtils reports a non-business environment.
        PPLogUtil.configure(!HttpUtils.isBusinessEnv(), false)
        SystemUtil.initAppInfo(context)
        // On the first start the SDKs stay uninitialized, and this method does not start them
        // later.
        if (!AccountHelper.isFirstStart()) {
            AppSdkUtil.initSdks()
        }
    }

    override fun onBaseContextAttached(base: Context?) {
        super.onBaseContextAttached(base)
        // Runs before any other work here so that classes outside the primary dex can be loaded.
        MultiDex.install(base)
        Beta.installTinker(this)

            // Each callback sends SensorsManager one tagged string built from its argument;
            // download progress is ignored.
            Beta.betaPatchListener = object : BetaPatchListener {
                override fun onPatchReceived(url: String) {
                    SensorsManager.trackTinkerPatch("补丁下载地址：$url")
                }

                override fun onDownloadReceived(downloadedLength: Long, totalLength: Long) {
                }

                override fun onDownloadSuccess(value: String) {
                    SensorsManager.trackTinkerPatch("onDownloadSuccess：$value")
                }

                override fun onDownloadFailure(value: String) {
                    SensorsManager.trackTinkerPatch("onDownloadFailure：$value")
                }

                override fun onApplySuccess(value: String) {
                    SensorsManager.trackTinkerPatch("onApplySuccess：$value")
                }

                override fun onApplyFailure(value: String) {
                    SensorsManager.trackTinkerPatch("onApplyFailure：$value")
                }

                override fun onPatchRollback() {
                    SensorsManager.trackTinkerPatch("onPatchRollback")
                }

            }

    }

    //阿里路由初始化
    private fun initARouter() {
        ARouter.init(application)
    }

    //防止多进程的
    private fun tryCheckProcess(context: Context): Boolean {
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // True only when the current pid belongs to a process named com.sybetro.jmstore, compared
        // ignoring case.
        return manager.runningAppProcesses.any { it.pid == pid && it.processName.equals("com.sybetro.jmstore",true) }
    }


    override fun onTerminate() {
        super.onTerminate()
        // Releases the router set up in initARouter.
        ARouter.getInstance().destroy()
    }
}
