package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-key login SDK (not served): the auth page's outcome, 1000 with
 * {"token":...} on login, 1011 on back. Callers implement it under either name, a (SYManager) or
 * getOneKeyLoginStatus (ActivityHelper); each forwards to the other, so an implementer overrides
 * exactly one.
 */
public interface OneKeyLoginListener {
    default void a(int code, String result) {
        getOneKeyLoginStatus(code, result);
    }

    default void getOneKeyLoginStatus(int code, String result) {
        a(code, result);
    }
}
