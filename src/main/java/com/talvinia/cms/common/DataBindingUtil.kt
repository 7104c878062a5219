/*
 * Replaces {{key}} placeholders with values from two maps: keys starting with "__" come from
 * moduleDataMap, and all others from dataMap. Values are inserted via toString and quoted, so $
 * and \ stay literal.
 */
package com.talvinia.cms.common

import com.alibaba.fastjson.JSONObject
import java.util.regex.Matcher
import java.util.regex.Pattern

class DataBindingUtil(val dataMap: JSONObject, val moduleDataMap: Map<String, Any>) {

    fun bindData(content: String?): String? {
        return if (content == null) {
            null
        } else {
            tryToBind(content)
        }
    }

    fun tryToBind(originValue: String): String {
        var result = originValue
        // replaces each {{key}} placeholder with its bound value, or with the bare key if unbound
        val pattern = Pattern.compile("\\{\\{[^\\}\\}]+\\}\\}")
        var matcher = pattern.matcher(result)
        while (matcher.find()) {
            val target = matcher.group()
            // Strips the two braces on each side: "{{name}}" has lastIndex 7, so substring(2, 6)
            // gives "name".
            val orgKey = target.substring(2, target.lastIndex - 1)
            val value = getValue(orgKey)
            result = if (value != null) matcher.replaceFirst(Matcher.quoteReplacement(value.toString())) else matcher.replaceFirst(Matcher.quoteReplacement(orgKey))
            // Rescans from the start after each replacement, so an inserted value that itself
            // contains {{...}} is expanded too.
            matcher = pattern.matcher(result)
        }
        return result
    }

    fun getValue(orgKey: String): Any? {
        return if (isModuleKey(orgKey)) moduleDataMap.get(orgKey) else dataMap.get(orgKey)
    }

    fun isModuleKey(key: String): Boolean {
        return key.startsWith("__")
    }

}
