package com.elvodex.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Static checks of the active network, read from the app context's ConnectivityManager.
 */
public class NetworkUtil {

    public static boolean isNetworkConnected() {
        return NetworkUtilKotlin.INSTANCE.isNetworkConnected();
    }

    public static boolean isWifiConnected() {
        return isConnected(ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnected() {
        return isConnected(ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * "WIFI" or "MOBILE" for those networks, another connected network's own type name (such as
     * "ETHERNET"), and "NONE" when offline.
     */
    public static String getNetworkTypeName() {
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            default:
                return info.getTypeName() != null ? info.getTypeName() : "UNKNOWN";
        }
    }

    private static boolean isConnected(int type) {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == type;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) ContextUtil.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
