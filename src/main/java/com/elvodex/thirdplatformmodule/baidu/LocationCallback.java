/*
 * Called once per startLocation request that has a callback, always on the main thread.
 */
package com.elvodex.thirdplatformmodule.baidu;

/**
 * Receives the outcome of {@link LocationHelper#startLocation}.
 */
public interface LocationCallback {
    void onLocationResult(LocationResultInfo info);
}
