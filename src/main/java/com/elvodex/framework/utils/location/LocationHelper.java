package com.elvodex.framework.utils.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.elvodex.framework.permission.FrameworkPermissionUtils;
import com.elvodex.framework.utils.ContextUtil;

/**
 * 网络定位
 */

public class LocationHelper {

    private static LocationHelper instance;

    /**
     * Lazily created single instance.
     */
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
     * Returns {latitude, longitude}, or an empty array when either location permission is missing,
     * no fix is cached, or a SecurityException occurs; check the length before indexing.
     */
    @SuppressLint("MissingPermission")
    public double[] getLastLocation() {
        if (!FrameworkPermissionUtils.checkPermission(ContextUtil.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                || !FrameworkPermissionUtils.checkPermission(ContextUtil.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return new double[]{};
        } else {

            LocationManager locationManager = (LocationManager) ContextUtil.getContext().getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            try {
                if (locationManager != null) {
                    // Only the network provider's cached fix is read; no new location is
                    // requested.
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }

                if (location != null) {
                    double[] point = new double[2];
                    point[0] = location.getLatitude();
                    point[1] = location.getLongitude();
                    return point;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return new double[]{};
    }
}
