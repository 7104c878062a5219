/*
 * Records an SDK type with its error code and message for location reporting. All three are plain
 * strings set once in the constructor.
 */
package com.elvodex.middlemodule.sensorsdata.bean;

public class SdkLocationBean extends BaseStatsBean {

    private String sdk_type; // SDK类型名称：易盾、合力亿捷、融360、闪验、SDK定位（web&h5定位SDK不冲突）
    private String sdk_error_code; // sdk定位失败错误码
    private String sdk_error_msg; // sdk定位失败错误信息

    public SdkLocationBean(String sdk_type, String sdk_error_code, String sdk_error_msg) {
        this.sdk_type = sdk_type;
        this.sdk_error_code = sdk_error_code;
        this.sdk_error_msg = sdk_error_msg;
    }
}
