/*
 * Shared status codes and user-facing messages for network results. toErrorCode maps an
 * IOException to -4 for a socket timeout and -1 for anything else, and getErrorMessage turns those
 * two codes into the timeout or network-error message while passing every other code through to
 * the caller's default text.
 */
package com.elvodex.framework.network;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * desc: 自定义成功失败错误信息
 */

public class HttpCode {
    /**
     * The three messages say, in Chinese, connection timed out, network error and data error.
     */
    public static final String MESSAGE_TIMEOUT = "网络连接超时, 请稍后重试";
    public static final String MESSAGE_NETWORK_ERROR = "网络异常，请重试";
    public static final String MESSAGE_DATA_ERROR = "数据异常，请重试";
    public static final int STATUS_7 = 7;
    public static final int STATUS_5 = 5;
    public static final int STATUS_4 = 4;
    public static final int STATUS_3 = 3;
    public static final int STATUS_2 = 2;
    public static final int STATUS_1 = 1;
    public static final int STATUS_0 = 0;
    /**
     * Same value as STATUS_0, so the two compare equal and cannot be told apart.
     */
    public static final int STATUS_0_ALT = 0;
    public static final int STATUS_NEG1 = -1;
    public static final int STATUS_NEG2 = -2;
    public static final int STATUS_NEG3 = -3;
    public static final int STATUS_NEG5 = -5;
    public static final int STATUS_NEG6 = -6;
    public static final int STATUS_NEG7 = -7;
    public static final int STATUS_NEG8 = -8;
    public static final int STATUS_NEG9 = -9;

    public static final int STATUS_NEG50 = -50;
    public static final int STATUS_NEG51 = -51;

    /**
     * The business result type of a request that failed on the network (types: 0 offline,
     * 1 request, 2 network, 3 HTTP status, 4 data, 5 success).
     */
    public static final int ERROR_NETWORK_CODE = STATUS_2;
    /**
     * The code an upload that failed on the network reports (an empty upload URL is -51).
     */
    public static final int ERROR_CODE_UPLOAD = STATUS_NEG50;

    public static final int STATUS_NEG101 = -101;
    public static final int STATUS_NEG102 = -102;
    public static final int STATUS_NEG200 = -200;
    public static final int STATUS_NEG201 = -201;
    public static final int STATUS_NEG202 = -202;
    public static final int STATUS_NEG203 = -203;
    public static final int STATUS_NEG10000 = -10000;
    public static final int CODE_120061 = 120061;
    public static final int CODE_12003 = 12003;
    public static final int CODE_12085 = 12085;
    public static final int CODE_12086 = 12086;
    public static final int CODE_12088 = 12088;
    public static final int CODE_12090 = 12090;
    public static final int CODE_12092 = 12092;
    public static final int CODE_12094 = 12094;
    public static final int CODE_12095 = 12095;
    /**
     * Private and with no public twin, so a timeout code is produced only by toErrorCode and
     * recognised only by getErrorMessage.
     */
    private static final int TIMEOUT_CODE = -4;

    public static int toErrorCode(IOException exception){
        // Example: a SocketTimeoutException gives -4, while a ConnectException or any other
        // IOException gives -1.
        return exception instanceof SocketTimeoutException ? TIMEOUT_CODE : -1;
    }

    public static String getErrorMessage(int code,String defMessage){
        if (code == TIMEOUT_CODE) {
            return MESSAGE_TIMEOUT;
        }else if (code == -1){
            return MESSAGE_NETWORK_ERROR;
        }
        // Every other code returns defMessage unchanged, null included.
        return defMessage;
    }

}
