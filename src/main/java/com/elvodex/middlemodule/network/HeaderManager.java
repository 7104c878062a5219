/*
 * Fills the common device and app fields for requests, either onto a BaseReq or into a plain map.
 * Both paths read the channel, device id, model, screen size, app version, OS release, IMEI and
 * IMSI, and stamp a new random serial number on each call. Only the BaseReq path also sets the
 * user gid and the push client id.
 */
package com.elvodex.middlemodule.network;

import android.os.Build;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.elvodex.framework.network.bean.BaseReq;
import com.elvodex.framework.utils.HardwareUtil;
import com.elvodex.framework.utils.system.SystemUtil;
import com.elvodex.middlemodule.account.AccountHelper;
import com.elvodex.middlemodule.utils.StackManager;

import java.util.Map;
import java.util.UUID;

/**
 * @description header 请求header
 */

public class HeaderManager {


    public static void fillRequestHeaders(BaseReq req) {

        req.setOstype("android");
        req.setChannel(SystemUtil.getAppInfo().channel);
        req.setDeviceID(SystemUtil.getDeviceInfo().deviceId);
        // The same device id goes in under both setter spellings.
        req.setDeviceId(SystemUtil.getDeviceInfo().deviceId);
        req.setPhoneType(Build.MODEL);
        // Resolution is width*height, e.g. 1080*2340.
        req.setPhoneResolution(HardwareUtil.getScreenWidth() + "*" + HardwareUtil.getScreenHeight());
        req.setVersion(SystemUtil.getAppInfo().versionName);
        req.setSystemVersion(Build.VERSION.RELEASE);
        req.setUserGid(AccountHelper.getUserGid());
        // An IMEI already on the request is kept; only an empty one is filled.
        if (TextUtils.isEmpty(req.getImei())) {
            req.setImei(HardwareUtil.getImei());
        }
        // A fresh UUID with its hyphens removed gives a 32-character hex serial per request.
        req.setSerialNo(UUID.randomUUID().toString().replace("-", ""));
        req.setImsi(HardwareUtil.getImsi());
        // The client id lookup needs the top activity, so the field stays unset when no activity
        // is on the stack.
        if (StackManager.getInstance().getTopActivity() != null) {
            req.setCliendId(PushManager.getInstance().getClientid(StackManager.getInstance().getTopActivity()));
        }
    }


    /**
     * Mutates and returns the same map; existing entries under these keys are overwritten, and
     * unlike the BaseReq path the IMEI is always replaced.
     */
    public static Map fillHeaderMap(Map map) {
        String devId = UUID.randomUUID().toString().replace("-", "");
        map.put("ostype", "android");
        map.put("channel", SystemUtil.getAppInfo().channel);
        map.put("deviceID", SystemUtil.getDeviceInfo().deviceId);
        map.put("phoneType", Build.MODEL);
        map.put("phoneResolution", HardwareUtil.getScreenWidth() + "*" + HardwareUtil.getScreenHeight());
        map.put("version", SystemUtil.getAppInfo().versionName);
        map.put("systemVersion", Build.VERSION.RELEASE);
        map.put("imei", HardwareUtil.getImei());
        map.put("serialNo", devId);
        map.put("imsi", HardwareUtil.getImsi());
        return map;
    }

}
