/*
 * Runs the launch screen. On a first start it shows a privacy dialog and waits for consent;
 * otherwise it goes straight to splash setup, number prefetch and sensor setup. Once the config
 * dialog step runs its callback, the splash view's next-step event reports launch statistics. It
 * then routes to either the home page or a web page, and this activity is finished when the route
 * arrives. The accelerometer and magnetic sensors collected in initSensors are registered in
 * onResume and released in onStop. An EventBus close_app event also finishes the activity.
 */
package pp.elvodex.credit.splash.view.activity

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.annotation.ColorRes

import com.alibaba.android.arouter.facade.Postcard
import com.sybetro.jmstore.R
import com.talvinia.ppjidailogutil.PPLogUtil
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.HardwareUtil
import com.elvodex.framework.utils.ResourceUtil
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.base.BaseAnalysisActivity
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.privacy.view.PermissionPrivacyDialog
import com.elvodex.middlemodule.router.RouteCallBack
import com.elvodex.middlemodule.router.RouterUtils
import com.elvodex.middlemodule.sensorsdata.SensorsManager
import com.elvodex.middlemodule.sensorsdata.bean.FloattingLayerBean
import com.elvodex.middlemodule.sensorsdata.bean.StartAPPBean
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.widget.SplashAdView
import com.elvodex.thirdplatformmodule.shanyan.SYManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import pp.product.credit.webview.ui.WebViewParams
import pp.elvodex.credit.cms.manager.Cms2Manager
import pp.elvodex.credit.login.model.LoginCodeInputViewModel
import pp.elvodex.credit.utils.AppSdkUtil
import pp.elvodex.credit.utils.ConfigUtils
import pp.elvodex.credit.utils.seaStats.SeaUtils
import pp.elvodex.credit.utils.seaStats.utils.SensorUtils
import pp.elvodex.credit.utils.stats.StatsRequestHelper

class SplashActivity : BaseAnalysisActivity() {

    /**
     * Assigned in onCreate before initViews, which the splash setup callback relies on.
     */
    lateinit var mSplashView: SplashAdView
    private var sensorManager: SensorManager? = null

    private var loggedIn = false
    private var loginStatus: Int? = null
    var loginViewModel: LoginCodeInputViewModel? = null

