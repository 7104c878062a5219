package com.elvodex.framework.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvodex.framework.utils.ContextUtil;

/**
 * The app's key-value store, kept in one SharedPreferences file. The "2" names do the same as
 * the plain ones; both are called across the app.
 */
public class SharedManager {
    private static final String FILE_NAME = "shared_data";
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    private static SharedPreferences sp() {
        return (context != null ? context : ContextUtil.getContext()).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void putString2(String key, String value) {
        putString(key, value);
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static String getString2(String key) {
        return getString(key);
    }

    public static String getStringOrDefault(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void putBoolean2(String key, boolean value) {
        putBoolean(key, value);
    }

    public static boolean getBooleanOrDefault(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void putInt2(String key, int value) {
        putInt(key, value);
    }

    /** An int stored under the key, 0 when there is none. */
    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static int getIntOrDefault(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putLong2(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLongOrDefault(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    /** Stores a String, Integer, Long, Boolean or Float under its own type. */
    public static void put2(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /** Removes the key and writes the file before returning. */
    public static void removeSync(String key) {
        sp().edit().remove(key).commit();
    }
}
