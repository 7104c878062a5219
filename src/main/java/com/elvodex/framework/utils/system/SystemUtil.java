package com.elvodex.framework.utils.system;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.walle.WalleChannelReader;
import com.talvinia.ppjidailogutil.PPLogUtil;
import com.elvodex.framework.share.SharedManager;
import com.elvodex.framework.utils.ContextUtil;
import com.elvodex.framework.utils.HardwareUtil;
import com.elvodex.framework.utils.StringUtil;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Both fields stay null until initAppInfo and initDeviceInfo have run; the getters return them as
 * they are.
 */
public class SystemUtil {
    private static final String UUID_KEY = "UUid";
    private static final String DEFAULT_CHANNEL = "whan_yx_HW";
    private static AppInfo appInfo;
    private static DeviceInfo deviceInfo;

    /**
     * Falls back to "1.0.0" and code 1 when the package lookup fails.
     */
    public static void initAppInfo(Context context) {
        appInfo = new AppInfo();
        String versionName = "1.0.0";
        int versionCode = 1;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                versionName = pi.versionName;
                versionCode = pi.versionCode;
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        appInfo.versionCode = versionCode;
        appInfo.versionName = versionName;
        appInfo.packageName = context.getPackageName();
        appInfo.channel = getChannel(context);
    }

    public static void initDeviceInfo() {
        deviceInfo = new DeviceInfo();
        deviceInfo.sdkVersionName = Build.VERSION.RELEASE;
        deviceInfo.sdkVersionCode = Build.VERSION.SDK_INT;
        deviceInfo.deviceName = Build.MODEL;
        deviceInfo.manufacturer = Build.MANUFACTURER;
        deviceInfo.androidId = HardwareUtil.getAndroidId();
        deviceInfo.imei = HardwareUtil.getImei();
        deviceInfo.macAddress = HardwareUtil.getMacAddress();
        deviceInfo.simNo = HardwareUtil.getSimNo();
        deviceInfo.rooted = isDeviceRooted();
        deviceInfo.deviceId = HardwareUtil.getDeviceId();

        // A UUID is generated once and stored under UUID_KEY, so later launches reuse it as long
        // as the stored value remains.
        String uuid = SharedManager.getStringOrDefault(UUID_KEY, null);
        if (StringUtil.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedManager.putString2(UUID_KEY, uuid);
        }
        deviceInfo.uuid = uuid;
    }

    /**
     * Only channels starting with "HYJQ" or "whan" are accepted; others are silently ignored. This
     * needs initAppInfo to have run.
     */
    public static void setChannel(String channel) {
        if (!TextUtils.isEmpty(channel)) {
            if (channel.startsWith("HYJQ") || channel.startsWith("whan")) {
                appInfo.channel = channel;
            }
        }
    }

    /**
     * Falls back to DEFAULT_CHANNEL when no channel is read or reading throws.
     */
    public static String getChannel(Context context) {
        String channel;
        try {
            channel = WalleChannelReader.getChannel(context);
            if (StringUtil.isEmpty(channel)) {
                channel = DEFAULT_CHANNEL;
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            channel = DEFAULT_CHANNEL;
        }
        return channel;
    }

    /**
     * 获取用户安装APP的包名
     */
    public static String getInstalledPackageNames() {
        // Each name is followed by ";", e.g. "a.b;c.d;". Errors are caught too, so a failure
        // returns whatever was appended before it, possibly an empty string.
        StringBuilder installedPackageNames = new StringBuilder();
        PackageManager packageManager = ContextUtil.getContext().getPackageManager();
        try {
            List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES);
            if (!packageInfoList.isEmpty()) {
                for (PackageInfo packageInfo : packageInfoList) {
                    installedPackageNames.append(packageInfo.packageName + ";");
                }
            }
        } catch (Exception e) {
            PPLogUtil.logError("SystemUtil", e.getMessage(), e);
        } catch (Error e) {
        }
        return installedPackageNames.toString();
    }

    /**
     * 获取用户安装的非系统app名称
     */
    public static String getUserAppNames() {
        // Same ";" format, but holds labels of apps whose FLAG_SYSTEM bit is clear.
        StringBuilder userAppName = new StringBuilder();
        PackageManager packageManager = ContextUtil.getContext().getPackageManager();
        try {
            List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES);
            ////可在PackageManager的getInstalledPackages()方法中筛选出非系统应用：
            if (!packageInfoList.isEmpty()) {

                for (PackageInfo packageInfo : packageInfoList) {

                    ////FLAG_SYSTEM等于0为非系统应用，不等于0为系统应用
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        userAppName.append(packageInfo.applicationInfo.loadLabel(packageManager).toString() + ";");
                    }
                }
            }
        } catch (Exception e) {
            PPLogUtil.logError("SystemUtil", e.getMessage(), e);
        } catch (Error e) {
        }
        return userAppName.toString();
    }

    public static AppInfo getAppInfo() {
        return appInfo;
    }

    public static DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Heuristic: true if the build tags contain "test-keys" or /system/app/Superuser.apk exists.
     */
    public static boolean isDeviceRooted() {
        if (hasTestKeys()) {
            return true;
        }
        if (hasSuperuserApk()) {
            return true;
        }
        return false;
    }

    public static boolean hasTestKeys() {
        String buildTags = android.os.Build.TAGS;

        return (buildTags != null && buildTags.contains("test-keys"));
    }

    public static boolean hasSuperuserApk() {
        try {
            if (new File("/system/app/Superuser.apk").exists()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns null when the package is not found or its label cannot be loaded.
     */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {
        }
        return null;
    }
}
