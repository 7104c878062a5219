/*
 * Outcome of one request, where code −1 means no outcome was set.
 */
package com.talvinia.cms.network.http

import okhttp3.Headers

class HttpResult<T> {
    var data:T? = null
    var exception: Exception? = null
    var body: String? = null
    var headers: Headers? = null
    var code: Int = -1
}
