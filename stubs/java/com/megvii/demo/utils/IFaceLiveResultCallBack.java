package com.megvii.demo.utils;

/**
 * Stand-in for the Megvii demo helpers (not served): the steps of a liveness run, in the order
 * they arrive (prepare, detect, verify), or a failure to start or to reach the network.
 */
public interface IFaceLiveResultCallBack {
    void onStartFailed();

    void onPrepareFinish(String token, int code, String message);

    void onDetectFinish(String token, int code, String message, String data);

    void onVerifyFinish(String json);

    void onNetworkFailed(int code, byte[] body);
}
