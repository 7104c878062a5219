/*
 * Kotlin extension helpers: dp/px conversion on Float using the system display density, Base64
 * encoding and decoding between strings and byte arrays without line wrapping, and a debug dump of
 * a call stack to the log. The JvmName annotation exposes these top-level members to Java as
 * static methods of UtilKt.
 */
@file:JvmName("UtilKt")

package com.talvinia.cms.common

import android.content.res.Resources
import android.util.Base64
import java.text.MessageFormat

/**
 * @return 当前px 对应的 dp 数值
 */
val Float.dp: Float
    get() {
        val systemScale = Resources.getSystem()
        // Resources.getSystem() gives system-wide metrics rather than those of an app Context; at
        // density 3, 30f.dp is 10f.
        return this / systemScale.displayMetrics.density
    }


/**
 * @return 当前dp 对应的 px 数值
 *
 */
val Float.px: Float
    get() {
        val systemScale = Resources.getSystem()
        return this * systemScale.displayMetrics.density
    }


/**
 *  使用Base64进行解码
 *  @return 解码后的字符串
 */
val String.decode: String
    get() {
        val decodeArray = Base64.decode(this, Base64.NO_WRAP)
        // String(ByteArray) decodes with the platform default charset, while encodeToBase64 below
        // encodes with UTF-8 explicitly.
        return String(decodeArray)
    }


/**
 *  使用Base64进行编码
 *  @return 编码后的字符串
 */
val ByteArray.encode: String
    get() {
        val encodeArray = Base64.encode(this, Base64.NO_WRAP)
        return String(encodeArray)
    }

/**
 * 将字节数组编码为Base64编码的字符串。
 *
 * @return Base64编码的字符串
 */
fun ByteArray.encodeToBase64String(): String {
    // 使用Base64编码器将字节数组编码为字符串
    return Base64.encodeToString(this, Base64.NO_WRAP)
}

/**
 * 将Base64编码的字符串解码为字节数组。
 *
 * @return 解码后的字节数组
 */
fun String.decodeBase64ToByteArray(): ByteArray {
    // 使用Base64解码器将Base64编码的字符串解码为字节数组
    return Base64.decode(this, Base64.NO_WRAP)
}

/**
 * 将字符串转换为Base64编码的字符串。
 *
 * @return Base64编码的字符串
 */
fun String.encodeToBase64(): String {
    val byteArray = this.toByteArray(Charsets.UTF_8)
    // 使用Base64编码器将字节数组编码为字符串
    return Base64.encodeToString(byteArray, Base64.NO_WRAP)
}


/**
 * 用来打印线程调用堆栈信息的
 */
fun Thread.printTrack(){

    // 获取当前线程的堆栈追踪信息
    val stackTraceElements = Thread.currentThread().stackTrace
    if(stackTraceElements!=null){
        // 创建一个StringBuffer用于存储堆栈追踪信息
        val sb = StringBuffer()
        // 遍历堆栈追踪信息
        stackTraceElements.forEach { stackTraceElement ->
            // 如果StringBuffer中已经有内容，则添加换行符
            if (sb.isNotEmpty()) {
                sb.append(" <- ")
                sb.append(System.getProperty("line.separator"))
            }
            // 使用MessageFormat格式化堆栈追踪信息
            sb.append(
                MessageFormat.format(
                    "{0}.{1}() {2}",
                    stackTraceElement.className,
                    stackTraceElement.methodName,
                    stackTraceElement.lineNumber
                )
            )
        }
        // 将堆栈追踪信息打印到日志中
        val stackMsg = sb.toString()
        LogUtils.d("ThreadTranceStack", stackMsg)
    }
}
