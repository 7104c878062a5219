package com.elvodex.middlemodule.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Bitmap helpers for the CMS popups and the upgrade screen.
 */
public class ImageUtils {

    /** Corner flags of getRoundCornerBitmap; 15 rounds all four, 3 only the top two. */
    private static final int CORNER_TOP_LEFT = 1;
    private static final int CORNER_TOP_RIGHT = 1 << 1;
    private static final int CORNER_BOTTOM_LEFT = 1 << 2;
    private static final int CORNER_BOTTOM_RIGHT = 1 << 3;

    private ImageUtils() {
    }

    /**
     * Returns a copy of bitmap whose corners named in corners are rounded with radius pixels;
     * the rest stay square.
     */
    public static Bitmap getRoundCornerBitmap(Bitmap bitmap, int radius, int corners) {
        if (bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        float r = Math.max(0, Math.min(radius, Math.min(width, height) / 2f));
        float[] radii = new float[8];
        setCorner(radii, 0, (corners & CORNER_TOP_LEFT) != 0 ? r : 0);
        setCorner(radii, 2, (corners & CORNER_TOP_RIGHT) != 0 ? r : 0);
        setCorner(radii, 4, (corners & CORNER_BOTTOM_RIGHT) != 0 ? r : 0);
        setCorner(radii, 6, (corners & CORNER_BOTTOM_LEFT) != 0 ? r : 0);

        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return output;
    }

    private static void setCorner(float[] radii, int index, float value) {
        radii[index] = value;
        radii[index + 1] = value;
    }

    /**
     * Detaches the image from view. The bitmap is not recycled: a resource drawable shares it
     * with the resource cache.
     */
    public static void releaseImageView(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        imageView.setImageDrawable(null);
        if (drawable != null) {
            drawable.setCallback(null);
        }
    }

    /**
     * Drops the drawables of every view in the activity's content, so they do not keep the
     * activity alive after it is destroyed.
     */
    public static void releaseResources(Activity activity) {
        if (activity == null) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            unbindDrawables(content);
        }
    }

    private static void unbindDrawables(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            background.setCallback(null);
            view.setBackground(null);
        }
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
                ((ImageView) view).setImageDrawable(null);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
        }
    }
}
