/*
 * Receives a status code and result text from SYManager's SDK wrappers.
 */
package com.elvodex.thirdplatformmodule.shanyan;

public interface SYCallback {
    void onResult(int code, String result);
}
