/*
 * Reports a failed CMS data fetch with a code and optional message.
 */
package com.talvinia.cms.page.config.business

/**
 * 获取CMS数据失败时的回调
 */
interface PageRequestParamsHandler {
    fun getCmsDataFail(code:Int, message:String?)
}
