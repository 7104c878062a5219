/*
 * Request layer that extends OKHttpManager to resolve relative URLs, add common headers and report
 * each raw exchange through SensorsManager. postRaw runs the parent first, then blanks the
 * permission and app list fields in a copy of the request JSON and pulls status and message from
 * the response. It tracks these as a server_info_huayajq event unless the URL contains metrics or
 * behavior. postMap can route the call through ServerCartManager.fetchUrl first, and on success
 * calls itself again with that step turned off.
 */
package com.elvodex.middlemodule.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvodex.framework.network.IHttpCallBack;
import com.elvodex.framework.network.ServerCartManager;
import com.elvodex.framework.network.bean.BaseReq;
import com.elvodex.framework.network.okhttp.OKHttpManager;
import com.elvodex.middlemodule.sensorsdata.SensorsManager;
import com.elvodex.middlemodule.sensorsdata.bean.ServerInfoBean;
import com.elvodex.middlemodule.utils.UrlUtil;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.OkHttpClient;

public class OKHttpManagerImpl extends OKHttpManager {

    public OKHttpManagerImpl(OkHttpClient client) {
        super(client);
    }

    @Override
    public void postRaw(String url, String reqBody, String respBody) {
        // The parent sees the bodies unchanged; the blanking below only affects what is reported.
        super.postRaw(url, reqBody, respBody);
        String request = "";
        String response = "";
        String resCode = "";
        String success = "1";
        String message = "";
        try {
            // 请求数据解析
            JSONObject requestJson = JSON.parseObject(reqBody);
            // 上报前清空权限与应用列表字段
            if (requestJson.containsKey("permissions")) {
                // The key stays in the report but its value becomes an empty string.
                requestJson.put("permissions", "");
            }

            if (requestJson.containsKey("appList")) {
                requestJson.put("appList", "");
            }

            if (requestJson.containsKey("systemAppList")) {
                requestJson.put("systemAppList", "");
            }
            reqBody = requestJson.toJSONString();
            // An empty response counts as a failure: success becomes "0" and a null respBody
            // becomes "".
            if (TextUtils.isEmpty(respBody)) {
                respBody = "";
                success = "0";
            } else {
                // 返回数据解析
                JSONObject responseJson = JSON.parseObject(respBody);
                // Keys missing from the response leave resCode and message empty.
                if (responseJson.containsKey("status")) {
                    resCode = responseJson.getString("status");
                }
                if (responseJson.containsKey("message")) {
                    message = responseJson.getString("message");
                }
            }
            request = reqBody;
            response = respBody;


        } catch (Exception e) {
            e.printStackTrace();
            // If parsing fails or yields null, the report falls back to the bodies as they stand;
            // reqBody is already the blanked JSON if the failure came after it was re-serialized.
            request = reqBody;
            response = respBody;
            message = "";
            success = "1";
        }
        // 神策上报接口信息
        if (url.contains("metrics") || url.contains("behavior")) {
            return;
        }

        SensorsManager.INSTANCE.trackObject("server_info_huayajq",
                new ServerInfoBean(url, request, response, success, "", resCode, message));
    }


    @Override
    public <T> void postRequestWithCache(String url, BaseReq reqEntity, final Class<T> resultClass, final Type respType, final IHttpCallBack callback, final boolean isShowFailure) {
        // Only URLs containing harbor or mall get the common headers, and the match runs on the
        // URL before getFullUrl resolves it.
        if (url.contains("harbor") || url.contains("mall")) {
            HeaderManager.fillRequestHeaders(reqEntity);
        }

        super.postRequestWithCache(UrlUtil.getFullUrl(url), reqEntity, resultClass, respType, callback, isShowFailure);

    }

    @Override
    public void postMap(String url, final Map<String, String> params, IHttpCallBack callback, final boolean isShowRespFailure, boolean usServerCart) {
        // Headers are written into the caller's own params map, and again on the second pass,
        // which gets a new serialNo.
        HeaderManager.fillHeaderMap(params);
        final String fullUrl = UrlUtil.getFullUrl(url);
        if (usServerCart) {
            ServerCartManager.getInstance().fetchUrl("", callback, new ServerCartManager.OnNextCallback() {
                // Retry state lives on this callback object, so every postMap call starts at zero;
                // the getter and setter expose it to ServerCartManager.
                int retryCount = 0;

                @Override
                public void onSuccess() {
                    // Calls postMap again with usServerCart false, so the second pass goes
                    // straight to the parent; the already resolved fullUrl runs through
                    // UrlUtil.getFullUrl once more.
                    OKHttpManagerImpl.this.postMap(fullUrl, params, callback, isShowRespFailure, false);
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    // Failures go to requestWithTag with the error code and message, together with
                    // 2 and null.
                    OKHttpManagerImpl.this.requestWithTag(errCode, errMsg, 2, callback, null);
                }

                @Override
                public int getRetryCount() {
                    return retryCount;
                }

                @Override
                public void setRetryCount(int retryCount) {
                    this.retryCount = retryCount;
                }
            });
        } else {
            super.postMap(fullUrl, params, callback, isShowRespFailure, false);
        }
    }
}
