/*
 * Manages the client's AES session key. exchangeSecretKey sends a random 16-character key to the
 * server and saves the key it decrypts from the reply, updateSecretKey replaces the key, and
 * activateStandbyKey asks the server whether the standby key should be used. Keys are kept by
 * SecurityDataManager, and encrypt and decrypt read from it there. The three network methods are
 * synchronized on this object, and each returns 0 on success, a known error code unchanged, or an
 * offset code otherwise.
 */
package com.talvinia.cms.security

import android.content.Context
import com.alibaba.fastjson.JSON
import com.talvinia.cms.APIHost
import com.talvinia.cms.common.LogUtils
import com.talvinia.cms.encrypt.EncryptUtils
import com.talvinia.cms.network.code.RequestErrorCode
import com.talvinia.cms.network.http.HttpRequest
import com.talvinia.cms.network.http.HttpRequestUtil
import com.talvinia.cms.network.http.HttpResult
import com.talvinia.cms.security.data.SecurityDataManager
import com.talvinia.cms.security.exception.SecurityUpdateStateException
import com.talvinia.cms.security.pojo.NativeAesKeyInfo
import com.talvinia.crypto.EncryptManager

object SecurityCenter {

    val tag = "cms_sdk"

    fun getNativeKeyInfo(context: Context): NativeAesKeyInfo? {
        return SecurityDataManager.loadAesKey(context)
    }

    fun isUsingStandbyKey(context: Context): Boolean {
        return SecurityDataManager.isUseStandbyKey(context)
    }

    fun enableStandbyKey(context: Context) {
        SecurityDataManager.saveUseStandbyKey(context, true)
    }

    /**
     * The server reply is decrypted with the same random key that was sent, so the saved key is
     * the one the server chose; generateStandby only reaches EncryptUtils.encryptAesKey.
     */
    @Synchronized
    fun exchangeSecretKey(context: Context, generateStandby: Boolean): Int {
        val clientAesKey = EncryptUtils.randomString(16)
        val encryptedAesKey = EncryptUtils.encryptAesKey(clientAesKey, generateStandby)
        val request = HttpRequest.Builder()
            .url("${APIHost.apiHost}/cryptoService/exchangeSecretkey")
            .addParam("tempAESKey", encryptedAesKey)
            .build()

        val result: HttpResult<String?> = HttpRequestUtil.sendPost(request, String::class.java as Class<String?>)
        LogUtils.w(tag,"交换密钥结果: ${JSON.toJSONString(result.exception?.message)}")
        // Failure mapping: a code recognized by isKnownError is returned as is, any other nonzero
        // code goes through offsetCode, and an empty decryption result becomes offsetCode(800).
        if (result.code == 0) {
            val base64Str = result.data!!
            LogUtils.d(tag,"收到服务器的base64 = $base64Str")
            val decryptedAesKey = EncryptManager.decryptAes(base64Str, clientAesKey)
            if(decryptedAesKey.isNullOrEmpty()){
                return RequestErrorCode.offsetCode(800)
            }

            SecurityDataManager.saveAesKey(context, decryptedAesKey)
            return 0
        } else if (RequestErrorCode.isKnownError(result.code)) {
            return result.code
        }
        return RequestErrorCode.offsetCode(result.code)
    }

    /**
     * Requires a stored key, or it throws SecurityUpdateStateException; the new random key is
     * saved locally only after the server returns code 0.
     */
    @Synchronized
    fun updateSecretKey(context: Context): Int {
        val nativeAesKeyInfo = SecurityDataManager.loadAesKey(context)
            ?: throw SecurityUpdateStateException("can not update secret key without native key")

        val newAesKey = EncryptUtils.randomString(16)
        val request = HttpRequest.Builder()
            .url("${APIHost.apiHost}/cryptoService/updateSecretkey")
            .addParam("newAESKey", newAesKey)
            .async(true)
            .build()
        val result = HttpRequestUtil.sendPost(request, String::class.java)

        if (result.code == 0) {
            SecurityDataManager.saveAesKey(context, newAesKey)
            return result.code
        } else if (RequestErrorCode.isKnownError(result.code)) {
            return result.code
        }
        return RequestErrorCode.offsetCode(result.code)
    }

    /**
     * Throws SecurityUpdateStateException when no key is stored; the reply is decrypted with the
     * current key and parsed as a Boolean, which is saved and returned.
     */
    @Synchronized
    fun activateStandbyKey(context: Context): Boolean {
        var nativeAesKeyInfo = SecurityDataManager.loadAesKey(context)
            ?: throw SecurityUpdateStateException("can not update secret key without native key")

        val request = HttpRequest.Builder()
            .url("${APIHost.apiHost}/cryptoService/standbyActive")
            .build()
        val result: HttpResult<String?> = HttpRequestUtil.sendPost(request, String::class.java as Class<String?>)
        if (result.code == 0) {
            val string = EncryptManager.decryptAes(result.data!!, nativeAesKeyInfo.currentAesKey)
            LogUtils.d(tag,"shouldUseStandbyKey = $string")
            // An empty decryption drops the stored key, and toBoolean then yields false, so the
            // standby flag is saved as false.
            if(string.isNullOrEmpty()){
                SecurityDataManager.clearAesKey(context)
            }

            val shouldUseStandbyKey = string.toBoolean()
            SecurityDataManager.saveUseStandbyKey(context, shouldUseStandbyKey)
            return shouldUseStandbyKey
        } else {
            // On a known error the key is renegotiated with a non-standby exchange whose result is
            // ignored, and false is still returned.
            if (RequestErrorCode.isKnownError(result.code)) {
                exchangeSecretKey(context, false)
            }
        }
        // 失败
        return false
    }

    fun clearKey(context: Context) {
        SecurityDataManager.clearAesKey(context)
    }

    /**
     * The !! throws NullPointerException when no key is stored, so callers need a completed
     * exchange first.
     */
    fun encrypt(context: Context, data: String): String {
        val aesKeyInfo = SecurityCenter.getNativeKeyInfo(context)!!
        return EncryptManager.encryptAes(data, aesKeyInfo.currentAesKey)
    }

    fun decrypt(context: Context, data: String): String {
        val aesKeyInfo = SecurityCenter.getNativeKeyInfo(context)!!
        return EncryptManager.decryptAes(data, aesKeyInfo.currentAesKey)
    }

}
