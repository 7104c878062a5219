package com.megvii.demo.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;

/**
 * Stand-in for the Megvii demo helpers' ID card scanner (not served; there is no camera under the
 * host). The scan "photographs" a card of the side asked for: a plain card image (light blue for
 * the front, light yellow for the back, with the side and the caller's id written on it) that
 * comes back to the calling activity's onActivityResult(requestCode, RESULT_OK, data) with the
 * JPEG bytes under "idcardimg_bitmap", as the scanner screen returns it. Reading the card is
 * left to whoever the app sends the image to.
 */
public class FaceOcrHelper {

    public static final String EXTRA_IMAGE = "idcardimg_bitmap";

    private static final FaceOcrHelper INSTANCE = new FaceOcrHelper();

    public static FaceOcrHelper getInstance() {
        return INSTANCE;
    }

    public void startIdCardOcr(Activity activity, String userId, boolean isFrontSide, int requestCode,
                               IOcrResultCallBack callBack) {
        scan(activity, userId, isFrontSide, requestCode, callBack);
    }

    /** A scan set up by the face SDK's parameters; it can't start without them. */
    public void startOcr(Activity activity, String faceParameters, boolean isFrontSide, int requestCode,
                         IOcrResultCallBack callBack) {
        if (TextUtils.isEmpty(faceParameters)) {
            new Handler(Looper.getMainLooper()).post(callBack::onError);
            return;
        }
        scan(activity, faceParameters, isFrontSide, requestCode, callBack);
    }

    private void scan(final Activity activity, String id, boolean front, final int requestCode,
                      final IOcrResultCallBack callBack) {
        final byte[] card = jpeg(428, 270, front ? 0xFFD6E6F5 : 0xFFF5EBC8,
                front ? "ID card front" : "ID card back", id);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || activity.isFinishing()) {
                callBack.onError();
                return;
            }
            try {
                Method result = Activity.class.getDeclaredMethod("onActivityResult",
                        int.class, int.class, Intent.class);
                result.setAccessible(true);
                result.invoke(activity, requestCode, Activity.RESULT_OK, new Intent().putExtra(EXTRA_IMAGE, card));
            } catch (ReflectiveOperationException e) {
                callBack.onError();
            }
        });
    }

    /** A plain JPEG of one colour with the given lines of text. */
    static byte[] jpeg(int width, int height, int color, String... lines) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(height / 12f);
        for (int i = 0; i < lines.length; i++) {
            if (lines[i] != null) canvas.drawText(lines[i], width / 12f, height * (i + 2) / 6f, paint);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
