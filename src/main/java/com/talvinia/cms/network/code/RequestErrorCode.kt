/*
 * Holds request error-code constants and shifts raw codes into a reserved band by adding 2000, so
 * isCustomCode can tell shifted codes from raw ones.
 */
package com.talvinia.cms.network.code

/**
 * 请求错误码记录
 */
class RequestErrorCode {
    companion object {
        const val NO_ERROR = 0
        const val ERROR_697 = 697
        const val ERROR_698 = 698
        const val ERROR_699 = 699
        const val ERROR_700 = 700
        const val ERROR_701 = 701
        const val ERROR_702 = 702
        const val ERROR_800 = 800
        //自定义错误码
        const val ERROR_1001 = 1001
        const val ERROR_1002 = 1002
        const val ERROR_1003 = 1003
        const val ERROR_1004 = 1004

        //基础数值
        private const val BASE_CODE = 2000

        fun isKnownError(errorCode: Int): Boolean {
            return errorCode == ERROR_1001 || errorCode == ERROR_1002 || errorCode == ERROR_1003 || errorCode == ERROR_1004
        }

        /**
         * No range check is done; for example offsetCode(700) returns 2700, which isCustomCode
         * accepts.
         */
        fun offsetCode(errorCode: Int): Int {
            return BASE_CODE + errorCode
        }

        fun isCustomCode(transferCode: Int): Boolean {
            // Accepts 2000 through 2999 inclusive, the span offsetCode produces for inputs 0 to
            // 999.
            return BASE_CODE <= transferCode && (BASE_CODE + 999) >= transferCode
        }
    }
}
