/*
 * Generates random alphanumeric strings and encrypts a client AES key with a Base64 public key
 * taken from the SDK configuration, returning the ciphertext as Base64.
 */
package com.talvinia.cms.encrypt

import android.text.TextUtils
import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.common.decodeBase64ToByteArray
import com.talvinia.cms.common.encodeToBase64String
import com.talvinia.crypto.EncryptManager
import java.security.SecureRandom

object EncryptUtils {

    fun randomString(length: Int): String {
        val str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val random = SecureRandom()
        val sb = StringBuffer()
        for (i in 0 until length) {
            // nextInt(62) covers exactly the 62 characters of str, each equally likely. A length
            // of 0 returns an empty string.
            val number = random.nextInt(62)
            sb.append(str[number])
        }
        return sb.toString()
    }

    /**
     * 使用服务端提供的公钥对AES密钥加密
     */
    fun encryptAesKey(clientAesKey: String, isCms: Boolean): String {
        var publicKey = ""
        if (!TextUtils.isEmpty(CMSSDKManager.sdkConfig.rsaKey)) {
            publicKey = CMSSDKManager.sdkConfig.rsaKey!!
        }
        // When isCms is true, the backup key replaces the primary one outright, even if the backup
        // is empty. There is no fallback to rsaKey.
        if (isCms) {
            publicKey = ""
            if (!TextUtils.isEmpty(CMSSDKManager.sdkConfig.rsaKeyBackup)) {
                publicKey = CMSSDKManager.sdkConfig.rsaKeyBackup!!
            }
        }
        return (
            EncryptManager.encryptWithPublicKey(
                clientAesKey.toByteArray(),
                publicKey.decodeBase64ToByteArray()
            ).encodeToBase64String()
        )
    }

}
