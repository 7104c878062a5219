/*
 * A Glide bitmap transformation that draws the source into an output-sized bitmap clipped to a
 * rounded rectangle, with a radius in dp for each corner. getId supplies the identity Glide uses
 * for the transformation, so two instances with the same key count as the same transformation.
 */
package com.elvodex.framework.imageload;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideRoundTransform extends BitmapTransformation {

    private float[] radii;
    private String key;

    public GlideRoundTransform(Context context, Float radius, String key) {
        this(context, radius, radius, radius, radius, key);
    }

    public GlideRoundTransform(Context context, Float topLeft, Float topRight, Float bottomLeft, Float bottomRight, String key) {
        super(context);
        // Radii are converted from dp to pixels using the system display density; for example 8 on
        // a density 2.0 screen gives 16 px. The boxed Float arguments must be non-null, or
        // unboxing throws.
        topLeft = Resources.getSystem().getDisplayMetrics().density * topLeft;
        topRight = Resources.getSystem().getDisplayMetrics().density * topRight;
        bottomLeft = Resources.getSystem().getDisplayMetrics().density * bottomLeft;
        bottomRight = Resources.getSystem().getDisplayMetrics().density * bottomRight;
        // Each corner value appears twice, as its x and y radius, so every corner is a circular
        // arc.
        this.radii = new float[]{topLeft, topLeft, topRight, topRight, bottomLeft, bottomLeft, bottomRight, bottomRight};
        this.key = key;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }

        // A pooled bitmap of the same size and config is reused when one is available, and
        // otherwise a new one is allocated.
        Bitmap bitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The shader draws the source unscaled from the origin, so a larger source is cropped and
        // a smaller one has its edge pixels stretched by CLAMP.
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, (float) outWidth, (float) outHeight);//与原点位置及图大小一致
        Path path2 = new Path();
        path2.addRoundRect(new RectF(0, 0, outWidth + 0.01f, outHeight + 0.01f), this.radii, Path.Direction.CW);
        canvas.clipPath(path2);
        canvas.drawRect(rectF, paint);
        return bitmap;
    }

    @Override
    public String getId() {
        // Without a supplied key, one is built once from the class name and the array's identity
        // hash. It then differs between instances even when their radii are equal, and it is
        // cached in key.
        if (TextUtils.isEmpty(key)) {
            key = getClass().getName() + radii.hashCode();
        }
        return key;
    }
}
