/*
 * Lazily created singleton that reads the last location the system cached for the network provider
 * and returns it as {latitude, longitude}. It answers only when both fine and coarse location
 * permission are granted, and returns an empty array when either is missing, the location service
 * is absent, no fix is cached or the call throws SecurityException. It never asks for fresh
 * location updates.
 */
package com.elvodex.framework.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.elvodex.framework.permission.FrameworkPermissionUtils;
import com.elvodex.framework.utils.ContextUtil;

/**
 * 定位工具类
 */
public class LocationHelper {
    /**
     * Set on the first getInstance call and never cleared.
     */
    private static LocationHelper instance = null;

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 返回 {纬度, 经度}，没有权限或没有位置时返回空数组
     */
    @SuppressLint("MissingPermission")
    public double[] getLocation() {
        // A zero-length array means no location, so callers must check the length before reading
        // index 0 or 1.
        double likes[] = new double[0];
        // Both permissions are required; lacking either one returns the empty array.
        if (!FrameworkPermissionUtils.checkPermission(ContextUtil.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                || !FrameworkPermissionUtils.checkPermission(ContextUtil.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return likes;
        }
        LocationManager locationManager = (LocationManager) ContextUtil.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            if (locationManager != null) {
                // Only the network provider's cached fix is read, so a device without a recent
                // network fix yields the empty array even if GPS has one.
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                return new double[]{location.getLatitude(), location.getLongitude()};
            }
        } catch (SecurityException e) {
            // A permission revoked between the check and this call lands here and falls through to
            // the empty result.
            e.printStackTrace();
        }
        return likes;
    }
}
