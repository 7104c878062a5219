/*
 * Lists where page data came from: network, memory, file cache, resource JSON, or failure.
 */
package com.talvinia.cms.page.pojo.proguard

enum class PageSourceEnum {
    /**
     * 网络获取
     */
    NETWORK,
    /**
     * 内存
     */
    MEMORY,
    /**
     * File文件缓存
     */
    FILE,
    /**
     * 资源json
     */
    RESOURCE,
    /**
     * 获取数据失败
     */
    SOURCE_FAIL
}
