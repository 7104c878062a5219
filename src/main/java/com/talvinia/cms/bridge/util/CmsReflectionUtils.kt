/*
 * Coerces loosely typed input into the types that reflection needs, and writes object fields by
 * name. parseArgument turns one value into a given parameter type, using DataUtils for primitive
 * numbers and fastjson for everything else. setValue coerces a value to a field's declared type,
 * finds the field with getDeclaredField and writes it through setProperty. Lookup and write
 * failures are swallowed, so a bad name or value leaves the object unchanged.
 */
package com.talvinia.cms.bridge.util

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.math.BigDecimal

class CmsReflectionUtils {

    /**
     * 方法参数处理
     * @param paramClazz 参数类型
     * @param inputValue 参数值
     * @return 返回处理过的参数
     */
    fun parseArgument(paramClazz: Type, inputValue: Any?): Any {
        var value = inputValue
        // A String target keeps a String as is and serializes anything else to JSON text, e.g. the
        // number 5 becomes "5".
        if (paramClazz === String::class.java) {
            value = if (value is String) value else JSON.toJSONString(value)
        } else if (paramClazz === Int::class.javaPrimitiveType) {
            // java 基本类型会自动拆箱，如果出现了null 则会报空指针错误
            if (!value!!.javaClass.isAssignableFrom(Integer.TYPE)) {
                // A null value throws NullPointerException at value!!; otherwise DataUtils.getInt
                // parses forms like " 12px " and yields 0 when unparseable.
                value = DataUtils.getInt(value)
            }
        } else if (paramClazz === java.lang.Long.TYPE) {
            // java 基本类型会自动拆箱，如果出现了null 则会报空指针错误
            if (!value!!.javaClass.isAssignableFrom(java.lang.Long.TYPE)) {
                value = DataUtils.getLong(value)
            }
        } else if (paramClazz === java.lang.Double.TYPE) {
            // java 基本类型会自动拆箱，如果出现了null 则会报空指针错误
            if (!value!!.javaClass.isAssignableFrom(java.lang.Double.TYPE)) {
                value = DataUtils.getDouble(value)
            }
        } else if (paramClazz === java.lang.Float.TYPE) {
            // java 基本类型会自动拆箱，如果出现了null 则会报空指针错误
            if (!value!!.javaClass.isAssignableFrom(java.lang.Float.TYPE)) {
                // Unlike the other numeric branches, unparseable input here becomes Float.NaN, the
                // default of getFloat(Any).
                value = DataUtils.getFloat(value)
            }
        } else if (paramClazz === JSONArray::class.java && null != value && value.javaClass === JSONArray::class.java) {
        } else if (paramClazz === JSONObject::class.java && null != value && value.javaClass === JSONObject::class.java) {
        } else {
            // Other targets, including a JSONArray or JSONObject target given a value of another
            // class, go through fastjson: strings are parsed as JSON, and other values are
            // round-tripped through their JSON text.
            value = if (value is String) {
                JSON.parseObject(value, paramClazz)
            } else {
                JSON.parseObject(JSON.toJSONString(value), paramClazz)
            }
        }
        // A conversion that ends in null throws NullPointerException here instead of returning
        // null.
        return value!!
    }

    // 给对象的属性赋值
    fun setValue(obj: Any?, fieldName: String, value: Any?) {
        // A null object or empty field name makes the call a no-op.
        if (obj == null || TextUtils.isEmpty(fieldName)) return
        val field: Field?
        val result: Any?
        try {
            // A missing field leaves field null, so field!! below throws and the catch makes the
            // call a no-op.
            field = getDeclaredField(obj, fieldName)
            // Int fields use a double parse and then truncation, so "3.9" stores 3; Boolean fields
            // use parseBoolean, so 1 gives false.
            result = if (value is BigDecimal || value is Number || value is String) {
                if (field!!.type == Float::class.javaPrimitiveType || field.type == Float::class.javaObjectType) {
                    java.lang.Float.parseFloat(value.toString())
                } else if (field.type == Double::class.javaPrimitiveType || field.type == Double::class.javaObjectType) {
                    java.lang.Double.parseDouble(value.toString())
                } else if (field.type == Int::class.javaPrimitiveType || field.type == Int::class.javaObjectType) {
                    // 强转为int型的数字 不是相除
                    java.lang.Double.parseDouble(value.toString()).toInt()
                } else if (field.type == Boolean::class.javaPrimitiveType || field.type == Boolean::class.javaObjectType) {
                    java.lang.Boolean.parseBoolean(value.toString())
                } else {
                    value
                }
            } else {
                value
            }
            // For a primitive boolean field, any non-null value is reduced to parseBoolean of its
            // text.
            setProperty(
                obj, field,
                if (field!!.type == Boolean::class.javaPrimitiveType || field.type == Boolean::class.javaPrimitiveType!!) {
                    if (value != null) java.lang.Boolean.parseBoolean(value.toString()) else result
                } else {
                    result
                }
            )
        } catch (ex: Exception) {
        }

    }

    // 根据名字获取字段
    fun getDeclaredField(`object`: Any, fieldName: String): Field? {
        // Null is returned when no class below Object declares the name.
        var field: Field? = null

        var clazz: Class<*> = `object`.javaClass

        // The walk starts at the runtime class, so a subclass field hides a superclass field of
        // the same name.
        while (clazz !== Any::class.java) {
            try {
                field = clazz.getDeclaredField(fieldName)
                return field
            } catch (e: Exception) {
                // pass
            }
            clazz = clazz.getSuperclass()
        }
        return field
    }

    // 给这个对象的这个字段 set怎样的值
    @Throws(IllegalAccessException::class, InvocationTargetException::class, NoSuchMethodException::class)
    fun setProperty(bean: Any?, field: Field?, value: Any?) {
        if (bean == null || field == null) return
        try {
            // setAccessible lets private fields be written; a failure such as a wrongly typed
            // value is swallowed.
            field!!.setAccessible(true)
            field.set(bean, value)
        } catch (e: Exception) {
        }

    }
}
