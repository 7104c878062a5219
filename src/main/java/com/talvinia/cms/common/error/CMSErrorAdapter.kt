/*
 * Contract for turning an error value of type T into an Exception.
 */
package com.talvinia.cms.common.error

interface CMSErrorAdapter<T> {
    fun createException(e: T): Exception
}
