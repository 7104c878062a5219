package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-key login SDK (not served): init result, code 1000 on success.
 * The SDK's names are the one-letter ones the callers use.
 */
public interface InitListener {
    void a(int code, String result);
}
