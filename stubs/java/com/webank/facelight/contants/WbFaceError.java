package com.webank.facelight.contants;

/**
 * Stand-in for the WeBank face SDK (not served): an error, by domain, code and reason.
 */
public class WbFaceError {
    private final String domain;
    private final String code;
    private final String reason;

    public WbFaceError(String domain, String code, String reason) {
        this.domain = domain;
        this.code = code;
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }
}
