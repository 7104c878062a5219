/*
 * Exception subclass whose only constructor takes a message string.
 */
package com.talvinia.cms.network.http.exception

class HttpParamsException : Exception {
    constructor(message: String) : super(message)
}
