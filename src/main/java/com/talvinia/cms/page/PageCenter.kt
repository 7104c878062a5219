/*
 * Fetches a page description by its pageCode and hands it to a PageInfoListener, drawing on three
 * sources: a file cache assembled by loadCache, an in-memory map of recent responses, and the
 * pageGet network endpoint. getPage first reports any file cache synchronously. It then registers
 * the listener under a timestamp id on a new thread, and either answers from memory when the entry
 * is fresh or sends the request. A network success refreshes both the memory and file caches and
 * fills the PageContext, while a failure falls back to the file cache if one was loaded. Final
 * callbacks go through the id-keyed map, so removeListener suppresses them.
 */
package com.talvinia.cms.page

import com.alibaba.fastjson.JSON
import com.talvinia.cms.CMSAppContext
import com.talvinia.cms.CMSSDKConfig
import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.common.LogUtils
import com.talvinia.cms.common.ObservableCompact
import com.talvinia.cms.common.runOnNewThread
import com.talvinia.cms.download.TemplateDownloadManager
import com.talvinia.cms.network.PPNetworkCenter
import com.talvinia.cms.network.http.HttpRequest
import com.talvinia.cms.network.http.HttpRespondListener
import com.talvinia.cms.page.listener.PageInfoListener
import com.talvinia.cms.page.pojo.proguard.PageInfo
import com.talvinia.cms.page.pojo.proguard.PageInfoFileCache
import com.talvinia.cms.page.pojo.proguard.PageSourceEnum
import okhttp3.Headers

object PageCenter {

    const val TAG = "PageCenter"

    //获取页面相关新增监听
    var pageInfoListeners: MutableMap<Long, PageInfoListener?> = LinkedHashMap<Long, PageInfoListener?>()

    //key：pageCode
    var pageInfoCache: HashMap<String, PageInfoCacheEntity?> = HashMap()

    /**
     * 加载缓存信息
     */
    fun loadCache(pageCode: String): PageInfoFileCache? {
        // Any exception, including a stored record without a page (the !! below), is logged and
        // gives a null result, the same as when nothing is stored.
        try {

            val info =
                PageDataManager.getPageData(CMSSDKManager.application, pageCode)
            if (info != null) {

                val mappingMap: HashMap<String, String> = HashMap()
                val dataMapping = info.dataSourceMapping
                val templateMap: HashMap<String, String> = HashMap()
                val page = info.page!!
                // Cast to a mutable list because modules that have static data are replaced in
                // place, so the returned PageInfo carries that static module data.
                val modules = page.modules as MutableList<PageInfo.Page.ModuleInfo>?
                if (modules != null) {
                    for (i in 0..modules.lastIndex) {
                        if (PageDataManager.hasModuleStaticData(
                                CMSSDKManager.application,
                                page.pageId,
                                modules[i].moduleId
                            )
                        ) {
                            modules[i] = JSON.parseObject(
                                PageDataManager.getModuleStaticData(
                                    CMSSDKManager.application,
                                    page.pageId,
                                    modules[i].moduleId
                                ), PageInfo.Page.ModuleInfo::class.java
                            )
                        }
                        // Template content is keyed by template name; a template that cannot be
                        // read maps to an empty string instead of being left out, so every named
                        // template has a key.
                        val templet = modules[i].templet
                        if (!templet.isNullOrEmpty()) {
                            val readTemplateContent =
                                TemplateDownloadManager.getInstance()!!
                                    .readTemplateContent(templet)
                            templateMap[templet] = readTemplateContent ?: ""
                        }

                    }
                }
                // Each mapping value is JSON for a MappingEntity whose version selects the stored
                // static data; when that data exists it overwrites the entry in info's own map,
                // and only non-empty dynamic interface data goes into the separate mappingMap
                // returned alongside it.
                if (dataMapping != null) {
                    for (key in dataMapping.keys) {
                        val mappingEntity: PageInfo.MappingEntity =
                            JSON.parseObject(dataMapping[key], PageInfo.MappingEntity::class.java)
                        if (PageDataManager.hasMappingStaticData(
                                CMSSDKManager.application,
                                page.pageId,
                                key,
                                mappingEntity.version
                            )
                        ) {
                            dataMapping[key] =
                                PageDataManager.getMappingStaticData(
                                    CMSSDKManager.application,
                                    page.pageId,
                                    key,
                                    mappingEntity.version
                                )
                            val interfaceDynamicData =
                                PageDataManager.getInterfaceDynamicData(
                                    CMSSDKManager.application,
                                    page.pageId,
                                    key,
                                    mappingEntity.version
                                )
                            if (!interfaceDynamicData.isNullOrEmpty()) {
                                mappingMap[key] = interfaceDynamicData
                            }
                        }
                    }
                }

                return PageInfoFileCache(info, mappingMap, templateMap)
            } else {
                return null
            }
        } catch (e: java.lang.Exception) {
            LogUtils.printError(e)
        }
        return null
    }

