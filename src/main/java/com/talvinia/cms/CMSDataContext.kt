/*
 * Wraps a caller-supplied map without copying it and looks values up by JSONPath expression,
 * logging any evaluation error and returning null instead.
 */
package com.talvinia.cms

import com.alibaba.fastjson.JSONPath
import com.talvinia.cms.common.LogUtils

class CMSDataContext(dataNode: HashMap<String, Any>)
{

    val data: HashMap<String, Any> = dataNode

    @Synchronized
    fun getValue(key: String): Any? {
        var any: Any? = null
        try {
            any = JSONPath.eval(data, key)
        } catch (e: Exception) {
            LogUtils.printError(e)
        }

        return any
    }


}
