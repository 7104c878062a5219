/*
 * Keeps the route list parsed from a JSON array string. For a given page code, it copies that
 * route's required and option lists into a JSONObject.
 */
package com.talvinia.cms.entity

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField
import org.json.JSONObject

/**
 * @Description: 路由事件配置信息
 */
class RouterEventConfigEntity {

    private var routers: List<RouterInfo>? = null // 路由事件信息

    /**
     * @Description: 解析路由事件信息
     * @param routersStr  路由信息（json数组字符串）
     */
    fun parseRouters(routersStr: String) {
        // An empty string leaves any previously parsed routers unchanged rather than clearing
        // them.
        if (!TextUtils.isEmpty(routersStr)) {
            routers = JSON.parseArray(routersStr, RouterInfo::class.java)
        }
    }

    /**
     * @Description: 构建路由参数
     * @param pageCode  页面code
     * @return JSONObject
     */
    fun buildRouterParams(pageCode: String): JSONObject {
        val routerParams = JSONObject()
        if (isRoutersEmpty()) return routerParams

        for (router in routers!!) {
            // Only the first route with a matching pageCode is used. With no match, the result
            // stays an empty JSONObject.
            if (router.pageCode == pageCode) {
                // org.json's put removes the key when the value is null, so a route without
                // required or option simply lacks that key.
                routerParams.put("required", router.required)
                routerParams.put("option", router.option)
                break
            }
        }
        return routerParams
    }

    /**
     * @Description: 判断routers是否为空
     */
    private fun isRoutersEmpty(): Boolean {
        return routers == null || routers!!.isEmpty()
    }

    /**
     * 路由信息
     */
    class RouterInfo {

        @JSONField(name = "pageCode")
        var pageCode: String = ""

        @JSONField(name = "required")
        var required: ArrayList<String>? = null

        @JSONField(name = "option")
        var option: ArrayList<String>? = null
    }

}
