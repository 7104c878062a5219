/*
 * Glide calls transform with the loaded bitmap. The shorter side sets the diameter, and the source
 * is painted through a clamped BitmapShader, offset so its centred square lies under the circle.
 * One anti-aliased circle is drawn onto a square ARGB_8888 bitmap.
 */
package com.elvodex.framework.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Crops an image to the largest circle centred in it, e.g. for round avatars; outside the circle
 * stays transparent.
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        // For example, a 300x200 source gives size 200, and the result is 200x200 whatever
        // outWidth and outHeight are.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // The pool may return null when it has no matching bitmap, so a new one is created
        // instead.
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Shift the source so that its centred square lies under the circle.
        Matrix matrix = new Matrix();
        // For 300x200 the shift is (-50, 0), which moves the 200x200 middle of the source to the
        // result's origin.
        matrix.setTranslate(-(toTransform.getWidth() - size) / 2f, -(toTransform.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The class name is the same for every instance, so Glide treats all of them as one
        // transformation when building cache keys.
        return getClass().getName();
    }
}