    /**
     * Filled by initSensors with each sensor and its type. On a first start, sensorManager is
     * still null and this list is empty at the first onResume, because initSensors waits for
     * consent.
     */
    var sensorList = ArrayList<Pair<Sensor, Int>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_splash)
        mSplashView = findViewById(R.id.splash_ad_view)
        setStatusBarColor(R.color.transparent)
        setLightStatusBar(true)

        loginViewModel = LoginCodeInputViewModel(application)

        initViews()

    }

    override fun initViews() {
        super.initViews()
        // 判断是否首次启动
        if (AccountHelper.isFirstStart()) {
            showPrivacyDialog()
        } else {
            loginViewModel?.cancelRequests()

            setupSplashAd()
            initSensors()
        }

        // These two steps run on both paths, including while the privacy dialog is still
        // unanswered.
        SharedManager.putString2("shopmall", "1")
        setupDisplayMetrics()
    }

    private fun setupDisplayMetrics() {
        val wm = windowManager
        val d1 = wm.defaultDisplay
        val metrics = DisplayMetrics()
        d1.getMetrics(metrics)
        HardwareUtil.setScreenWidth(metrics.widthPixels)
        HardwareUtil.setScreenHeight(metrics.heightPixels)
        HardwareUtil.setDensity(metrics.density)
        HardwareUtil.setDensityDpi(metrics.densityDpi.toFloat())
    }

    private fun setupSplashAd() {
        val cmsManager = Cms2Manager.getInstance()
        // The device ID is given to the CMS manager before its settings are initialized inside the
        // callback below.
        cmsManager.setDeviceID(HardwareUtil.getDeviceId())

        loadLoginStatus()
        getPhoneInfo()

        // All splash setup sits inside this runnable, so navigationPage can only be reached after
        // ConfigUtils runs it.
        ConfigUtils.tryShowConfigDialog(this, Runnable {
            Cms2Manager.getInstance().initCmsSetting()

            mSplashView.setOnClickSplashViewListener(object : SplashAdView.OnClickSplashViewListener {
                override fun onHandleNextStep() {
                    navigationPage()
                }

                override fun onClickAdView(adUrl: String?, title: String?, statcode: String?) {
                    // 点击广告
                }
            })
            // The listener is set before setSplashData, so it is already in place when the view
            // receives its data.
            mSplashView.setSplashData("", "", 2, "", "")
        })

    }

    private fun loadLoginStatus() {
        loginStatus = AccountHelper.getLoginStatus()
        // For a status of 2, loggedIn becomes true and clearSession runs. For null or any other
        // value, loggedIn stays false and nothing is cleared.
        loggedIn = loginStatus == 2
        loginStatus?.let {
            if (loginStatus == 2) {
                loggedIn = true
                loginViewModel?.clearSession()
            }
        }
    }

    private fun showPrivacyDialog() {
        // Tracked every time the dialog is shown, before the user answers.
        SensorsManager.trackObject("Floating_layer_huayajq", FloattingLayerBean("隐私协议弹窗", ""))
        val dialog = PermissionPrivacyDialog()
        dialog.setClickListener(object : PermissionPrivacyDialog.OnNextStepClick {
            override fun onConfirm() {
                // SDKs are initialized first, then the same steps as the non-first-start path
                // follow.
                AppSdkUtil.initSdks()
                loginViewModel?.cancelRequests()
                setupSplashAd()
                initSensors()
            }

            // Empty, so backing out leaves the screen without splash setup or navigation.
            override fun onBack() {
            }
        })
        dialog.show(supportFragmentManager, "permission")
    }

    private fun sendStartStats(
        behavType: String, isFirstStart: Boolean
    ) {
        StatsRequestHelper().startRequest(
            behavType, isFirstStart, 2000
        )
    }

    private fun navigationPage() {
        // Both branches report the launch to three channels, StatsRequestHelper, SensorsManager
        // and SeaUtils, differing only in codes and the first-start flag.
        if (AccountHelper.isFirstStart()) {
            // 上报首次启动APP
            sendStartStats("10003", true)
            SensorsManager.trackObject("APP_Start_huayajq", StartAPPBean("1"))
            SeaUtils.uploadStats("10003", "APPDEV01")
            // Records the current version name under app_first_start after the first-start
            // reports.
            SharedManager.putString2("app_first_start", SystemUtil.getAppInfo().versionName)
        } else {
            // 上报APP普通启动
            sendStartStats("10000", false)
            // 神策
            SensorsManager.trackObject("APP_Start_huayajq", StartAPPBean("0"))
            SeaUtils.uploadStats("10000", "APPDEV01")
        }

        // The home page is chosen when isShowProtist is true; otherwise the common web view is
        // chosen.
        val pagePath = if (AccountHelper.isShowProtist()) {
            "/app/page_home"
        } else {
            "/app/page_common_webview"
        }

        // The bundle always carries web parameters under web_param, even when routing to the home
        // page.
        val params = WebViewParams("", HttpUtils.leadingPreferablyUrl)
        val webviewBundle = Bundle()
        webviewBundle.putSerializable("web_param", params)
        RouterUtils.navigate(
            this,
            pagePath,
            webviewBundle,
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            null,
            object : RouteCallBack() {

                override fun onArrival(postcard: Postcard?) {
                    // Finished only on arrival, so this screen stays open if the route never
                    // arrives.
                    StackManager.getInstance().finishActivityByClass(SplashActivity::class.java)
                }
            })
    }

    /**
     * 设置 [Window] 的状态栏颜色
     *
     * @param color
     */
    private fun setStatusBarColor(@ColorRes color: Int) {
        // Below Lollipop nothing changes and the default status bar stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Translucent status must be cleared and system bar backgrounds drawn for
            // statusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ResourceUtil.getColor(color)
        }
    }

    private fun setLightStatusBar(isLight: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (isLight) {
                // Assigning systemUiVisibility replaces any earlier flags with just these.
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_VISIBLE
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    @Subscribe
    fun onEventMainThread(eventBusParams: EventBusParams) {
        // Only the close_app key is handled; other keys are ignored.
        when (eventBusParams.key) {
            "close_app" -> {
                StackManager.getInstance().finishActivity(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 注册加速度、磁场传感器监听
        SensorUtils.registerListeners(sensorManager, sensorList)
    }

    override fun onStop() {
        super.onStop()
        // 注销传感器监听
        SensorUtils.unregisterListeners(sensorManager)
    }

    override fun onDestroy() {
        // Unregistering before teardown stops the bus from holding this activity or delivering
        // close_app to it after destruction.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun getPhoneInfo() {
        // The number prefetch runs only when AccountHelper reports no login.
        if (!AccountHelper.isLogin()) {
            // Holds the start time, then is overwritten with the elapsed time in the callback. For
            // example, a start of 1000 and a callback at 1350 logs 350ms.
            var currentTimeMillis = System.currentTimeMillis()
            SYManager.getPhoneInfo { code, result ->
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis
                PPLogUtil.logDebug(
                    "SYManager",
                    "预取号 ---- 耗时 ==> " + currentTimeMillis + "ms ---- code ==> " + code + " ---- result ==> " + result
                )
            }
        }
    }

    private fun initSensors() {
        // 获取加速度、磁场传感器
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // sensorManager was assigned on the line above, so these non-null assertions see the value
        // just set.
        val gravity = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val magneticField = sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        // Each call appends two entries, and onResume hands the whole list to SensorUtils.
        sensorList.add(Pair(gravity, Sensor.TYPE_ACCELEROMETER))
        sensorList.add(Pair(magneticField, Sensor.TYPE_MAGNETIC_FIELD))
    }
}
