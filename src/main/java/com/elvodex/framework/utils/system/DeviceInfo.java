package com.elvodex.framework.utils.system;

public class DeviceInfo {
    public String imei;
    public String macAddress;
    public String deviceId;
    public String androidId;
    public String uuid;
    public String simNo;
    public String deviceName;
    public String manufacturer;
    public String sdkVersionName;
    public int sdkVersionCode;
    public boolean rooted;
    public String extra;

    /**
     * Package-private; filled in by SystemUtil.initDeviceInfo.
     */
    DeviceInfo() {
    }

    @Override
    public String toString() {
        // Leaves out rooted, extra and sdkVersionCode.
        return
                "sdkVersionName : " + sdkVersionName + "\n" +
                        "deviceName : " + deviceName + "\n" +
                        "androidId : " + androidId + "\n" +
                        "manufacturer : " + manufacturer + "\n" +
                        "imei : " + imei + "\n" +
                        "simNo : " + simNo + "\n" +
                        "macAdr : " + macAddress + "\n" +
                        "UUID : " + uuid + "\n" +
                        "deviceId : " + deviceId + "\n";
    }
}
