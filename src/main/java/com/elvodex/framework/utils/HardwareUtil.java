package com.elvodex.framework.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device identifiers and screen metrics for the request headers. Identifiers the system refuses
 * (no permission, no SIM) are empty strings; the advertising ids are set when the OAID SDK answers.
 */
public class HardwareUtil {
    public static String udid;
    public static String oaid;
    public static String vaid;
    public static String aaid;

    private static Context context;
    private static int screenWidth;
    private static int screenHeight;
    private static float density;
    private static float densityDpi;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    private static Context context() {
        return context != null ? context : ContextUtil.getContext();
    }

    public static void setScreenWidth(int width) { screenWidth = width; }

    public static void setScreenHeight(int height) { screenHeight = height; }

    public static void setDensity(float value) { density = value; }

    public static void setDensityDpi(float value) { densityDpi = value; }

    public static int getScreenWidth() { return screenWidth; }

    public static int getScreenHeight() { return screenHeight; }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImsi() {
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSimNo() {
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String sim = tm.getSimSerialNumber();
            return sim == null ? "" : sim;
        } catch (Exception e) {
            return "";
        }
    }

    /** The MAC address of wlan0 as aa:bb:..., empty when there is none. */
    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || mac == null) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The IMEI where the system gives it, else the OAID, else the Android id. */
    public static String getDeviceId() {
        String imei = getImei();
        if (!TextUtils.isEmpty(imei)) return imei;
        if (!TextUtils.isEmpty(oaid)) return oaid;
        return getAndroidId();
    }
}
