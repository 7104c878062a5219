/*
 * Keeps one process-wide JSON map that code writes under a plain key and reads back by JSONPath
 * expression. Every method is synchronized on the object, and any lookup failure is logged and
 * turned into null.
 */
package com.talvinia.cms

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONPath
import com.talvinia.cms.common.LogUtils

object CMSAppContext {

    private val contextData = JSONObject()

    @Synchronized
    fun put(key: String, value: Any) {
        contextData[key] = value
    }


    @Synchronized
    fun get(key: String): Any? {
        // A key is evaluated as a path, so a value stored with put under a key containing path
        // syntax may not be found under that same string.
        try {
            return JSONPath.eval(contextData, key)
        } catch (e: Exception) {
            LogUtils.printError(e)
            return null
        }

    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getAs(key: String, clazz: Class<T>): T? {
        try {
            var eval = JSONPath.eval(contextData, key)
            // A value of another class is round-tripped through JSON text: a String is parsed as
            // is, anything else is serialized first. For example, a stored JSONObject can be read
            // back as a bean class.
            if (eval.javaClass != clazz) {
                eval = JSON.parseObject(
                    eval as? String ?: JSON.toJSONString(
                    eval
                ), clazz)
            }

            return eval as T?
        } catch (e: Exception) {
            LogUtils.printError(e)
            return null
        }

    }
}
