package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONObject;

/**
 * Stand-in for the Shanyan one-key login SDK (not served: the vendor's SDK is on no registry).
 * The SDK is known here only by the one-letter names the callers use, so those are its names.
 * A plain sign-in stand-in: the device's number is {@link #simulatedPhone}, which the start or a
 * test sets (null: no SIM, so pre-fetch and the auth page fail). Once init has run, the auth page
 * opens and logs in at once, handing back {"token":"shanyan:<phone>"}, the token the replacement
 * business server exchanges for that phone's session. Results arrive later on the main thread,
 * as the SDK's do.
 */
public final class OneKeyLoginManager {

    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_FAILED = 1023;
    /** A token is this prefix followed by the phone number. */
    public static final String TOKEN_PREFIX = "shanyan:";

    /** The number of the SIM this device pretends to hold; null or empty: none. */
    public static volatile String simulatedPhone;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private String appId;
    private boolean logEnabled;
    private boolean authPageOpen;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager a() {
        return INSTANCE;
    }

    /** Debug mode: logs like {@link #e(boolean)}. */
    public void a(boolean debug) {
        logEnabled = debug;
    }

    public void e(boolean enabled) {
        logEnabled = enabled;
    }

    public void a(Context context, String appId, final InitListener listener) {
        if (TextUtils.isEmpty(appId)) {
            post("init", CODE_FAILED, message("appId is empty"), listener::a);
            return;
        }
        this.appId = appId;
        post("init", CODE_SUCCESS, message("init success"), listener::a);
    }

    public void a(final GetPhoneInfoListener listener) {
        final String failure = failure();
        final String phone = simulatedPhone;
        if (failure != null) post("pre-fetch", CODE_FAILED, failure, listener::a);
        else post("pre-fetch", CODE_SUCCESS, json("number", mask(phone)), listener::a);
    }

    /**
     * Ignores the config, since no auth page is drawn here, unlike the Shanyan SDK, whose auth
     * page takes its look from it.
     */
    public void a(ShanYanUIConfig config) {
    }

    public void a(ShanYanUIConfig config, ShanYanUIConfig switchAccountConfig) {
    }

    /** Opens the auth page, whose login button is taken as pressed at once. */
    public void a(boolean loadingVisible, final OpenLoginAuthListener openListener,
                  final OneKeyLoginListener loginListener) {
        final String failure = failure();
        if (failure != null) {
            post("auth page", CODE_FAILED, failure, openListener::a);
            return;
        }
        final String phone = simulatedPhone;
        authPageOpen = true;
        post("auth page", CODE_SUCCESS, json("number", mask(phone)), openListener::a);
        post("login", CODE_SUCCESS, json("token", TOKEN_PREFIX + phone), (code, result) -> {
            if (authPageOpen) loginListener.a(code, result);
        });
    }

    /** Closes the auth page. */
    public void c() {
        // Only stops a login that has not yet been delivered, since there is no auth activity to
        // close, unlike the SDK, where this closes the auth page.
        authPageOpen = false;
    }

    private String failure() {
        if (appId == null) return message("sdk not initialised");
        if (TextUtils.isEmpty(simulatedPhone)) return message("no SIM card");
        return null;
    }

    private interface Result {
        void deliver(int code, String result);
    }

    private void post(String event, int code, String result, Result listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (logEnabled) Log.d("OneKeyLoginManager", event + ": " + code + " " + result);
            listener.deliver(code, result);
        });
    }

    private static String mask(String phone) {
        return phone.length() < 7 ? phone
                : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private static String message(String text) {
        return json("message", text);
    }

    private static String json(String key, String value) {
        return "{" + JSONObject.quote(key) + ":" + JSONObject.quote(value) + "}";
    }
}
