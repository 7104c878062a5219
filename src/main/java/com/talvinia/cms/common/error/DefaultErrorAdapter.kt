/*
 * Builds an Exception whose message lists every map entry as key:value;.
 */
package com.talvinia.cms.common.error

import java.util.HashMap

class DefaultErrorAdapter : CMSErrorAdapter<HashMap<Any, Any>> {
    override fun createException(dataHashMap: HashMap<Any, Any>): Exception {
        if (dataHashMap.size <= 0) {
            return Exception()
        }

        val stringBuilder = java.lang.StringBuilder()

        dataHashMap.keys.forEach {
            val value = dataHashMap[it]
            // A map {code=36, msg=x} yields "code:36;msg:x;" in HashMap iteration order; an empty
            // map instead yields an Exception with no message.
            stringBuilder.append("$it:$value;")
        }
        return Exception(stringBuilder.toString())
    }
}
