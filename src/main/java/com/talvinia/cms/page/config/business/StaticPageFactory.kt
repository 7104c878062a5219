/*
 * Supplies static page JSON for a URL, or null when none exists.
 */
package com.talvinia.cms.page.config.business

import org.json.JSONObject

/**
 * 静态页面工厂，来获取页面所需要的静态数据
 */
interface StaticPageFactory {
    fun createStaticPage(url: String): JSONObject?
}
