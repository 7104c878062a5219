package com.elvodex.middlemodule.upload

/**
 * UploadManager passes params only on success and null otherwise.
 */
interface UploadListener {
    /**
     * 上传结束
     *
     * @param code：是否成功标识,true为成功
     * @param params：成功后返回的参数
     * @param msg：失败后返回的错误信息
     */
    fun onResult(code: Boolean, params: UpYunParams?, msg: String)

    /**
     * 上传进度
     */
    fun onProgress(current: Long, max: Long)
}
