/*
 * Sets up a third-party CMS SDK and gives access to it through a lazily created, process-wide
 * singleton. initCms builds the SDK configuration from app info, a device ID and keys chosen by
 * environment. It then starts the SDK and fills the SDK's shared app context with platform, host
 * and login values. getPage, getInitData and initCmsSetting all call the same SDK singleton.
 * setDeviceID runs initCms first if no configuration exists yet, while initCmsSetting just
 * returns. SDK callbacks fill in the A/B test code later, and getAbTestCode reads it back.
 */
package pp.elvodex.credit.cms.manager;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.talvinia.cms.CMSAppContext;
import com.talvinia.cms.CMSSDKConfig;
import com.talvinia.cms.CMSSDKManager;
import com.talvinia.cms.abtest.ABTestInitListener;
import com.talvinia.cms.abtest.pojo.ABTestResult;
import com.talvinia.cms.page.PageContext;
import com.talvinia.cms.page.config.business.PageRequestParamsHandler;
import com.talvinia.cms.page.listener.PageInfoListener;
import com.talvinia.cms.setting.interfaces.CMSSettingCallback;
import com.elvodex.framework.utils.HardwareUtil;
import com.elvodex.framework.utils.StringUtil;
import com.elvodex.framework.utils.system.SystemUtil;
import com.elvodex.middlemodule.account.AccountHelper;
import com.elvodex.middlemodule.sensorsdata.SensorsJsonUtil;
import com.elvodex.middlemodule.utils.HttpUtils;

import org.jetbrains.annotations.NotNull;

import pp.elvodex.credit.CreditApplication;
import pp.elvodex.credit.cms.constant.Cms2Constant;

public class Cms2Manager {
    /**
     * Volatile, so a thread that sees a non-null reference in the unlocked check also sees a fully
     * constructed object.
     */
    private static volatile Cms2Manager INSTANCE;
    private Application mApplication;
    /**
     * Null until initCms runs; setDeviceID and initCmsSetting treat null here as "SDK not
     * configured yet".
     */
    private CMSSDKConfig mCMSSDKConfig;
    /**
     * Starts empty, so getAbTestCode returns an empty string until the SDK's A/B listener delivers
     * a result; only those listener callbacks write it.
     */
    private String abTestCode = "";

