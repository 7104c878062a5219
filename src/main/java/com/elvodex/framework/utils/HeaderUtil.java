package com.elvodex.framework.utils;

/**
 * The location that request headers carry; the app module supplies it by subclassing.
 */
public abstract class HeaderUtil {

    public abstract String getLongitude();

    public abstract String getLatitude();
}
