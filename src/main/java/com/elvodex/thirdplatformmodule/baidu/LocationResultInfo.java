/*
 * Plain holder filled by LocationHelper.locate. reqId echoes the caller's id so a result can be
 * matched to its request.
 */
package com.elvodex.thirdplatformmodule.baidu;

import java.io.Serializable;

/**
 * One location request and its outcome, as sent to a page and to analytics. success is false when
 * no position could be had (no permission or no fix); the place names stay empty when the
 * position could not be turned into an address.
 */
public class LocationResultInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String reqId;
    public boolean success;
    /**
     * Latitude and longitude both stay 0.0 when success is false.
     */
    public double latitude;
    public double longitude;
    public String province;
    public String city;
    public String district;
    /**
     * The first address line, or null when the address has none.
     */
    public String address;
    public String errorMsg;

    public LocationResultInfo(String reqId) {
        this.reqId = reqId;
    }
}
