package com.webank.mbank.ocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.webank.mbank.ocr.net.EXBankCardResult;
import com.webank.mbank.ocr.net.EXIDCardResult;

import java.io.Serializable;

/**
 * Stand-in for the WeBank OCR SDK (not served: the vendor ships AAR files only). Its login is the
 * vendor's licence check of the app (app id and sign in the InputData under "inputData"). The
 * vendor's licence server can't be had and has issued no licence to this app, so, as it would,
 * the stand-in refuses: login always ends in onLoginFailed (code 400101 when the request is
 * incomplete, else the licence error), and no card is ever scanned, so the results stay empty.
 * Results arrive later on the main thread, as the SDK's do.
 */
public class WbCloudOcrSDK {

    public static final String CODE_PARAMS = "400101";
    public static final String CODE_LICENCE_REFUSED = "410101";

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeFrontSide, WBOCRSDKTypeBackSide, WBOCRSDKTypeBankSide
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String code, String msg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String code, String msg);
    }

    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();

    private WBOCRTYPEMODE modeType;

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Bundle params, final OcrLoginListener listener) {
        Serializable data = params == null ? null : params.getSerializable("inputData");
        String missing = data instanceof InputData ? ((InputData) data).missing() : "inputData";
        final String code = missing != null ? CODE_PARAMS : CODE_LICENCE_REFUSED;
        final String msg = missing != null ? missing + " is empty"
                : "licence refused: none issued for app " + ((InputData) data).appId;
        post(() -> listener.onLoginFailed(code, msg));
    }

    /** A scan needs a login, which never succeeds: reports that none was made. */
    public void startActivityForOcr(Context context, final IDCardScanResultListener listener,
                                    WBOCRTYPEMODE mode) {
        modeType = mode;
        post(() -> listener.onFinish(CODE_LICENCE_REFUSED, "not logged in"));
    }

    /** The mode of the last scan. */
    public WBOCRTYPEMODE getModeType() {
        return modeType;
    }

    /** The ID card of the last scan: none, as no scan runs without a login. */
    public EXIDCardResult getResultReturn() {
        return null;
    }

    /** The bank card of the last scan: none, as no scan runs without a login. */
    public EXBankCardResult getBankCardResult() {
        return null;
    }

    private static void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    /** A scan request, in the order the app passes it. */
    public static class InputData implements Serializable {
        final String orderNo;
        final String appId;
        final String nonce;
        final String userId;
        final String sign;

        public InputData(String orderNo, String appId, String version, String nonce, String userId,
                         String sign, String ip, String gps) {
            this.orderNo = orderNo;
            this.appId = appId;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
        }

        /** The name of the first required field that is empty, or null. */
        String missing() {
            if (TextUtils.isEmpty(orderNo)) return "orderNo";
            if (TextUtils.isEmpty(appId)) return "appId";
            if (TextUtils.isEmpty(nonce)) return "nonce";
            if (TextUtils.isEmpty(userId)) return "userId";
            if (TextUtils.isEmpty(sign)) return "sign";
            return null;
        }
    }
}
