/*
 * Runs registered callbacks each time the app returns to the foreground. It tracks this by
 * counting activities that are started but not yet stopped, using lifecycle callbacks registered
 * on the SDK's application. Registration happens in the object's initializer, so
 * CMSSDKManager.application must already be set when ApplicationMonitor is first accessed.
 */
package com.talvinia.cms.download.monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.common.LogUtils

/**
 * Application控制器，对一些调用机制进行统一调配
 */
object ApplicationMonitor {
    /**
     * 是否已经有Activity启动过
     */
    var hasStartedBefore = false
    /**
     * 记录有多少Activity即将展示
     */
    var startedActivityCount = 0
    /**
     * 待执行的程序回朝前台的监听对象
     */
    val foregroundCallbacks = ArrayList<() -> Unit>()

    init {
        CMSSDKManager.application!!.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Example: on launch the count goes to 1, but hasStartedBefore is still false, so
                // no callbacks run. Pressing home drops the count to 0. Coming back raises it to 1
                // with the flag set, so the callbacks run.
                ++startedActivityCount
                LogUtils.d("LifeCycle", "onActivityStarted mFinalCount = $startedActivityCount")

                if (startedActivityCount == 1 && hasStartedBefore) {
                    //需要在App切前台时，自动做一些事情
                    foregroundCallbacks.forEach { it.invoke() }
                }
                //标记已启动过，之后再回到前台时才执行回调
                hasStartedBefore = true
            }

            override fun onActivityStopped(activity: Activity) {
                --startedActivityCount
                LogUtils.d("LifeCycle", "onActivityStopped mFinalCount = $startedActivityCount")
                if (startedActivityCount == 0) {

                }
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }
        })
    }

    /**
     * 添加监听切回前台的回调
     */
    fun addForegroundCallback(callback: () -> Unit) {
        // Callbacks are never removed, so each one runs on every later return to the foreground.
        foregroundCallbacks.add(callback)
    }
}
