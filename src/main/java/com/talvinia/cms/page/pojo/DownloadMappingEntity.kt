package com.talvinia.cms.page.pojo

import com.talvinia.cms.page.pojo.proguard.PageInfo
import java.util.ArrayList

/**
 * 下载的mapping信息
 */
class DownloadMappingEntity {
    /** mapping的地址 */
    var url: String? = null
    /** * 对应的mapping配置信息 */
    var mappingEntity: PageInfo.MappingEntity? = null
    /** 模块的标识Code */
    var code: String? = null
    /** * 对应的模块信息 */
    var moduleInfo: PageInfo.Page.ModuleInfo? = null
    /**
     * 该对象对应的需要访问的mapping的链接
     */
    var pendingUrls: ArrayList<String> = ArrayList<String>()
}
