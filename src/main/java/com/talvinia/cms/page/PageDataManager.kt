/*
 * Stores and reads CMS page data as string entries through PPSharePreferenceHelper. Each entry's
 * key is pageDir, a family prefix and ids. There are four families: whole page JSON by page code,
 * interface dynamic data by page id, source and mapping index, module static data by page and
 * module id, and mapping static data by page id, source name and index. Page and dynamic saves go
 * through ObservableCompact with runOnIO, while static saves write on the calling thread. Reads
 * log exceptions and return null or an empty string.
 */
package com.talvinia.cms.page

import android.content.Context
import com.alibaba.fastjson.JSON
import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.common.LogUtils
import com.talvinia.cms.common.ObservableCompact
import com.talvinia.cms.common.runOnIO
import com.talvinia.cms.page.pojo.proguard.PageInfo
import com.talvinia.cms.sp.PPSharePreferenceHelper

/**
 * 页面数据管理器
 */
internal object PageDataManager {
    /**
     * Evaluated once, on first use of the object, so CMSSDKManager.application must already be set
     * or the !! throws; the path only prefixes keys here and no file is opened.
     */
    private val pageDir = "${CMSSDKManager.application!!.filesDir.absolutePath}/page/"
    private const val pagePrefix: String = "page_"
    /**
     * Follows pagePrefix, so page 12, source banner, index 0 gives pageDir +
     * "page_sp_interface_dynamic_prefix_12_banner_0".
     */
    private const val interfaceDynamicPrefix: String = "sp_interface_dynamic_prefix_"
    private const val moduleStaticPrefix = "sp_module_static_prefix_"
    private const val mappingStaticPrefix = "sp_mapping_static_prefix_"

    /**
     * 缓存页面信息
     */
    fun savePageData(context: Context, pageCode: String, data: String) {
        // The write is handed to ObservableCompact rather than done inline, so callers should not
        // assume it has landed when this returns.
        ObservableCompact.execute {
            PPSharePreferenceHelper.putString(context, pageDir + pagePrefix + pageCode, data)
        }.runOnIO()
    }

    /**
     * 获取缓存的页面信息
     */
    fun getPageData(context: Context, pageCode: String): PageInfo? {
        val result = PPSharePreferenceHelper.getString(context, pageDir + pagePrefix + pageCode)
        // A missing or empty entry skips parsing and falls through to null.
        result?.let {
            if(it.isNotEmpty()) {
                try {
                    return JSON.parseObject(it, PageInfo::class.java)
                } catch (e: Exception) {
                    LogUtils.printError(e)
                }
            }
        }
        return null
    }

    /**
     * 存储具体页面，具体模块，接口返回的动态数据
     *
     * @param context          上下文
     * @param pageId           页面ID
     * @param dataSource       动态数据来源
     * @param dynamicDataIndex 动态数据对应的mapping索引
     * @param data             数据Json字符串
     */
    fun saveInterfaceDynamicData(context: Context, pageId: Int, dataSource:String, dynamicDataIndex:Int, data: String) {
        ObservableCompact.execute {
            // Must match the key in getInterfaceDynamicData piece for piece, or saved entries are
            // never found again.
            PPSharePreferenceHelper.putString(context, pageDir + pagePrefix + interfaceDynamicPrefix + pageId + "_" + dataSource + "_" + dynamicDataIndex, data)
        }.runOnIO()
    }

    /**
     * 获取为每个具体mapping缓存的动态数据
     */
    fun getInterfaceDynamicData(context: Context, pageId: Int, dataSource:String, dynamicDataIndex:Int): String {
        return try {
            PPSharePreferenceHelper.getString(context, pageDir + pagePrefix + interfaceDynamicPrefix + pageId + "_" + dataSource + "_" + dynamicDataIndex)
        } catch (e: Exception) {
            LogUtils.printError(e)
            ""
        }
    }

