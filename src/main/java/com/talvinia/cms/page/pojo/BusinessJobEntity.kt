package com.talvinia.cms.page.pojo

import com.talvinia.cms.page.pojo.proguard.PageInfo
import java.util.HashMap

/**
 * 几个HashMap统一下载后，做为监听回调，一同下发给外层
 */
class BusinessJobEntity {
    /**
     * 页面配置
     */
    var pageInfo: PageInfo? = null
    /**
     * 已下载完成的mapping
     */
    var finishMapping: HashMap<String, DownloadMappingEntity>? = null
    /**
     * 下载失败的mapping
     */
    var errorMapping: HashMap<String, DownloadMappingEntity>? = null
    /**
     * 模版信息
     */
    var templateMap: HashMap<String, String>? = null
    /** 时间戳 */
    var timestamp: Long? = 0
}
