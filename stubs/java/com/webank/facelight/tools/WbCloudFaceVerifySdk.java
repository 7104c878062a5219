package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

/**
 * Stand-in for the WeBank face verification SDK (not served: the vendor ships AAR files only).
 * Its login is the vendor's licence check: the InputData under "inputData" carries the app's
 * licence, which the vendor's licence server accepts only when it issued it for that app. That
 * server can't be had and has issued no licence here, so, as it would for any licence it never
 * issued, the stand-in refuses every licence: login always ends in onLoginFailed with the licence
 * error (or the params error when the request is incomplete), and verification never runs.
 * Results arrive later on the main thread, as the SDK's do.
 */
public class WbCloudFaceVerifySdk {

    public static final String DOMAIN_PARAMS = "WBFaceErrorDomainParams";
    public static final String DOMAIN_LICENCE = "WBFaceErrorDomainLicence";
    public static final String CODE_PARAMS = "11001";
    public static final String CODE_LICENCE_REFUSED = "21001";
    public static final String CODE_NOT_LOGGED_IN = "21002";

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Login for a verification without a faceId (no comparison with a registered face). */
    public void init(Context context, Bundle extra, WbCloudFaceVeirfyLoginListner listener) {
        login(extra, false, listener);
    }

    /** Login for a verification against the face registered under the request's faceId. */
    public void initSdk(Context context, Bundle extra, WbCloudFaceVeirfyLoginListner listener) {
        login(extra, true, listener);
    }

    /** Verification needs a login, which never succeeds: reports that none was made. */
    public void startWbFaceVeirifySdk(Context context, final WbCloudFaceVeirfyResultListener listener) {
        final WbFaceError error = new WbFaceError(DOMAIN_LICENCE, CODE_NOT_LOGGED_IN, "not logged in");
        post(() -> listener.onFinish(new WbFaceVerifyResult(false, error)));
    }

    private void login(Bundle extra, boolean withFaceId, final WbCloudFaceVeirfyLoginListner listener) {
        Serializable data = extra == null ? null : extra.getSerializable("inputData");
        String missing = data instanceof InputData ? ((InputData) data).missing(withFaceId) : "inputData";
        final WbFaceError error = missing != null
                ? new WbFaceError(DOMAIN_PARAMS, CODE_PARAMS, missing + " is empty")
                : new WbFaceError(DOMAIN_LICENCE, CODE_LICENCE_REFUSED,
                        "licence refused: none issued for app " + ((InputData) data).appId);
        post(() -> listener.onLoginFailed(error));
    }

    private static void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    /** A verification request; the fields the licence server reads are kept. */
    public static class InputData implements Serializable {
        final String faceId;
        final String orderNo;
        final String appId;
        final String nonce;
        final String userId;
        final String sign;
        final FaceVerifyStatus.Mode mode;
        final String licence;

        /** Without a faceId: the person's name and ID document instead. */
        public InputData(String name, String idType, String idNo, String orderNo, String appId,
                         String version, String nonce, String userId, String sign,
                         FaceVerifyStatus.Mode mode, String licence) {
            this(null, orderNo, appId, version, nonce, userId, sign, mode, licence);
        }

        public InputData(String faceId, String orderNo, String appId, String version, String nonce,
                         String userId, String sign, FaceVerifyStatus.Mode mode, String licence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.licence = licence;
        }

        /** The name of the first required field that is empty, or null. */
        String missing(boolean withFaceId) {
            if (withFaceId && TextUtils.isEmpty(faceId)) return "faceId";
            if (TextUtils.isEmpty(orderNo)) return "orderNo";
            if (TextUtils.isEmpty(appId)) return "appId";
            if (TextUtils.isEmpty(nonce)) return "nonce";
            if (TextUtils.isEmpty(userId)) return "userId";
            if (TextUtils.isEmpty(sign)) return "sign";
            if (mode == null) return "mode";
            if (TextUtils.isEmpty(licence)) return "licence";
            return null;
        }
    }
}