    public static Cms2Manager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (INSTANCE == null) {
            synchronized (SensorsJsonUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Cms2Manager();
                }
            }
        }
        return INSTANCE;
    }

    private Cms2Manager() {

    }

    /**
     * A second call builds a new configuration, replaces the stored one and calls the SDK's init
     * again with it.
     */
    public void initCms(Application application) {
        mApplication = application;

        // The request key and the response key are picked by the same isTestEnv() check, so both
        // belong to one environment. Logging follows isDebug().
        mCMSSDKConfig = new CMSSDKConfig.Builder()
                .setApiHost(HttpUtils.INSTANCE.getCmsServerUrl())
                .setInitHost(HttpUtils.INSTANCE.getCmsServerUrl())
                .setLogEnabled(HttpUtils.INSTANCE.isDebug())
                .setAssetZipName("jidai.zip")
                .setAppKey("YOUR_CMS_APP_KEY") //cms后台生成
                .setAppVersion(SystemUtil.getAppInfo().versionName)
                .setDeviceId(getDeviceID(application))
                .setChannel(SystemUtil.getAppInfo().channel)
                .setRequestPublicKey(HttpUtils.INSTANCE.isTestEnv() ?
                        Cms2Constant.CMS2_RSA_PUBLIC_KEY
                        :
                        Cms2Constant.CMS2_RSA_PUBLIC_RELEASE_KEY
                )
                .setResponsePublicKey(HttpUtils.INSTANCE.isTestEnv() ?
                        Cms2Constant.CMS2_STANDBY_RSA_PUBLIC_KEY
                        :
                        Cms2Constant.CMS2_STANDBY_RSA_PUBLIC_RELEASE_KEY
                )
                .setPageRequestParamsHandler(new PageRequestParamsHandler() {
                    @Override
                    public void getCmsDataFail(int errorCode, String errorMessage) {

                    }
                })
                .setABTestInitListener(new ABTestInitListener() {
                    @Override
                    public void onInit(ABTestResult abTestResult) {
                        // A null result keeps the previous code; onUpdate follows the same rule,
                        // so the latest non-null result wins.
                        if (abTestResult != null) {
                            abTestCode = abTestResult.getAbTestCode();
                        }
                    }

                    @Override
                    public void onUpdate(ABTestResult abTestResult) {
                        if (abTestResult != null) {
                            abTestCode = abTestResult.getAbTestCode();
                        }
                    }
                })
                .build();

        CMSSDKManager.INSTANCE.init(mApplication, mCMSSDKConfig);

        // initContextData reads the login state at this moment, so the user ID and login flag are
        // a snapshot taken when initCms runs.
        initContextData();
        CMSAppContext.INSTANCE.put("gatewayUrl", HttpUtils.INSTANCE.getBaseUrl());
    }

    /**
     * Uses the Android ID but falls back to HardwareUtil's ID when it is null, empty or the text
     * "null". Example: the system lookup returns null, getAndroidID turns it into "null", and the
     * fallback ID is returned.
     */
    public static String getDeviceID(Context mContext) {
        String deviceId = getAndroidID(mContext);
        if (deviceId == null || deviceId.equals("") || deviceId.equalsIgnoreCase("null")) {
            deviceId = HardwareUtil.getDeviceId();
        }
        return deviceId;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        String ANDROID_ID = "";
        // Any exception from the lookup is swallowed and the empty starting value is returned,
        // which getDeviceID treats as missing.
        try {
            ANDROID_ID = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // Appending an empty string turns a null lookup result into the four-letter string
            // "null", which getDeviceID then checks for.
            ANDROID_ID = ANDROID_ID + "";
        } catch (Exception e) {

        }

        return ANDROID_ID;
    }

    /**
     * Returns the new page context at once; page data arrives later through pageInfoListener, and
     * cache is passed straight to the SDK.
     */
    public PageContext getPage(Context context, String pageId, boolean cache, PageInfoListener pageInfoListener) {
        PageContext pageContext = new PageContext(context, pageId);
        CMSSDKManager.INSTANCE.openPage(pageContext, cache, pageInfoListener);

        return pageContext;
    }

    /**
     * Works like getPage, but with the fixed page ID "hyHost", the SDK's secondary open call and
     * cache always false.
     */
    public PageContext getInitData(Context context, PageInfoListener pageInfoListener) {
        PageContext pageContext = new PageContext(context, "hyHost");
        CMSSDKManager.INSTANCE.openPageSecondary(pageContext, false, pageInfoListener);

        return pageContext;
    }

    /**
     * 自定义服务器域名
     */
    public void setServeUrl(String serve) {
        // Does nothing while the SDK's static server configuration is null, so a URL passed at
        // that point is not kept.
        if (CMSSDKManager.serverConfig != null) {
            CMSSDKManager.serverConfig.setServerUrl(serve);
        }
    }

    /**
     * 设置cms deviceId
     */
    public void setDeviceID(String deviceId) {
        // If initCms has not run, it runs here with the application held by CreditApplication,
        // which also starts the SDK; the config below is then non-null.
        if (mCMSSDKConfig == null) {
            initCms(CreditApplication.mInstance.getApplication());
        }
        // Changes the device ID on the configuration object that initCms already handed to the
        // SDK.
        mCMSSDKConfig.setDeviceId(deviceId);
    }

    /**
     * 初始化
     */
    public void initCmsSetting() {
        // Before initCms this returns without loading anything, unlike setDeviceID, which starts
        // initialization.
        if (mCMSSDKConfig == null) {
            return;
        }
        //预加载setting
        CMSSDKManager.INSTANCE.loadSetting("setting", new CMSSettingCallback() {
            // The callback body is empty, so the loaded value is not used here.
            @Override
            public void onSettingGet(@NotNull String setting) {

            }
        });
    }

    /**
     * Returns the latest code from the SDK's A/B listener, or an empty string if none has arrived.
     */
    public String getAbTestCode() {
        return abTestCode;
    }

    /**
     * 上下文设置
     */
    private void initContextData() {

        // The account's user ID is the CMS user ID. An empty one skips the call, so this method
        // sets no user ID.
        if (StringUtil.isNotEmpty(AccountHelper.getUserId())) {
            CMSSDKManager.INSTANCE.setUserId(AccountHelper.getUserId());
        }
        // Each value here is read once per initCms call; a later login or logout does not update
        // loginFlag or the user ID.
        CMSAppContext.INSTANCE.put("osType", "Android");

        CMSAppContext.INSTANCE.put("baseUrl", HttpUtils.INSTANCE.getBaseUrl());//主机域名

        //已登录状态
        CMSAppContext.INSTANCE.put("loginFlag", AccountHelper.isLogin());

        CMSAppContext.INSTANCE.put("gatewayUrl", HttpUtils.INSTANCE.getBaseUrl());
    }

}
