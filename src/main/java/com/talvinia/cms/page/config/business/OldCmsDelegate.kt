/*
 * Lets a caller plug in view building for older CMS content, checking support by identifier first.
 */
package com.talvinia.cms.page.config.business

import android.content.Context
import android.view.View
import com.talvinia.cms.page.pojo.proguard.PageInfo

/**
 * 代理生成老的CMS
 */
interface OldCmsDelegate {
    fun isSupported(cmsIdentifier: String): Boolean
    /**
     * The nullable return allows producing no view.
     */
    fun createView(context: Context, code: String, pageInfo: PageInfo, pageModuleInfo: PageInfo.Page.ModuleInfo): View?
}
