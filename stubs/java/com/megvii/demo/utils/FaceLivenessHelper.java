package com.megvii.demo.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Locale;

/**
 * Stand-in for the Megvii demo helpers' liveness run (not served; there is no camera or
 * comparison engine under the host). With the sign and bizToken the app's server handed out, the
 * run prepares, detects and verifies: the person before the camera is taken to be the card
 * holder, so the verify answer passes (result_code 1000) with the stand-in's own scores above its
 * own thresholds and a plain portrait image as the best frame. Without them it can't start.
 * Steps arrive later on the main thread, as the SDK's do.
 */
public class FaceLivenessHelper {

    public static final int CODE_SUCCESS = 1000;
    private static final float CONFIDENCE = 90f;
    private static final float[] THRESHOLDS = {60f, 70f, 75f, 80f};
    private static final float ATTACK_SCORE = 0.05f;

    private static final FaceLivenessHelper INSTANCE = new FaceLivenessHelper();

    public static FaceLivenessHelper getInstance() {
        return INSTANCE;
    }

    public void startLiveness(Activity activity, String signVersion, String sign, final String bizToken,
                              final IFaceLiveResultCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        if (activity == null || TextUtils.isEmpty(sign) || TextUtils.isEmpty(bizToken)) {
            main.post(callBack::onStartFailed);
            return;
        }
        final String image = Base64.encodeToString(
                FaceOcrHelper.jpeg(240, 320, 0xFFE8D5C4, "portrait"), Base64.NO_WRAP);
        final String verify = String.format(Locale.ROOT,
                "{\"result_code\":%d,\"result_message\":\"SUCCESS\",\"images\":{\"image_best\":\"%s\"},"
                        + "\"verification\":{\"idcard\":{\"confidence\":%.1f,\"thresholds\":"
                        + "{\"1e-3\":%.1f,\"1e-4\":%.1f,\"1e-5\":%.1f,\"1e-6\":%.1f}}},"
                        + "\"attack_result\":{\"score\":%.2f,\"result\":false}}",
                CODE_SUCCESS, image, CONFIDENCE, THRESHOLDS[0], THRESHOLDS[1], THRESHOLDS[2],
                THRESHOLDS[3], ATTACK_SCORE);
        main.post(() -> {
            callBack.onPrepareFinish(bizToken, CODE_SUCCESS, "SUCCESS");
            callBack.onDetectFinish(bizToken, CODE_SUCCESS, "SUCCESS", null);
            callBack.onVerifyFinish(verify);
        });
    }
}
