/*
 * Turns any object into a JSON string through one shared Gson instance reached via getInstance().
 * Every Map met during serialization, at the top level or nested, is written as a flat object with
 * string values. Any serialization exception is swallowed, so callers get an empty string instead.
 */
package com.elvodex.middlemodule.sensorsdata;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

public class SensorsJsonUtil {

    private static volatile SensorsJsonUtil instance = null;

    /**
     * Uses double-checked locking: the volatile field makes the finished instance visible to other
     * threads, and the second null check stops two threads that both saw null from each building
     * one.
     */
    public static SensorsJsonUtil getInstance() {
        if (instance == null) {
            synchronized (SensorsJsonUtil.class) {
                if (instance == null)
                    instance = new SensorsJsonUtil();
            }
        }
        return instance;
    }

    private SensorsJsonUtil() {
    }

    // Map 的值统一按字符串输出
    private final Gson gson = new GsonBuilder()
            .registerTypeHierarchyAdapter(Map.class, new JsonSerializer<Map<String, Object>>() {
                @Override
                public JsonElement serialize(Map<String, Object> map, Type type, JsonSerializationContext context) {
                    JsonObject jsonObject = new JsonObject();
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        // String.valueOf turns every value into text, so {a=1, b=null} becomes
                        // {"a":"1","b":"null"}, and a nested map is written as its toString()
                        // text, not a JSON object.
                        jsonObject.addProperty(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                    return jsonObject;
                }
            }).create();

    /**
     * 转换对象为json，失败时返回空字符串
     */
    public String toJson(Object src) {
        String jsonStr = "";
        try {
            jsonStr = gson.toJson(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

}
