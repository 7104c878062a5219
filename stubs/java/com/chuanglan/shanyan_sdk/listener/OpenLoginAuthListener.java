package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-key login SDK (not served): whether the auth page opened (1000) or
 * not. Callers implement it under either name, a (SYManager) or getOpenLoginAuthStatus
 * (ActivityHelper); each forwards to the other, so an implementer overrides exactly one.
 */
public interface OpenLoginAuthListener {
    default void a(int code, String result) {
        getOpenLoginAuthStatus(code, result);
    }

    default void getOpenLoginAuthStatus(int code, String result) {
        a(code, result);
    }
}
