/*
 * Receives the popup windows that getWindow fetched successfully.
 */
package com.talvinia.cms.setting.interfaces

import com.talvinia.cms.setting.pojo.proguard.WindowPojo

interface CMSWindowCallback {
    fun onWindowGet(windowPojo: WindowPojo)
}
