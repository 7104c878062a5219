/*
 * Reads platform facts for statistics: the OS release, device model, a local IPv4 address, a
 * network type label and the real screen size. getLocalIp checks the mobile and WiFi states from
 * ConnectivityManager. It takes an address from the network interfaces when mobile is up, and then
 * lets the WiFi address overwrite it when WiFi is up. All methods are static, and the private
 * constructor prevents instances.
 */
package pp.elvodex.credit.utils.seaStats.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.elvodex.framework.utils.NetworkUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * @description 收集平台信息
 */

public class PlatformUtil {

    private static final String TAG = PlatformUtil.class.getSimpleName();

    private PlatformUtil() {

    }

    /**
     * 获取操作系统版本号
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     */
    public static String getDeviceModel(){
        return Build.MODEL;
    }

    /**
     * 获取手机的 ip 地址，WIFI 已连接时优先返回 WIFI 的 ip
     */
    public static String getLocalIp(Context context) {
        // Stays empty when neither network is connected or connecting.
        String localIp = "";

        NetworkInfo mobileNetworkInfo;
        NetworkInfo wifiNetworkInfo;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return "";
        }

        boolean isMobileNetworkConnected = false;
        boolean isWifiNetworkConnected = false;

        NetworkInfo.State mobileNetworkState = null;
        NetworkInfo.State wifiNetworkState = null;
        mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetworkInfo != null) {
            mobileNetworkState = mobileNetworkInfo.getState();
        }
        wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo != null) {
            wifiNetworkState = wifiNetworkInfo.getState();
        }

        // CONNECTING counts as connected, so an address may be read while a link is still coming
        // up.
        if (mobileNetworkState == NetworkInfo.State.CONNECTED || mobileNetworkState == NetworkInfo.State.CONNECTING) {
            isMobileNetworkConnected = true;
        }
        if (wifiNetworkState == NetworkInfo.State.CONNECTED || wifiNetworkState == NetworkInfo.State.CONNECTING) {
            isWifiNetworkConnected = true;
        }

        if (isMobileNetworkConnected) {
            localIp = getInet4Address();
        }
        // This runs after the mobile branch, so the WiFi address wins when both networks are up.
        if (isWifiNetworkConnected) {
            final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                if (!wifiManager.isWifiEnabled()) {
                    wifiManager.setWifiEnabled(true);
                }
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                // WifiInfo holds the first octet in the low byte, so 0x0101A8C0 gives 192.168.1.1.
                // Masking each shifted value with 0xFF keeps the top octet positive when the int
                // is negative.
                localIp = (ipAddress & 0xFF) + "." +
                        ((ipAddress >> 8) & 0xFF) + "." +
                        ((ipAddress >> 16) & 0xFF) + "." +
                        (ipAddress >> 24 & 0xFF);
            }
        }

        return localIp;
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, which may belong
     * to any interface. On SocketException or when nothing matches, it returns an empty string.
     */
    private static String getInet4Address() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = nif.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return "";
    }

    /**
     * 网络类型
     */
    public static String getNetworkType(){
        // WiFi is tested before mobile, so with both connected the label is WIFI; with neither,
        // the unknown-network text is returned.
        String extraInfo = "未知网络";
        if (NetworkUtil.isWifiConnected()) {
            extraInfo = "WIFI";
        }else if (NetworkUtil.isMobileConnected()) {
            extraInfo = "移动网络";
        }

        return extraInfo;

    }

    /**
     * 获取屏幕分辨率
     */
    public static String getScreenResolution(Activity activity){
        // getRealMetrics includes the areas behind system bars, giving the full display size in
        // the current orientation as width*height, for example 1080*2340.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;

        return widthPixels + "*" + heightPixels;
    }

}
