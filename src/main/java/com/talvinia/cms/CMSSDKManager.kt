/*
 * Holds the app context and SDK config, checks the config, and runs startup work in a fixed order.
 * That work is the AB test fetch, the main-thread Handler, the observer receiver, the device info
 * and the template downloader. After that it hands page, setting, template and router calls on to
 * other managers. Most methods need init to have run first, because application and sdkConfig are
 * lateinit. Posting before init does nothing, since the Handler is still null. Page delegates are
 * held as weak references, so registering one does not keep it alive.
 */
package com.talvinia.cms

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.os.Handler
import com.talvinia.cms.abtest.AbTestManager
import com.talvinia.cms.common.CMSObserverReceiver
import com.talvinia.cms.common.CMSObserverUtil
import com.talvinia.cms.download.TemplateDownloadManager
import com.talvinia.cms.download.config.TemplateDownloadConfig
import com.talvinia.cms.download.data.TemplateDataManager
import com.talvinia.cms.download.downloader.exception.ConfigNotSetException
import com.talvinia.cms.download.pojo.proguard.Template
import com.talvinia.cms.entity.RouterEventConfigEntity
import com.talvinia.cms.page.PageCenter
import com.talvinia.cms.page.PageContext
import com.talvinia.cms.page.listener.PageInfoListener
import com.talvinia.cms.setting.CMSSettingManager
import com.talvinia.cms.setting.interfaces.CMSSettingCallback
import com.talvinia.cms.setting.interfaces.CMSWindowCallback
import com.talvinia.cms.ui.plus.CmsPageDelegate
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object CMSSDKManager {

    /**
     * app context
     */
    lateinit var application: Application

    /**
     * sdk config
     */
    lateinit var sdkConfig: CMSSDKConfig

    /**
     * The config whose server URL the app may change after init; null until init.
     */
    @JvmField
    var serverConfig: CMSSDKConfig? = null

    /**
     * log tag
     */
    val tag: String = CMSSDKManager::class.java.simpleName

    /**
     * The same instance is passed to both register and unregister, so the receiver that gets
     * unregistered is the one that was registered.
     */
    private val observerReceiver = CMSObserverReceiver()

    /**
     * Entries are only ever added, never removed, so references whose delegates are gone stay in
     * the list and findPageDelegate skips them.
     */
    private val pageDelegates: MutableList<WeakReference<CmsPageDelegate>> = ArrayList()

    /**
     * Stays null until initMainHandler runs from init.
     */
    private var mainHandler: Handler? = null

    private val routerEventConfig = RouterEventConfigEntity()

    /**
     * application must be assigned before AbTestManager is first touched, because that object's
     * initializer reads CMSSDKManager.application. If checkConfig throws, application, sdkConfig
     * and serverConfig are already set but none of the later steps have run.
     */
    fun init(application: Application, sdkConfig: CMSSDKConfig) {
        this.application = application
        this.sdkConfig = sdkConfig
        serverConfig = sdkConfig

        checkConfig()
        AbTestManager.fetchAbTest()        // 获取 abTest 数据
        initMainHandler()
        registerObserver()                 // 注册被观察者
        reportDeviceInfo()                 // 保存 device info 到全局变量
        // The !! throws if getInstance returns null.
        TemplateDownloadManager.getInstance()!!.initialize(TemplateDownloadConfig())
    }

    fun unregisterObserver() {
        CMSObserverUtil.unRegisterObserve(application.applicationContext, observerReceiver)
    }

    private fun registerObserver() {
        CMSObserverUtil.registerObserve(application, observerReceiver)
    }

    /**
     * Width and height are given in density-independent units, for example 1080 px wide at density
     * 3.0 gives 360.0.
     */
    private fun reportDeviceInfo() {
        val context = application.applicationContext

        val resources = context.resources
        val displayMetrics = resources.displayMetrics

        val result = mutableMapOf<String, Any>()
        result["brand"] = Build.BRAND
        result["model"] = Build.MODEL
        result["pixelRatio"] = displayMetrics.density
        result["screenWidth"] = displayMetrics.widthPixels / displayMetrics.density
        result["screenHeight"] = displayMetrics.heightPixels / displayMetrics.density
        result["system"] = Build.VERSION.SDK_INT
        result["platform"] = "android"

        CMSAppContext.put("device", result)
    }

    @Throws(IOException::class)
    fun getTemplateData(template: Template): String? {
        return TemplateDataManager.getTemplateContent(template)
    }

    fun setWindowCallback(callback: CMSWindowCallback) {
        CMSSettingManager.getWindow(callback)
    }

    fun setUserId(userId: String?) {
        this.sdkConfig.userId = userId
    }

    fun loadSetting(settingCode: String, callback: CMSSettingCallback) {
        CMSSettingManager.initSetting(settingCode, callback)
    }

    /**
     * Same as openPageSecondary except that it requests from APIHost.apiHost instead of
     * APIHost.initHost.
     */
    fun openPage(pageContext: PageContext, useCache: Boolean = true, pageInfoListener: PageInfoListener): Long {
        return PageCenter.getPage(pageContext, useCache, APIHost.apiHost, pageInfoListener)
    }

    fun openPageSecondary(pageContext: PageContext, useCache: Boolean = true, pageInfoListener: PageInfoListener): Long {
        return PageCenter.getPage(pageContext, useCache, APIHost.initHost, pageInfoListener)
    }

    fun closePage(listenerId: Long) {
        PageCenter.removeListener(listenerId)
    }

    /**
     * The fields are checked in order, so only the first missing one is reported.
     */
    private fun checkConfig() {
        if (sdkConfig.appKey == null) {
            throw ConfigNotSetException("appKey must be configed")
        }

        if (sdkConfig.appVersion == null) {
            throw ConfigNotSetException("appVersion must be configed")
        }

        if (sdkConfig.deviceId == null) {
            throw ConfigNotSetException("deviceID must be configed")
        }

        if (sdkConfig.appChannel == null) {
            throw ConfigNotSetException("appChannel must be configed")
        }
    }

    /**
     * A delay of 0 uses post and any other value uses postDelayed. With no Handler yet (before
     * init), the runnable is dropped without error.
     */
    fun postWithDelay(runnable: Runnable, delay: Long) {
        if (0L == delay) {
            mainHandler?.post(runnable)
        } else {
            mainHandler?.postDelayed(runnable, delay)
        }
    }

    fun post(runnable: Runnable) {
        postWithDelay(runnable, 0)
    }

    /**
     * The current thread is not checked, so the block is always queued, even when called on the
     * main thread.
     */
    fun runOnUiThread(runnable: () -> Unit) {
        post(object : Runnable {
            override fun run() {
                runnable()
            }
        })
    }

    /**
     * The null check lets a repeated init reuse the existing Handler.
     */
    private fun initMainHandler() {
        // 主线程 Handler
        if (mainHandler == null) {
            mainHandler = Handler(application.mainLooper)
        }
    }

    /**
     * Only clears the PageCenter page info cache; the observer and delegates stay as they are.
     */
    fun release() {
        PageCenter.clearPageInfoCache()
    }

    fun addPageDelegate(cmsPageDelegate: CmsPageDelegate) {
        pageDelegates.add(WeakReference(cmsPageDelegate))
    }

    /**
     * Returns the first match in insertion order. A cleared reference yields null, which never
     * equals the non-null pageCode.
     */
    fun findPageDelegate(pageCode: String): CmsPageDelegate? {
        for (weakReference in pageDelegates) {
            val delegate = weakReference.get()
            if (pageCode == delegate?.getPageCode()) {
                return delegate
            }
        }

        return null
    }

    @Throws(JSONException::class)
    fun getRouterEvent(pageCode: String): JSONObject {
        return routerEventConfig.buildRouterParams(pageCode)
    }

    fun setRouterEventMapping(routerEventMappingJsonStr: String) {
        routerEventConfig.parseRouters(routerEventMappingJsonStr)
    }

}
