/*
 * Reads field values by reflection, forcing access to private fields and returning 0 or null
 * instead of throwing.
 */
package com.elvodex.framework.utils;

import android.util.Log;

import java.lang.reflect.Field;

public class ReflectionUtil {

    public static final int DEFAULT_INT = -1;

    /**
     * 获取一个静态的Int字段的值
     * @param cls 在哪个Class文件内
     * @param fieldName 字段名
     * @return 该字段的Int值，若出现异常，返回0
     */
    public static int getStaticInt(Class cls, String fieldName) {
        int value = 0;
        try {
            // getDeclaredField sees only fields declared on cls itself, not inherited ones; for a
            // static field the argument passed to getInt is ignored.
            Field f = cls.getDeclaredField(fieldName);
            f.setAccessible(true);
            value = f.getInt(cls);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return value;
    }

    /**
     * 取得一个对象的某个域的值
     * @param obj 实例对象
     * @param fieldName 字段名
     * @return 对象的某个字段的值
     */
    public static Object getFieldValue(Object obj, String fieldName){
        // obj must not be null, because getClass runs outside the try block.
        Class clazz = obj.getClass();
        try {
            Field f = clazz.getDeclaredField(fieldName);
            f.setAccessible(true);
            return f.get(obj);
        } catch (NoSuchFieldException e) {
            Log.getStackTraceString(e);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }
}
