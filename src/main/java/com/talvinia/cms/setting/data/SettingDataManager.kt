/*
 * Stores one encrypted page configuration per page code in shared preferences, under the key
 * keyPrefix + "_" + pageCode, and reads it back decrypted.
 */
package com.talvinia.cms.setting.data

import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.common.LogUtils
import com.talvinia.cms.encrypt.KeyChainUtils
import com.talvinia.cms.sp.PPSharePreferenceHelper

/**
 *  页配置缓存管理
 */
object SettingDataManager {

    var keyPrefix = "sp_setting_key_prefix"
        private set

    fun saveSetting(pageCode: String, respondString: String) {
        PPSharePreferenceHelper.putString(CMSSDKManager.application, "${keyPrefix}_$pageCode", KeyChainUtils.getInstance().encrypt(respondString, "cms_key"))
    }

    /**
     * Any exception while reading or decrypting is logged and returned as null, which initSetting
     * treats as having no cache.
     */
    fun loadSetting(pageCode: String): String? {
        try {
            return KeyChainUtils.getInstance().decrypt(PPSharePreferenceHelper.getString(CMSSDKManager.application, "${keyPrefix}_$pageCode"), "cms_key")
        } catch (e: Exception) {
            LogUtils.printError(e)
            return null
        }
    }
}
