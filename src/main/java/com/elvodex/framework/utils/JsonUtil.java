package com.elvodex.framework.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.talvinia.ppjidailogutil.PPLogUtil;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import com.elvodex.framework.IOUtil;

/**
 * JSON to beans and back. Text that does not parse gives null, which the callers treat as a data
 * error.
 */
public class JsonUtil {
    private static final String TAG = "JsonUtil";
    private static final JsonUtil INSTANCE = new JsonUtil();
    private final Gson gson = new Gson();

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            PPLogUtil.logError(TAG, "fromJson: " + e.getMessage());
            return null;
        }
    }

    public <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            PPLogUtil.logError(TAG, "fromJson: " + e.getMessage());
            return null;
        }
    }

    /** Parses with the generic type where one is given, else with the class. */
    public <T> T fromJsonWithType(String json, Class<T> cls, Type type) {
        return type != null ? fromJson(json, type) : fromJson(json, cls);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public Object parseObject(String json, Class<?> cls) {
        return gson.fromJson(json, cls);
    }

    public String parseObjToJsonStr(Object object) {
        return JSON.toJSONString(object);
    }

    /** The text of an asset file, empty when it can't be read. */
    public String readAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] bytes = IOUtil.readToBytes(in);
            return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            PPLogUtil.logError(TAG, "readAssets " + fileName + ": " + e.getMessage());
            return "";
        }
    }

    public String readAssetJson(Context context, String fileName) {
        return readAssets(context, fileName);
    }
}
