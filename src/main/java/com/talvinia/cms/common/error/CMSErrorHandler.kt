/*
 * Contract for a receiver that takes an Exception through dispose.
 */
package com.talvinia.cms.common.error

interface CMSErrorHandler {
    fun dispose(e: Exception)
}
