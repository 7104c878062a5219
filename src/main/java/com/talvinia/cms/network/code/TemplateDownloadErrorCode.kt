/*
 * Serves template download status codes through getters over private fields; FileDownloader
 * reports 0 on success, 1000 when copying the body fails, 1001 on MD5 mismatch and 1003 when the
 * call throws.
 */
package com.talvinia.cms.network.code

/**
 * 模板下载错误码记录
 */
class TemplateDownloadErrorCode {
    companion object {
        private val DEFAULT_CODE = 0
        fun getDefaultCode(): Int{
            return DEFAULT_CODE
        }
        //自定义错误码
        private var ERROR_1000 = 1000//下载失败
        fun getError1000(): Int{
            return ERROR_1000
        }
        private var ERROR_1001 = 1001//MD5校验失败
        fun getError1001(): Int{
            return ERROR_1001
        }

        private var ERROR_1002 = 1002
        fun getError1002(): Int{
            return ERROR_1002
        }

        private var ERROR_1003 = 1003
        fun getError1003(): Int{
            return ERROR_1003
        }
    }
}
