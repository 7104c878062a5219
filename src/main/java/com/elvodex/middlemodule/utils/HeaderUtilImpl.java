/*
 * Supplies longitude and latitude as strings for the HeaderUtil base class. Each getter prefers
 * the Baidu SDK's last fix and falls back to the framework's own location helper when Baidu has
 * none. The framework array is read with latitude at index 0 and longitude at index 1, and a
 * getter returns null when neither source gives a value.
 */
package com.elvodex.middlemodule.utils;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.elvodex.framework.utils.HeaderUtil;
import com.elvodex.thirdplatformmodule.baidu.LocationHelper;

public class HeaderUtilImpl extends HeaderUtil {
    private static HeaderUtilImpl instance;

    private HeaderUtilImpl() {
    }

    public static HeaderUtilImpl getInstance() {
        if (instance == null) {
            synchronized (HeaderUtilImpl.class) {
                if (instance == null) {
                    instance = new HeaderUtilImpl();
                }
            }
        }
        return instance;
    }
    @Override
    public String getLongitude() {
        BDLocation location = LocationHelper.getInstance().getLastLocation();
        String lon = null;
        if (location != null) {
            // A non-null Baidu location always produces a non-empty string, so the fallback below
            // runs only when Baidu has no fix.
            lon = location.getLongitude() + "";
        }

        if (TextUtils.isEmpty(lon)) {
            // Fully qualified because the imported LocationHelper is the Baidu wrapper, not this
            // framework helper.
            double[] loc = com.elvodex.framework.location.LocationHelper.getInstance().getLocation();
            // An array with fewer than two entries counts as no location, leaving the result null.
            if (loc.length > 1) {
                lon = loc[1] + "";
            }
        }

        return lon;
    }

    @Override
    public String getLatitude() {
        BDLocation location = LocationHelper.getInstance().getLastLocation();
        String lat = null;
        if (location != null) {
            lat = location.getLatitude() + "";
        }

        if (TextUtils.isEmpty(lat)) {
            double[] loc = com.elvodex.framework.location.LocationHelper.getInstance().getLocation();
            if (loc.length > 1) {
                lat = loc[0] + "";
            }
        }
        return lat;
    }
}
