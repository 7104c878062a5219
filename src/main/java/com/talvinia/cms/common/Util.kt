/*
 * Stateless helpers: lenient numeric-string parsing that returns 0 instead of throwing, dp/px/pt
 * conversions rounded to whole pixels, quote and control-character escaping for string literals,
 * and timestamp comparisons. Only the day check shares anything, relying on the private toDay
 * helper and the day constant.
 */
package com.talvinia.cms.common

import android.content.Context
import android.text.TextUtils
import java.util.TimeZone

class Util {
    companion object {
        val SECONDS_IN_DAY = 60 * 60 * 24
        /**
         * The 1000L factor makes this a Long (86,400,000), so it compares and divides directly
         * with Long millisecond timestamps.
         */
        val MILLIS_IN_DAY = 1000L * SECONDS_IN_DAY

        val SECONDS_IN_WEEK = 60 * 60 * 24 * 7
        val MILLIS_IN_WEEK = 1000L * SECONDS_IN_WEEK

        fun convertStringToInt(intString: String?): Int {
            if (TextUtils.isEmpty(intString)) {
                return 0
            }
            var int = 0
            try {
                // Strips one trailing "px", then one trailing "%", so "12px" and "50%" give 12 and
                // 50; any parse failure, such as "12.5px", leaves 0.
                int = intString!!.removeSuffix("px").removeSuffix("%").toInt()
            } catch (e: Exception) {
            }
            return int
        }

        fun convertStringToFloat(floatString: String?): Float {
            if (TextUtils.isEmpty(floatString)) {
                return 0f
            }
            var float = 0f
            try {
                // Only "px" is stripped, so "1.5px" gives 1.5f while "50%" fails and returns 0f.
                float = floatString?.removeSuffix("px")?.toFloat()!!
            } catch (e: Exception) {
            }
            return float
        }

        fun convertStringToLong(floatString: String?): Long {
            if (TextUtils.isEmpty(floatString)) {
                return 0
            }
            var long: Long = 0
            try {
                // No suffix is removed and only NumberFormatException is caught; "abc" returns 0.
                long = floatString!!.toLong()
            } catch (e: NumberFormatException) {
            }

            return long
        }

        fun dp2Px(context: Context, dp: Float): Int {
            val r = context.resources
            // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75
            // gives 27.5 + 0.5 = 28.
            return (dp * r.displayMetrics.density + 0.5f).toInt()
        }

        fun px2Dp(context: Context, px: Float): Int {
            val r = context.resources
            return (px / r.displayMetrics.density + 0.5f).toInt()
        }

        fun getWidthPixels(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        fun getHeightPixels(context: Context): Int {
            return context.resources.displayMetrics.heightPixels
        }

        fun pt2Px(context: Context, pt: Float): Int {
            val r = context.resources
            return (pt * (r.displayMetrics.density * 0.85333335f)
                    + 0.5f).toInt()
        }

        /**
         * 字符串处理，转为json兼容格式
         *
         * @param s
         * @param isJSjson 为true时转码单引号，否则转码双引号
         */
        fun stringToJson(s: String, isJSjson: Boolean): String {
            val sb = StringBuffer()

            val l = s.length
            for (i in 0 until l) {
                val c = s[i]
                // With isJSjson true, single quotes are escaped and double quotes are kept; with
                // false it is the reverse. Backslash, slash, backspace, tab, newline and carriage
                // return are always escaped, and every other character is copied as is.
                when (c) {
                    '\"' -> {
                        if (!isJSjson) {
                            sb.append("\\\"")
                        } else {
                            sb.append("\"")
                        }
                    }
                    '\'' -> {
                        if (isJSjson) {
                            sb.append("\\'")
                        } else {
                            sb.append("\'")
                        }
                    }
                    '\\' -> sb.append("\\\\")
                    '/' -> sb.append("\\/")
                    '\b' -> sb.append("\\b")
                    '\t' -> sb.append("\\t")
                    '\n' -> sb.append("\\n")
                    '\r' -> sb.append("\\r")
                    else -> sb.append(c)
                }
            }

            return sb.toString()
        }

        /**
         * 判断两个时间是否在同一天
         */
        fun isSameDayOfMillis(ms1: Long, ms2: Long): Boolean {
            val interval = ms1 - ms2

            // The span check rejects pairs 24 hours or more apart, so only closer pairs reach the
            // comparison of local day numbers.
            return interval < MILLIS_IN_DAY
                    && interval > -1L * MILLIS_IN_DAY
                    && toDay(ms1) == toDay(ms2)
        }

        private fun toDay(millis: Long): Long {
            // Shifts UTC millis by the default zone's offset at that instant, then integer-divides
            // into a day index; at UTC+8, 1,000 ms gives (1,000 + 28,800,000) / 86,400,000 = 0.
            return (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY
        }

        /**
         * 判断两个时间是否在一周以内
         */
        fun isSameWeekOfMillis(ms1: Long, ms2: Long): Boolean {
            val interval = ms1 - ms2

            // Only tests that the times are less than seven days apart in either direction;
            // calendar week boundaries play no part.
            return interval < MILLIS_IN_WEEK
                    && interval > -1L * MILLIS_IN_WEEK
        }
    }
}
