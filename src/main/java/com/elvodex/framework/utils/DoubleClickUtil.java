package com.elvodex.framework.utils;

import android.os.SystemClock;

/**
 * Drops repeat taps app-wide: a click counts only when the given time has passed since the last
 * click that counted. Reached as getInstance() or, from Kotlin, as DoubleClickUtil.instance.
 */
public class DoubleClickUtil {

    /** The window of isSingleClick, in milliseconds. */
    private static final long SINGLE_CLICK_INTERVAL = 500;

    public static final DoubleClickUtil instance = new DoubleClickUtil();

    /** Uptime of the last click that counted; 0 before the first one. */
    private long lastClickTime;

    private DoubleClickUtil() {
    }

    public static DoubleClickUtil getInstance() {
        return instance;
    }

    public boolean isSingleClick() {
        return isClickAllowed(SINGLE_CLICK_INTERVAL);
    }

    /**
     * True, and the click is recorded, when at least interval ms have passed since the last click
     * that counted; false for a click inside that window, which leaves the record as it was.
     */
    public synchronized boolean isClickAllowed(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && now - lastClickTime < interval) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
