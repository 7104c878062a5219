/*
 * Unpacks a signed script: the decoded text must be a payload and a signature joined by exactly
 * one backslash, and the signature, decrypted with the embedded public key, must equal the
 * payload's MD5 before the payload is decoded and returned; any other shape or a mismatch yields
 * null.
 */
package com.talvinia.cms.util

import com.talvinia.cms.common.decodeBase64ToByteArray
import com.talvinia.cms.common.decode
import com.talvinia.cms.download.util.MD5Util
import com.talvinia.crypto.EncryptManager

object ScriptUtil {
    fun decryptScript(encryptedString:String):String? {
        val split = encryptedString.decode.split("\\")
        if (split.size != 2)
            return null
        if (String(EncryptManager.decryptWithPublicKey(split[1]), Charsets.UTF_8) == MD5Util.toMd5(split[0]))
            return EncryptManager.decodeScript(split[0]) //解密脚本文件
        return null
    }

    /**
     * Same check, but the whole blob is AES-decrypted first and the verified payload is then
     * Base64-decoded instead.
     */
    fun decryptScriptBytes(encryptedByteArray: ByteArray):String? {
        val split = EncryptManager.decodeScriptBytes(encryptedByteArray).split("\\")
        if (split.size != 2)
            return null
        if (String(EncryptManager.decryptWithPublicKey(split[1]), Charsets.UTF_8) == MD5Util.toMd5(split[0]))
            return String(split[0].decodeBase64ToByteArray()) //解密脚本文件
        return null
    }

}
