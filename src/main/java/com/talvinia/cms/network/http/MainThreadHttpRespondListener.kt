/*
 * Wraps an HttpRespondListener so that its success, failure and start callbacks are each submitted
 * through ObservableCompact.execute and dispatched with runOnMain, instead of being called
 * directly on the thread that reports the result.
 */
package com.talvinia.cms.network.http

import com.talvinia.cms.common.ObservableCompact
import com.talvinia.cms.common.runOnMain
import okhttp3.Headers

class MainThreadHttpRespondListener<T>(httpRespondListener: HttpRespondListener<T>) {

    /**
     * Can be replaced after construction; each scheduled block reads the current value when it
     * runs, not when the forwarding method was called.
     */
    var listener: HttpRespondListener<T>

    init {
        listener = httpRespondListener
    }

    fun onSuccess(result: T, responseBodyString: String, headers: Headers?) {
        ObservableCompact.execute<Any?> {
            listener.onSuccess(result, responseBodyString, headers)
        }.runOnMain()
    }

    fun onFailure(code: Int, exception: Exception?) {
        ObservableCompact.execute<Any?> {
            listener.onFailure(code, exception)
        }.runOnMain()
    }

    fun onStartRequest() {
        ObservableCompact.execute<Any?> {
            listener.onStart()
        }.runOnMain()
    }
}
