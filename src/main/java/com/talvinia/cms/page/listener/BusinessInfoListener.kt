package com.talvinia.cms.page.listener

/**
 * 开放给外层的视图绑定业务数据监听回调
 */
interface BusinessInfoListener {
    /** * 成功下载获取的业务信息 */
    fun onBusinessInfoSaved(url: String, html: String, templateTag: String)

    /**
     * 失败下载针对某url的view的实体类
     *
     * @param code         http请求code
     * @param exception    请求异常
     */
    fun onBusinessInfoError(url: String, code: Int, exception: Exception?)
}
