/*
 * Holds page state for one pageCode in a JSONObject. putPage merges a page's serialized fields
 * into it, put2, putAll and remove edit keys directly, and get reads values back through JSONPath
 * expressions.
 */
package com.talvinia.cms.page

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONPath
import com.talvinia.cms.common.LogUtils
import com.talvinia.cms.page.pojo.proguard.PageInfo

open class PageContext(val context: Context, var pageCode: String) {

    val page: PageInfo.Page? = null

    private val data: JSONObject = JSONObject()

    fun putPage(page: PageInfo.Page?) {
        // Round-trips the page through JSON so its properties become top-level keys; existing keys
        // with the same names are overwritten.
        val jsonObject = JSON.parseObject(JSON.toJSONString(page))
        data.putAll(jsonObject)
    }

    @Synchronized
    open fun put2(key: String, value: Any?) {
        data.put(key, value)
    }

    @Synchronized
    fun putAll(map: HashMap<String, Any>) {
        data.putAll(map)
    }

    @Synchronized
    open fun remove(key: String) {
        if (data.containsKey(key)) {
            data.remove(key)
        }
    }

    @Synchronized
    open fun get(key: String): Any? {
        return try {
            // The key is evaluated as a JSONPath expression against the whole data object rather
            // than looked up directly; an invalid path is logged and yields null.
            JSONPath.eval(data, key)
        } catch (e: java.lang.Exception) {
            LogUtils.printError(e)
            null
        }
    }


}
