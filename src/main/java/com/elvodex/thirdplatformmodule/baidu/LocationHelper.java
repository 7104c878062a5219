/*
 * Turns the framework's last known coordinates into a BDLocation and, on request, into a
 * LocationResultInfo. startLocation runs locate on a new thread named "location". locate reads the
 * position, reverse-geocodes it with the system Geocoder and writes the place names to
 * SharedManager. The result is then posted to the main thread through one Handler. The instance is
 * a lazily created singleton.
 */
package com.elvodex.thirdplatformmodule.baidu;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.elvodex.framework.share.SharedManager;
import com.elvodex.framework.utils.ContextUtil;

import java.util.List;
import java.util.Locale;

/**
 * Location for the app's pages and request headers. The position is the system's last known one
 * (read by the framework's LocationHelper, which also checks the permissions); a request also
 * looks the position up as an address with the system Geocoder and keeps the province, city and
 * district under the "province", "city" and "district" settings.
 */
public class LocationHelper {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile LocationHelper instance;

    /**
     * The handler is bound to the main looper, so callbacks land on the UI thread whichever thread
     * called startLocation.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LocationHelper() {
    }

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
     * The last known position, or null without permission or fix.
     */
    public BDLocation getLastLocation() {
        double[] point = com.elvodex.framework.utils.location.LocationHelper.getInstance().getLastLocation();
        // Index 0 is taken as latitude and index 1 as longitude; a shorter array counts as no fix.
        if (point == null || point.length < 2) {
            return null;
        }
        BDLocation location = new BDLocation();
        location.setLatitude(point[0]);
        location.setLongitude(point[1]);
        return location;
    }

    /**
     * Locates on a worker thread (the address lookup may use the network) and answers on the main
     * thread, always with a result.
     */
    public void startLocation(final String reqId, final LocationCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final LocationResultInfo info = locate(reqId);
                // With a null callback, the lookup still runs and the place settings are still
                // written.
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLocationResult(info);
                        }
                    });
                }
            }
        }, "location").start();
    }

    private LocationResultInfo locate(String reqId) {
        LocationResultInfo info = new LocationResultInfo(reqId);
        BDLocation location = getLastLocation();
        // With no position, success is false with the error message set, and no address is looked
        // up.
        if (location == null) {
            info.success = false;
            info.errorMsg = "定位失败";
            return info;
        }
        info.success = true;
        info.latitude = location.getLatitude();
        info.longitude = location.getLongitude();
        Context context = ContextUtil.getContext();
        // Without a context or a Geocoder backend, the result is a success with coordinates but no
        // place names, and the settings are left as they were.
        if (context == null || !Geocoder.isPresent()) {
            return info;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(info.latitude, info.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                info.province = address.getAdminArea();
                // When an address has no locality, the sub-admin area is used as the city instead.
                info.city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
                info.district = address.getSubLocality();
                info.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                // The settings are written only when an address was found; each one takes the
                // field as read, which may be null.
                SharedManager.putString2("province", info.province);
                SharedManager.putString2("city", info.city);
                SharedManager.putString2("district", info.district);
            }
        } catch (Exception e) {
            // No address service or no network: the position alone is returned.
            e.printStackTrace();
        }
        return info;
    }
}
