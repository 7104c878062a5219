/*
 * A serializable bean whose thirteen string fields all start null and are read and written only
 * through plain getters and setters; the no-argument constructor sets nothing. Subclasses inherit
 * these fields alongside their own, so one object carries both sets. deviceID and deviceId are
 * separate fields with separate accessors, and setting one leaves the other unchanged.
 */
package com.elvodex.framework.network.bean;

import java.io.Serializable;

/**
 * Base of every request bean: the common header fields that HeaderManager fills before a post.
 * They are serialized with the bean's own fields into the JSON body.
 */
public class BaseReq implements Serializable {
    private String ostype;
    private String channel;
    private String deviceID;
    private String deviceId;
    private String phoneType;
    private String phoneResolution;
    private String version;
    private String systemVersion;
    private String userGid;
    private String imei;
    private String serialNo;
    private String imsi;
    private String cliendId;

    public BaseReq() {
    }

    /**
     * Every accessor stores or returns the reference as given, with no checks, so null is accepted
     * for every field.
     */
    public String getOstype() { return ostype; }

    public void setOstype(String ostype) { this.ostype = ostype; }

    public String getChannel() { return channel; }

    public void setChannel(String channel) { this.channel = channel; }

    public String getDeviceID() { return deviceID; }

    public void setDeviceID(String deviceID) { this.deviceID = deviceID; }

    public String getDeviceId() { return deviceId; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public String getPhoneType() { return phoneType; }

    public void setPhoneType(String phoneType) { this.phoneType = phoneType; }

    public String getPhoneResolution() { return phoneResolution; }

    public void setPhoneResolution(String phoneResolution) { this.phoneResolution = phoneResolution; }

    public String getVersion() { return version; }

    public void setVersion(String version) { this.version = version; }

    public String getSystemVersion() { return systemVersion; }

    public void setSystemVersion(String systemVersion) { this.systemVersion = systemVersion; }

    public String getUserGid() { return userGid; }

    public void setUserGid(String userGid) { this.userGid = userGid; }

    public String getImei() { return imei; }

    public void setImei(String imei) { this.imei = imei; }

    public String getSerialNo() { return serialNo; }

    public void setSerialNo(String serialNo) { this.serialNo = serialNo; }

    public String getImsi() { return imsi; }

    public void setImsi(String imsi) { this.imsi = imsi; }

    public String getCliendId() { return cliendId; }

    public void setCliendId(String cliendId) { this.cliendId = cliendId; }
}
