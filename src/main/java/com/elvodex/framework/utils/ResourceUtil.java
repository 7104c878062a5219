/*
 * Static helpers that read resources through an application context stored by init, build
 * pressed/checked state selectors and left-to-right gradients, blend two colors, and save a bitmap
 * into the images folder and the system gallery. init must run before any resource getter, and
 * saveBitmapToGallery also needs PathUtil.init to have run. Each resource getter treats an id of
 * zero or below as absent and returns 0 or null without touching the resources.
 */
package com.elvodex.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ResourceUtil {

	/**
	 * Holds the application context rather than the caller's, so keeping it in a static field does
	 * not hold on to an activity.
	 */
	private static Context appContext;

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	/**
	 * 获取Int
	 */
	public static int getInteger(int id) {
        if (id <= 0) {
            return 0;
        }
        return appContext.getResources().getInteger(id);
    }

	/**
	 * 获取像素
	 */
	public static int getDimensionPixel(int id) {
        if (id <= 0) {
            return 0;
        }
        return appContext.getResources().getDimensionPixelSize(id);
    }

	/**
	 * 获取Bitmap
	 */
	public static Bitmap getBitmap(int id) {
        if (id <= 0) {
            return null;
        }
        Drawable drawable = appContext.getResources().getDrawable(id);
        // Drawables that are not a BitmapDrawable, such as shape drawables, give null rather than
        // a rendered bitmap.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

	/**
	 * 获取Drawable
	 */
	public static Drawable getDrawable(int id) {
        if (id <= 0) {
            return null;
        }
        return appContext.getResources().getDrawable(id);
    }

	/**
	 * 获取Color
	 */
	public static int getColor(int id) {
        if (id <= 0) {
            return 0;
        }
        return appContext.getResources().getColor(id);
    }

	/**
	 * 获取color state list
	 */
	public static ColorStateList getColorStateList(int id) {
        if (id <= 0) {
            return null;
        }
        return appContext.getResources().getColorStateList(id);
	}

	/**
	 * 取得string
	 */
	public static String getString(int id) {
        if (id <= 0) {
            return null;
        }
        return appContext.getResources().getString(id);
    }

	/**
	 * 从颜色资源ID创建颜色选择器
	 */
	public static StateListDrawable createColorSelectorFromIds(int normal, int press) {
		int normalColor = getColor(normal);
		int pressColor = getColor(press);
		return createColorSelector(normalColor, pressColor);
	}

	public static StateListDrawable createColorSelector(int normal, int pressed) {
		StateListDrawable drawable = new StateListDrawable();
		// Order matters: StateListDrawable uses the first entry whose states match, so the empty
		// state set must come last as the default. The pressed and checked states share the
		// pressed color.
		drawable.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(pressed));
		drawable.addState(new int[] { android.R.attr.state_checked }, new ColorDrawable(pressed));
		drawable.addState(new int[] {}, new ColorDrawable(normal));
		return drawable;
	}

	/**
	 * 根据资源创建Drawable选择器
	 */
	public static StateListDrawable createDrawableSelector(int normal, int active) {
		// An id of zero or below yields a null drawable for that state.
		Drawable normalDrawable = getDrawable(normal);
		Drawable activeDrawable = getDrawable(active);
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_pressed }, activeDrawable);
		drawable.addState(new int[] { android.R.attr.state_checked }, activeDrawable);
		drawable.addState(new int[] {}, normalDrawable);
		return drawable;
	}

	/**
	 * 创建渐变Drawable
	 * (左->右)
	 */
	public static Drawable createGradientDrawable(int start, int middle, int end) {
		int[] colors = new int[] { start, middle, end };
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
		drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		drawable.setShape(GradientDrawable.RECTANGLE);
		return drawable;
	}

	/**
     * 返回两个颜色的调和（插值）颜色，插值在HSV空间中进行。
     * @param startColor 起始颜色
     * @param endColor 结束颜色
     * @param t 插值比例
     * @return 插值后的颜色
     */
    public static int blendColors(int startColor, int endColor, float t) {
        float[] startHSV = new float[3];
        Color.colorToHSV(startColor, startHSV);
        
        float[] endHSV = new float[3];
        Color.colorToHSV(endColor, endHSV);
        
        float[] result = new float[3];
        // Each HSV channel moves linearly with t, where t=0 gives the start color and t=1 the end
        // color. Hue does not wrap, so hues 350 and 10 at t=0.5 give 180. HSVToColor returns an
        // opaque color, so input alpha is dropped.
        result[0] = lerp(startHSV[0], endHSV[0], t);
        result[1] = lerp(startHSV[1], endHSV[1], t);
        result[2] = lerp(startHSV[2], endHSV[2], t);
        
        return Color.HSVToColor(result);
    }
	
    private static float lerp(float start, float end, float t) {
    	return start + (end - start) * t;
    }
    
    /**
	 * 保存图片到图库
	 * @param context
	 * @param bitmap
	 * @param fileName
	 */
	public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, String fileName) {
		// An empty name and an already existing file both report success without writing anything.
		if (TextUtils.isEmpty(fileName)) {
			return true;
		}
		
		File file = new File(PathUtil.getInstance().getImagesDir(), fileName);

		if (file.exists()) {
			return true;
		}
		
		try {
			FileOutputStream outputStream = new FileOutputStream(file);
			// Writes JPEG at quality 100 into the images folder, then registers the file with
			// MediaStore and sends a scan broadcast; any exception along the way returns false.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
			outputStream.flush();
			outputStream.close();

			MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
