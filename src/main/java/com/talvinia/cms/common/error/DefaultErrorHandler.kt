package com.talvinia.cms.common.error

import com.talvinia.cms.common.LogUtils

class DefaultErrorHandler : CMSErrorHandler{
    private val TAG="CMSLoggerHandler"
    /**
     * Logs at debug level through LogUtils; the exception is not rethrown.
     */
    override fun dispose(e: Exception) {
        // exceptions without a message (e.g. from an empty error map) fall back to toString()
        LogUtils.d(TAG, e.localizedMessage ?: e.toString())
    }
}
