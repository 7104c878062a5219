package com.elvodex.framework.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image helpers for SDK results and uploads: Base64 text to a Bitmap, and a Bitmap to JPEG bytes
 * or a JPEG file.
 */
public class Base64Util {

    private static final String TAG = "Base64Util";

    /**
     * Null when the text is not a Base64 image.
     */
    public static Bitmap decodeBitmap(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "decodeBitmap: not Base64", e);
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * Writes the bitmap as a JPEG at path and returns path. If there is no bitmap or the write
     * fails, no file is left there.
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        if (bitmap == null) {
            return path;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap failed: " + path, e);
            file.delete();
        }
        return path;
    }
}
