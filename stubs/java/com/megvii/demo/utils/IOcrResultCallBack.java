package com.megvii.demo.utils;

/**
 * Stand-in for the Megvii demo helpers (not served): the scan could not start. A scanned card
 * comes back through the activity's onActivityResult instead.
 */
public interface IOcrResultCallBack {
    void onError();
}
