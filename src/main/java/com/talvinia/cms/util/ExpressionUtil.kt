/*
 * Helpers that recognise and unwrap double-brace expressions such as {{name}}, always trimming
 * whitespace first; isWrappedInBraces tests both ends of the whole string, containsBraces only
 * looks for both markers anywhere, and extractBody strips the outer markers.
 */
package com.talvinia.cms.util

import android.text.TextUtils

object ExpressionUtil {

    fun extractBody(dataSource: String): String {
        val match = dataSource.trim()
        // Example: "{{abc}}" has length 7 and lastIndex 6, so substring(2, 5) gives "abc"; four or
        // fewer characters leave no body and return an empty string.
        return if (match.length > 4) {
            match.substring(2, match.lastIndex - 1)
        } else {
            ""
        }
    }


    fun isWrappedInBraces(value: String?): Boolean {
        val stringType = value?.trim()
        return if (TextUtils.isEmpty(stringType)) {
            false
        } else {
            stringType!!.startsWith("{{") && stringType.endsWith("}}")
        }
    }

    fun containsBraces(value: String?): Boolean {
        val stringType = value?.trim()
        return if (TextUtils.isEmpty(stringType)) {
            false
        } else {
            // The markers may sit anywhere and in any order, so "}}x{{" also returns true.
            stringType!!.contains("{{") && stringType.contains("}}")
        }
    }
}
