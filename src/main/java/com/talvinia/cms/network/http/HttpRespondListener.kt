/*
 * Callbacks that a caller implements for the start, success, failure and business failure of a
 * request.
 */
package com.talvinia.cms.network.http

import okhttp3.Headers

interface HttpRespondListener<T> {

    fun onStart()

    fun onFailure(code:Int,e: Exception?)

    fun onSuccess(data: T, body: String, headers: Headers?)

    fun onBizFailure(bizCode: Int,e: Exception?)
}
