/*
 * Static facade that forwards every call to the object returned by OneKeyLoginManager.a() and
 * keeps no state of its own. init and getPhoneInfo wrap the SDK listener types so the caller's
 * SYCallback receives the code and result string unchanged. openLoginAuth wraps both listeners the
 * caller supplies and relays each call to its own listener. The UI configuration, debug and log
 * switches, and quitAuthActivity pass their arguments straight through.
 */
package com.elvodex.thirdplatformmodule.shanyan;

import android.content.Context;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class SYManager {

    public static final String TAG = "SYManager";

    public static void setDebugMode(boolean debug) {
        OneKeyLoginManager.a().a(debug);
    }

    /**
     * sdk初始化
     *
     * @param context  android上下文
     * @param appId    应用ID
     * @param callback 回调接口
     */
    public static void init(Context context, String appId, final SYCallback callback) {
        // callback must be non-null: it is not touched here, only dereferenced when the SDK
        // invokes the listener, so a null fails later on that callback's thread.
        OneKeyLoginManager.a().a(context, appId, new InitListener() {
            @Override
            public void a(int code, String result) {
                callback.onResult(code,result);
            }
        });
    }

    /**
     * @param callback 回调接口
     */
    public static void getPhoneInfo(final SYCallback callback) {
        // Same adapter pattern as init: the code and result are passed through unmodified to the
        // caller's callback.
        OneKeyLoginManager.a().a(new GetPhoneInfoListener() {
            @Override
            public void a(int code, String result) {
                callback.onResult(code,result);
            }
        });
    }

    /**
     * 拉起授权页面接口
     *
     * @param listener1 拉起授权页的回调
     * @param listener2 一键登录的回调
     */
    public static void openLoginAuth(boolean loadingVisibility, final OpenLoginAuthListener listener1, final OneKeyLoginListener listener2) {
        // listener1 and listener2 must both be non-null. Each wrapper forwards its code and text
        // unchanged, so the caller sees exactly the values the SDK delivered.
        OneKeyLoginManager.a().a(loadingVisibility, new OpenLoginAuthListener() {
            @Override
            public void a(int code, String result) {
                listener1.a(code, result);
            }
        }, new OneKeyLoginListener() {
            @Override
            public void a(int code, String msg) {
                listener2.a(code, msg);
            }
        });
    }

    /**
     * Both configs are handed over in the same order they are received; setUiConfig below is the
     * single-config variant.
     */
    public static void setUiConfigs(ShanYanUIConfig modeConfig,ShanYanUIConfig switchAccountUIConfig) {
        OneKeyLoginManager.a().a(modeConfig,switchAccountUIConfig);
    }


    /**
     * 授权页UI配置
     *
     * @param uiConfig UI配置
     */
    public static void setUiConfig(ShanYanUIConfig uiConfig) {
        OneKeyLoginManager.a().a(uiConfig);
    }

    public static void setLogEnabled(boolean isEnable) {
        OneKeyLoginManager.a().e(isEnable);
    }

    /**
     * 关闭授权页接口
     */
    public static void quitAuthActivity() {
        OneKeyLoginManager.a().c();
    }
}
