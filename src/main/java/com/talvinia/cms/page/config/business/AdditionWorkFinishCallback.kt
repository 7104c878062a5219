package com.talvinia.cms.page.config.business

/**
 * 额外需要附加进行的工作
 */
interface AdditionWorkFinishCallback {
    /**
     * 工作完成
     */
    fun onWorkFinish(code:String)
}
