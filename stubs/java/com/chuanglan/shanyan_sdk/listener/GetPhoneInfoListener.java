package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-key login SDK (not served): number pre-fetch result, code 1000 on
 * success.
 */
public interface GetPhoneInfoListener {
    void a(int code, String result);
}
