/*
 * Implemented by callers of initSetting, which passes back the page code once data is ready.
 */
package com.talvinia.cms.setting.interfaces

interface CMSSettingCallback {
    /**
     * 页配置回调
     */
    fun onSettingGet(settingCode: String)
}