    /**
     * Returns the current time in milliseconds as the request id for removeListener.
     * onCacheBeforeRequest is called synchronously on the caller's thread first, with all nulls
     * when isCache is false or no file cache exists; everything after that runs on a new thread.
     */
    fun getPage(
        pageContext: PageContext,
        isCache: Boolean = true,
        host: String,
        pageInfoListener: PageInfoListener
    ): Long {
        val pageCode = pageContext.pageCode
        val currentTimeMillis = System.currentTimeMillis()
        val pageInfoFileCache = if (isCache) loadCache(pageCode) else null
        if (null != pageInfoFileCache) {
            pageInfoListener.onCacheBeforeRequest(
                pageInfoFileCache.pageInfo,
                pageInfoFileCache.dataMapping,
                null,
                pageInfoFileCache.templateMap
            )
        } else {
            pageInfoListener.onCacheBeforeRequest(null, null, null, null)
        }
        ObservableCompact.execute<Any?> {
            // The listener is registered before the memory check so every exit path below delivers
            // through the same map removal.
            pageInfoListeners[currentTimeMillis] = pageInfoListener
            val build =
                HttpRequest.Builder().url("${host}/pageFacadeService/pageGet")
                    .addParam("pageCode", pageCode).addParam("pageId", 0)
                    .addParam("pageVersion", 0)
            // Memory hit example: with timeoutMillis 60000, an entry cached at 1000 and checked at
            // 50000 is 49000 ms old, so it is served with code 699 and source MEMORY; checked at
            // 70000 it is 69000 ms old and the request goes to the network instead.
            if (isCache && null != pageInfoCache[pageCode]) {
                val pageInfoCacheEntity = pageInfoCache[pageCode]
                if (System.currentTimeMillis() - pageInfoCacheEntity!!.cacheTime <= CMSSDKManager.sdkConfig.timeoutMillis) {//缓存过期时间
                    // The cached page gets the requested pageCode written back before being merged
                    // into the context.
                    pageInfoCacheEntity.pageInfo?.page?.pageCode = pageCode
                    pageContext.putPage(pageInfoCacheEntity.pageInfo?.page)
                    pageInfoListeners.remove(currentTimeMillis)
                        ?.onPageInfoGet(699, PageSourceEnum.MEMORY, pageInfoCacheEntity.pageInfo, HashMap<String, String>(), null, null)
                    return@execute
                }
            }
            build.async(true)
            val pageGetRequest = build.build()
            PPNetworkCenter.sendRequestAsync(
                pageGetRequest,
                3,
                object : HttpRespondListener<PageInfo> {
                    override fun onSuccess(
                        result: PageInfo,
                        responseBodyString: String,
                        headers: Headers?
                    ) {
                        LogUtils.d(
                            CMSSDKConfig.sdkTag,
                            "pageGet success: pageCode = ${pageCode}  responseBodyString=$responseBodyString"
                        )
                        // On success the memory entry is stamped with the current time, which
                        // restarts the freshness window, and the result is written to disk so a
                        // later loadCache can fall back to it.
                        val pageInfoCacheEntity = PageInfoCacheEntity()
                        result.page?.pageCode = pageCode
                        pageInfoCacheEntity.pageInfo = result
                        pageInfoCacheEntity.cacheTime = System.currentTimeMillis()
                        pageInfoCache[pageCode] = pageInfoCacheEntity
                        //缓存在本地
                        PageDataManager.savePageData(
                            CMSSDKManager.application,
                            pageCode,
                            JSON.toJSONString(result)
                        )
                        pageContext.putPage(result?.page)
                        //保存并回调实验标识
                        CMSAppContext.put(
                            "userFeatures",
                            result.userFeatures!!
                        )
                        pageInfoListener.onUserFeatureGet(result?.userFeatures!!)

                        pageInfoListeners.remove(currentTimeMillis)?.onPageInfoGet(
                            699,
                            PageSourceEnum.NETWORK,
                            result,
                            HashMap<String, String>(),
                            null,
                            null
                        )
                    }

                    override fun onFailure(code: Int, exception: Exception?) {
                        LogUtils.d(
                            CMSSDKConfig.sdkTag,
                            "pageGet failure: pageCode = ${pageCode}  code=$code  exception = $exception"
                        )

                        // 获取请求页面接口的代理
                        val pageRequestParamsHandler =
                            CMSSDKManager.sdkConfig.pageRequestParamsHandler
                        // The configured handler, if any, hears about every failure, whether or
                        // not a cached page is delivered afterwards.
                        pageRequestParamsHandler?.getCmsDataFail(code, exception?.message)

                        // pageInfoFileCache was captured before the request, so it is always null
                        // when isCache was false; when present, the listener gets the failure code
                        // with source FILE instead of an error.
                        if (pageInfoFileCache != null) {
                            val pageInfoListener =
                                pageInfoListeners.remove(currentTimeMillis)
                            pageInfoListener?.onPageInfoGet(
                                code,
                                PageSourceEnum.FILE,
                                pageInfoFileCache.pageInfo,
                                pageInfoFileCache.dataMapping,
                                null,
                                pageInfoFileCache.templateMap
                            )
                        } else {
                            pageInfoListeners.remove(currentTimeMillis)?.getCmsDataFail(
                                code, exception?.message
                            )
                        }
                    }

                    // Start and business-failure callbacks do nothing here; only onSuccess and
                    // onFailure deliver results to listeners.
                    override fun onStart() {

                    }

                    override fun onBizFailure(
                        code: Int,
                        exception: Exception?
                    ) {

                    }

                })
        }.runOnNewThread()
        return currentTimeMillis
    }

    /**
     * 移除监听
     */
    fun removeListener(id: Long) {
        // Only stops the id-keyed callbacks; a request already sent still runs and still updates
        // the caches.
        pageInfoListeners.remove(id)
    }

    /**
     * 清空缓存
     */
    fun clearPageInfoCache() {
        // Clears the in-memory entries only; data saved through PageDataManager remains, so
        // loadCache still finds it.
        pageInfoCache.clear()
    }

    /**
     * cacheTime holds the System.currentTimeMillis value taken at storage, which getPage compares
     * against sdkConfig.timeoutMillis.
     */
    class PageInfoCacheEntity {
        var pageInfo: PageInfo? = null
        var cacheTime: Long = 0
    }
}