    // region ======================================= 如果模块有静态数据，则缓存下来 =======================================
    /**
     * 缓存模块静态数据，如果已经有缓存，则不再设置
     * 为画面中每个具体模块，如果有静态数据，则设置静态数据
     *
     * @param context          上下文
     * @param pageId           页面ID
     * @param moduleId         模块Id
     * @param data             数据Json字符串
     */
    fun saveModuleStaticDataIfAbsent(context: Context, pageId: Int, moduleId:Int, data: String) {
        // An existing entry wins even when data differs; saveModuleStaticData overwrites instead.
        if (hasModuleStaticData(context, pageId, moduleId)) {
            return
        }
        // Written on the calling thread, unlike savePageData.
        PPSharePreferenceHelper.putString(context, pageDir + moduleStaticPrefix + pageId + "_" + moduleId, data)
    }


    /**
     * 缓存模块静态数据，如果已经有缓存，也需要覆盖
     * 为画面中每个具体模块，如果有静态数据，则设置静态数据
     *
     * @param context          上下文
     * @param pageId           页面ID
     * @param moduleId         模块Id
     * @param data             数据Json字符串
     */
    fun saveModuleStaticData(context: Context, pageId: Int, moduleId:Int, data: String) {
        PPSharePreferenceHelper.putString(context, pageDir + moduleStaticPrefix + pageId + "_" + moduleId, data)
    }

    /**
     * 获取模块的静态数据缓存，有静态数据，针对模块级别的静态数据
     */
    fun getModuleStaticData(context: Context, pageId: Int, moduleId: Int): String {
        return try {
            PPSharePreferenceHelper.getString(context, pageDir + moduleStaticPrefix + pageId + "_" + moduleId)
        } catch (e: Exception) {
            LogUtils.printError(e)
            ""
        }
    }

    /**
     * 是否有模块静态数据的缓存
     */
    fun hasModuleStaticData(context: Context, pageId: Int, moduleId: Int): Boolean {
        // Uses the same pageId_moduleId key that the module save and get methods build.
        return PPSharePreferenceHelper.contains(context, pageDir + moduleStaticPrefix + pageId + "_" + moduleId)
    }
    // endregion ======================================= 如果模块有静态数据，则缓存下来 =======================================

    // region ======================================= 页面中的模块中的配置有静态数据，则缓存下来 =======================================
    /**
     * 是否有mapping静态数据的缓存
     */
    fun hasMappingStaticData(context: Context, pageId: Int, dataSourceName:String, dynamicDataIndex:Int): Boolean {
        // Mapping static keys lack pagePrefix, so page 12, source banner, index 0 is a separate
        // entry here and in the interface dynamic family.
        return PPSharePreferenceHelper.contains(context, pageDir + mappingStaticPrefix + pageId + "_" + dataSourceName + "_" + dynamicDataIndex)
    }

    /**
     * 获取模块中的具体静态数据
     */
    fun getMappingStaticData(context: Context, pageId: Int, dataSourceName:String, dynamicDataIndex:Int): String {
        return try {
            PPSharePreferenceHelper.getString(context, pageDir + mappingStaticPrefix + pageId + "_" + dataSourceName + "_" + dynamicDataIndex)
        } catch (e: Exception) {
            LogUtils.printError(e)
            ""
        }
    }

    /**
     * 缓存画面中每个具体模块中的具体mapping的静态数据，如果已经有缓存，不再设置
     *
     * @param context          上下文
     * @param pageId           页面ID
     * @param dataSourceName   动态数据来源
     * @param dynamicDataIndex 动态数据对应的mapping索引
     * @param data             数据Json字符串
     */
    fun saveMappingStaticDataIfAbsent(context: Context, pageId: Int, dataSourceName:String, dynamicDataIndex:Int, data: String) {
        // Keeps the first cached value and skips the write when the key is present.
        if (hasMappingStaticData(context, pageId, dataSourceName, dynamicDataIndex)) {
            return
        }
        PPSharePreferenceHelper.putString(context, pageDir + mappingStaticPrefix + pageId + "_" + dataSourceName + "_" + dynamicDataIndex, data)
    }
    // endregion ======================================= 页面中的模块中的配置有静态数据，则缓存下来 =======================================
}
