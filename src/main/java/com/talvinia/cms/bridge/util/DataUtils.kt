/*
 * Converts arbitrary values into Int, Long, Double or Float by parsing their text. Each parser
 * trims whitespace and control characters from both ends, strips a "px" suffix and parses what
 * remains. Null or unparseable input yields a default instead of an exception: 0 for getInt,
 * getLong and getDouble, NaN for the one-argument getFloat, and the caller's df for getInteger and
 * the two-argument getFloat. Parse failures are logged under TAG.
 */
package com.talvinia.cms.bridge.util

import android.text.TextUtils

import com.talvinia.cms.common.LogUtils

/**
 * 数据类型转化工具类
 */
class DataUtils {
    companion object {

        val TAG = "DataUtils"

        fun getInt(value: Any): Int {
            // The !! cannot fail, because the default 0 is non-null.
            return getInteger(value, 0)!!
        }

        /**
         * Returns df for null. An Integer passes straight through the cast, and any other value is
         * parsed from its toString, e.g. 5L gives 5 but 3.0 gives df, because "3.0" is not an
         * integer literal.
         */
        fun getInteger(value: Any?, df: Int?): Int? {
            if (value == null) return df

            try {
                return value as Int
            } catch (e: ClassCastException) {
                val string = value.toString()

                // This loop trims every char at or below space from both ends, as String.trim
                // does. First i skips leading ones, then j walks back from the end, e.g. "
                // 12px\n" becomes "12px". An empty or all-blank string trims to "", which fails to
                // parse and gives df.
                var i = 0
                var j = string.length - 1

                var started = false

                while (i <= j) {
                    var b = string[if (started) j else i] <= ' '

                    if (!started) {
                        if (!b)
                            started = true
                        else
                            i++
                    } else {
                        if (!b) break
                        j--
                    }
                }

                val trim = string.subSequence(i, j + 1).toString()
                // Text ending in "px" is parsed from what comes before the first "px", so "12px"
                // gives 12, while "12 px" fails on the inner space and gives df.
                if(!trim.endsWith("px")) {
                    try {
                        return Integer.parseInt(trim)
                    } catch (format: NumberFormatException) {
                        LogUtils.e(TAG, "Argument format error! value is $value")
                    } catch (other: Exception) {
                        LogUtils.e(TAG, "Argument error! value is $value")
                    }
                } else {
                    //去掉px
                    try {
                        val pxIndex = trim.indexOf("px")
                        val num = trim.substring(0, pxIndex)
                        return Integer.parseInt(num)
                    } catch (format: NumberFormatException) {
                        LogUtils.e(TAG, "Argument format error! value is $value")
                    } catch (other: Exception) {
                        LogUtils.e(TAG, "Argument error! value is $value")
                    }

                }
            }

            // Reached only after a logged parse failure.
            return df
        }


        @Deprecated("")
        fun getLong(value: Any?): Long {

            // Null gives 0. There is no direct cast, so every value, even a Long, goes through its
            // text, and decimals such as "2.5" give 0.
            if (value == null) return 0

            val string = value!!.toString()

            var i = 0
            var j = string.length - 1

            var started = false

            while (i <= j) {
                var b = string[if (started) j else i] <= ' '

                if (!started) {
                    if (!b)
                        started = true
                    else
                        i++
                } else {
                    if (!b) break
                    j--
                }
            }
            val trim = string.subSequence(i, j + 1).toString()
            if(!trim.endsWith("px")) {
                return try {
                    java.lang.Long.parseLong(trim)
                } catch (format: NumberFormatException) {
                    LogUtils.e(TAG, "Argument format error! value is $value")
                    0
                } catch (other: Exception) {
                    LogUtils.e(TAG, "Argument error! value is $value")
                    0
                }
            } else {
                try {
                    val pxIndex = trim.indexOf("px")
                    val num = trim.substring(0, pxIndex)
                    return num.toLong()
                } catch (format: NumberFormatException) {
                    LogUtils.e(TAG, "Argument format error! value is $value")
                } catch (other: Exception) {
                    LogUtils.e(TAG, "Argument error! value is $value")
                }
            }
            // Reached only when the text before "px" fails to parse; the other branch returns in
            // every case.
            return 0
        }

        @Deprecated("")
        fun getDouble(value: Any?): Double {

            // Works the same way as getLong, with 0.0 as the fallback; decimals parse here, so "
            // 1.5px " gives 1.5.
            if (value == null) return 0.0

            val string = value!!.toString()

            var i = 0
            var j = string.length - 1

            var started = false

            while (i <= j) {
                var b = string[if (started) j else i] <= ' '

                if (!started) {
                    if (!b)
                        started = true
                    else
                        i++
                } else {
                    if (!b) break
                    j--
                }
            }
            val trim = string.subSequence(i, j + 1).toString()

            if(!trim.endsWith("px")) {
                try {
                    return java.lang.Double.parseDouble(trim)
                } catch (format: NumberFormatException) {
                    LogUtils.e(TAG, "Argument format error! value is $value")
                    return 0.0
                } catch (other: Exception) {
                    LogUtils.e(TAG, "Argument error! value is $value")
                    return 0.0
                }
            } else {
                try {
                    val pxIndex = trim.indexOf("px")
                    val num = trim.substring(0, pxIndex)
                    return num.toDouble()
                } catch (format: NumberFormatException) {
                    LogUtils.e(TAG, "Argument format error! value is $value")
                } catch (other: Exception) {
                    LogUtils.e(TAG, "Argument error! value is $value")
                }
            }
            return 0.0
        }


        fun getFloat(value: Any): Float {
            // Falls back to NaN, so bad input can be told apart from a real 0.
            return getFloat(value, java.lang.Float.NaN)!!
        }

        fun getFloat(value: Any?, df: Float?): Float? {

            // Unlike getLong and getDouble, this returns the caller's df for null and for every
            // failure.
            if (value == null) return df

            val string = value!!.toString()

            var i = 0
            var j = string.length - 1

            var started = false

            while (i <= j) {
                var b = string[if (started) j else i] <= ' '

                if (!started) {
                    if (!b)
                        started = true
                    else
                        i++
                } else {
                    if (!b) break
                    j--
                }
            }
            val trim = string.subSequence(i, j + 1).toString()


            // "auto", "undefined" and blank text return df with a warning log before any parse is
            // tried.
            if ("auto" == trim || "undefined" == trim || TextUtils.isEmpty(trim)) {
                LogUtils.e(TAG, ("Argument Warning ! value is " + trim + "And default Value:" + java.lang.Float.NaN))
                return df
            }

            // Float.parseFloat also accepts forms such as "1e3" and a trailing "f", so "2f" gives
            // 2.0.
            if(!trim.endsWith("px")) {
                try {
                    return java.lang.Float.parseFloat(trim)
                } catch (format: NumberFormatException) {
                    LogUtils.e(TAG, "Argument format error! value is $value")
                    return df
                } catch (other: Exception) {
                    LogUtils.e(TAG, "Argument error! value is $value")
                    return df
                }
            } else {
                try {
                    val pxIndex = trim.indexOf("px")
                    val num = trim.substring(0, pxIndex)
                    return num.toFloat()
                } catch (format: NumberFormatException) {
                    LogUtils.e(TAG, "Argument format error! value is $value")
                } catch (other: Exception) {
                    LogUtils.e(TAG, "Argument error! value is $value")
                }
            }
            // Reached only when the text before "px" fails to parse.
            return df
        }
    }



}
