/*
 * Stores the AES key in shared preferences after encrypting it through KeyChainUtils, along with
 * its save time and a standby flag. The last saved or loaded key is also kept in an in-memory
 * cache. loadAesKey returns the cache when it is set and reads preferences only otherwise, while
 * saveAesKey and clearAesKey update the cache together with the stored values.
 */
package com.talvinia.cms.security.data

import android.content.Context
import com.talvinia.cms.encrypt.KeyChainUtils
import com.talvinia.cms.security.pojo.NativeAesKeyInfo
import com.talvinia.cms.sp.PPSharePreferenceHelper

object SecurityDataManager {

    val tag = "SecurityDataManager"

    /**
     * Shared by saveAesKey, loadAesKey and clearAesKey; only clearAesKey sets it back to null.
     */
    var cachedKeyInfo: NativeAesKeyInfo? = null

    // AES key and info
    const val aesKeyBase64Key = "sp_key_aes_key_base_64"
    const val aesKeyUpdateTimeKey = "sp_key_aes_key_update_time"
    const val useStandbyKeyFlag = "sp_key_use_standby_key"

    @Synchronized
    fun saveAesKey(context: Context, aesKey: String) {
        val currentTime = System.currentTimeMillis()
        val sp = PPSharePreferenceHelper
        sp.putLong(context, aesKeyUpdateTimeKey, currentTime)

        val base64Str = KeyChainUtils.getInstance().encrypt(aesKey, "cms_key")
        sp.putString(context, aesKeyBase64Key, base64Str)
        cachedKeyInfo = NativeAesKeyInfo(aesKey, currentTime)
    }

    @Synchronized
    fun loadAesKey(context: Context): NativeAesKeyInfo? {
        if (cachedKeyInfo != null) {
            return cachedKeyInfo
        }

        val base64Str = PPSharePreferenceHelper.getString(context, aesKeyBase64Key)
        val key = KeyChainUtils.getInstance().decrypt(base64Str,"cms_key")

        // A null or empty decrypted value counts as no key and leaves the cache unset.
        if (key.isNullOrEmpty()) {
            return null
        }

        val aesKeyUpdateTime = PPSharePreferenceHelper.getLong(context, aesKeyUpdateTimeKey)
        cachedKeyInfo = NativeAesKeyInfo(key, aesKeyUpdateTime)
        return cachedKeyInfo
    }

    fun saveUseStandbyKey(context: Context, useStandby: Boolean) {
        PPSharePreferenceHelper.putBoolean(context, useStandbyKeyFlag, useStandby)
    }

    fun isUseStandbyKey(context: Context): Boolean {
        return PPSharePreferenceHelper.getBoolean(context, useStandbyKeyFlag)
    }

    /**
     * Resets the stored key and its time but leaves the standby flag untouched.
     */
    fun clearAesKey(context: Context) {
        PPSharePreferenceHelper.putString(context, aesKeyBase64Key, "")
        PPSharePreferenceHelper.putLong(context, aesKeyUpdateTimeKey, 0L)
        cachedKeyInfo = null
    }

}
