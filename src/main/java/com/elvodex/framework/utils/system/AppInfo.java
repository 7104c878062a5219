package com.elvodex.framework.utils.system;

public class AppInfo {
    public String channel;
    public String versionName;
    public int versionCode;
    public String packageName;

    /**
     * Package-private; instances are made by SystemUtil.initAppInfo. toString leaves out channel
     * and packageName.
     */
    AppInfo() {
    }

    @Override
    public String toString() {
        return "versionName : " + versionName + "\n" +
                "versionCode : " + versionCode + "\n";
    }
}
