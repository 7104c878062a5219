package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (not served): a position in degrees. The app's
 * own LocationHelper makes it from the position it gets.
 */
public class BDLocation {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
