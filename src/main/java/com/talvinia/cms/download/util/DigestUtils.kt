/*
 * Computes the MD5 of a string's UTF-8 bytes as 32 lowercase hex characters.
 */
package com.talvinia.cms.download.util

import java.math.BigInteger
import java.security.MessageDigest

object DigestUtils {

    fun md5(originString: String): String? {
        val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
        //对字符串计算摘要
        messageDigest.update(originString.toByteArray())
        //获得摘要字节
        val md5 = messageDigest.digest()
        // Signum 1 keeps the value non-negative. toString(16) drops leading zeros, so a digest
        // starting 0x0a yields 31 digits and gets one zero prepended.
        val bi = BigInteger(1,md5).toString(16)

        // 左侧补零至32位
        return String(CharArray(32 - bi.length)).replace("\u0000", "0") + bi
    }

}
