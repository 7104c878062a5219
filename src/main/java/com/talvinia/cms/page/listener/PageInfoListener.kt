/*
 * Receives the outcomes of loading a page: the configuration with its finished, failed and
 * template maps, business responses per URL, fetch failures and user features.
 */
package com.talvinia.cms.page.listener

import com.talvinia.cms.page.pojo.proguard.PageInfo
import com.talvinia.cms.page.pojo.proguard.PageSourceEnum
import java.util.HashMap

/**
 * 监听最开始扫描到的页面JSON配置
 */
interface PageInfoListener {
    /**
     * 首页获取页面配置
     */
    fun onPageInfoGet(errorCode: Int, pageSourceEnum: PageSourceEnum, pageInfo: PageInfo?, finishMapping: HashMap<String, String>?, errorMapping: HashMap<String, String>?, templateMap: HashMap<String, String>?)

    /**
     * Takes the same maps as onPageInfoGet, but with no error code or page source.
     */
    fun onCacheBeforeRequest(pageInfo: PageInfo?, finishMapping: HashMap<String, String>?, errorMapping: HashMap<String, String>?, templateMap: HashMap<String, String>?)

    fun onBusinessInfoGet(url: String, httpCode: Int, responseString: String?, exception: Exception?)

    fun getCmsDataFail(code: Int, message: String?)

    fun onUserFeatureGet(userFeature: HashMap<String, String>)
}
