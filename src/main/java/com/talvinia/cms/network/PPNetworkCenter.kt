/*
 * Sends HTTP requests through HttpRequestUtil after making sure a usable encryption key is stored.
 * When httpRequest.async is true, both the callback and the blocking paths first apply
 * handleErrorCode to the code of a previous failure. Then, under keyLock, they may switch to the
 * standby key on the first check, exchange a key if none is stored, and renew one older than 12
 * hours. The reified overload wraps the caller's listener and resends failed requests, passing the
 * failed code back so the key can be cleared or swapped. keyChecked is state shared by every
 * request.
 */
package com.talvinia.cms.network

import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.common.LogUtils
import com.talvinia.cms.common.ObservableCompact
import com.talvinia.cms.common.runOnMain
import com.talvinia.cms.common.runOnNewThread
import com.talvinia.cms.encrypt.KeyChainUtils
import com.talvinia.cms.network.code.RequestErrorCode
import com.talvinia.cms.network.http.HttpRequest
import com.talvinia.cms.network.http.HttpRequestUtil
import com.talvinia.cms.network.http.HttpRespondListener
import com.talvinia.cms.network.http.HttpResult
import com.talvinia.cms.security.SecurityCenter
import okhttp3.Headers
import rx.Observable
import java.lang.reflect.ParameterizedType
import java.util.concurrent.locks.ReentrantLock

object PPNetworkCenter {

    init {
        // Runs once, when the object is first accessed, before any request method can run.
        KeyChainUtils.getInstance()
    }

    /**
     * 异步请求
     * @param httpRequest 请求参数
     * @param callbackClass 请求结果类型
     * @param httpRespondListener 请求结果回调
     */
    fun <T> sendRequestAsync(
        httpRequest: HttpRequest,
        callbackClass: Class<T>,
        httpRespondListener: HttpRespondListener<T>,
        errorCode: Int = 0
    ) {
        // The body runs on a new thread because of runOnNewThread below. Each early exit reports
        // the failure on the main thread and then completes.
        val sendPost = Observable.create<Unit> {
            // With async false, all key handling is skipped and the request is posted as it is.
            if (!httpRequest.async) {
                HttpRequestUtil.sendPostAsync(httpRequest, callbackClass, httpRespondListener)
                it.onCompleted()
                return@create
            }

            // From the retrying overload this is the code of the failed attempt. Callers that
            // leave the default pass 0, which matches no branch of the when.
            handleErrorCode(errorCode)

            // Only one thread at a time checks, exchanges or renews the key, so concurrent
            // requests do not start two exchanges.
            synchronized(keyLock) {
                var usingStandbyKey = SecurityCenter.isUsingStandbyKey(CMSSDKManager.application!!)
                val nativeKey = SecurityCenter.getNativeKeyInfo(CMSSDKManager.application!!)

                // 当前密钥存在、尚未检查过且未使用备用密钥时，启用备用密钥
                if (nativeKey?.currentAesKey != null && !keyChecked && !usingStandbyKey) {
                    usingStandbyKey = SecurityCenter.activateStandbyKey(CMSSDKManager.application!!)
                }
                // Set whatever happened above, so switching to the standby key is tried at most
                // once, by the first request to reach this point.
                keyChecked = true

                // Read again after the possible switch. Null means no key is stored, so a new one
                // is exchanged, telling the exchange whether the standby key is in use.
                val nativeAesKeyInfo = SecurityCenter.getNativeKeyInfo(CMSSDKManager.application!!)
                if (nativeAesKeyInfo == null) {
                    try {
                        val exchangeKeyError = SecurityCenter.exchangeSecretKey(CMSSDKManager.application!!, usingStandbyKey)
                        if (exchangeKeyError != 0) { // 密钥交换失败
                            ObservableCompact.execute {
                                httpRespondListener.onFailure(exchangeKeyError, Exception("交换秘钥不成功"))
                            }.runOnMain()
                            it.onCompleted()
                            return@create
                        }
                    } catch (e: Exception) {
                        LogUtils.printError(e)
                        ObservableCompact.execute {
                            // 698 marks an exception thrown during the exchange; 697 below marks
                            // one thrown during renewal.
                            httpRespondListener.onFailure(698, e)
                        }.runOnMain()
                        it.onCompleted()
                        return@create
                    }
                }

                // 密钥是否需要更换
                val keyInfo = SecurityCenter.getNativeKeyInfo(CMSSDKManager.application!!)
                if (keyInfo != null) {
                    val keyTime = System.currentTimeMillis() - keyInfo.aesKeyUpdateTime
                    // 60*60*12*1000 = 43,200,000 ms, which is 12 hours. A key updated 13 hours ago
                    // gives 46,800,000 ms, so it is renewed.
                    if (keyTime > 60 * 60 * 12 * 1000) {
                        try {
                            val updateKeyError = SecurityCenter.updateSecretKey(CMSSDKManager.application!!)
                            if (updateKeyError != 0) { // 更换失败
                                ObservableCompact.execute {
                                    httpRespondListener.onFailure(updateKeyError, Exception("交换秘钥不成功"))
                                }.runOnMain()
                                it.onCompleted()
                                return@create
                            }
                        } catch (e: Exception) {
                            LogUtils.printError(e)
                            ObservableCompact.execute {
                                httpRespondListener.onFailure(697, e)
                            }.runOnMain()
                            it.onCompleted()
                            return@create
                        }
                    }
                }
            }
            // Posted after the lock is released, so the network call does not block key checks for
            // other requests.
            HttpRequestUtil.sendPostAsync(httpRequest, callbackClass, httpRespondListener)
        }

        sendPost.runOnNewThread()
    }

    /**
     * 异步请求，结果类型由回调的泛型参数推断
     * @param httpRequest 请求参数
     * @param reCallCount 错误码 702 时的重试次数
     * @param httpRespondListener 请求结果回调
     */
    inline fun <reified T> sendRequestAsync(httpRequest: HttpRequest, reCallCount: Int = 3, httpRespondListener: HttpRespondListener<T>) {
        // Captured by the wrapper and shared by every resend, so it counts 702 retries across the
        // whole chain.
        var times = 0
        // The listener's class must directly implement HttpRespondListener with a concrete class
        // argument. A parameterized argument such as List<X> is not a Class, and the cast fails.
        val type = (httpRespondListener::class.java.genericInterfaces[0] as ParameterizedType).actualTypeArguments[0]
        val callbackClass = type as Class<T>
        sendRequestAsync(httpRequest, callbackClass, object : HttpRespondListener<T> {

            var lastErrorCode = 0
            var retryCount: Int = 0

            override fun onStart() {
                httpRespondListener.onStart()
            }

            override fun onSuccess(data: T, responseBodyString: String, headers: Headers?) {
                httpRespondListener.onSuccess(data, responseBodyString, headers)
            }

            // The wrapper drops biz failures from HttpRequestUtil; the caller's onBizFailure is
            // called only before a resend below.
            override fun onBizFailure(code: Int, e: Exception?) {
                // nothing
            }

            override fun onFailure(code: Int, e: Exception?) {

                // The post-increment allows reCallCount resends: with 3, times values 0, 1 and 2
                // pass. A fourth 702 falls through to the checks below.
                if (code == 702 && times++ < reCallCount) {
                    sendRequestAsync(httpRequest, callbackClass, this, code)
                } else if (!RequestErrorCode.isCustomCode(code) && !RequestErrorCode.isKnownError(code) || retryCount++ >= 3) {
                    httpRespondListener.onFailure(code, e)
                } else {
                    // 密钥错误：1001、1002 不计入重试次数，先处理密钥
                    if (code == 1001 || code == 1002) {
                        // Undoes the increment above, so key errors do not use up attempts. The
                        // key is handled here, before resending.
                        retryCount--
                        handleErrorCode(code)
                    }

                    // After the increment, the first two resends have retryCount 1 or 2 and go out
                    // with code 0. The third has 3 and carries the failed code, so handleErrorCode
                    // acts on it first.
                    if (retryCount < 3) {
                        httpRespondListener.onBizFailure(code, e)
                        sendRequestAsync(httpRequest, callbackClass, this, 0)
                    } else {
                        httpRespondListener.onBizFailure(code, e)
                        sendRequestAsync(httpRequest, callbackClass, this, code)
                    }
                }
                lastErrorCode = code
            }

        })
    }

    /**
     * 同步请求
     * @param httpRequest 请求参数
     * @param clazz 请求结果类型
     */
    fun <T> sendRequest(
        httpRequest: HttpRequest,
        clazz: Class<T>,
        errorCode: Int = 0
    ): HttpResult<T> {

        // Mirrors the async path, but a key failure returns an HttpResult whose code is the error.
        // Exceptions from exchanging or renewing the key are not caught and reach the caller.
        if (!httpRequest.async) {
            return HttpRequestUtil.sendPost(httpRequest, clazz)
        }

        handleErrorCode(errorCode)

        synchronized(keyLock) {
            var usingStandbyKey = SecurityCenter.isUsingStandbyKey(CMSSDKManager.application!!)
            val nativeKey = SecurityCenter.getNativeKeyInfo(CMSSDKManager.application!!)

            // 当前密钥存在、尚未检查过且未使用备用密钥时，启用备用密钥
            if (nativeKey?.currentAesKey != null && !keyChecked && !usingStandbyKey) {
                usingStandbyKey = SecurityCenter.activateStandbyKey(CMSSDKManager.application!!)
            }
            keyChecked = true

            if (SecurityCenter.getNativeKeyInfo(CMSSDKManager.application!!) == null) {
                val exchangeKeyError = SecurityCenter.exchangeSecretKey(CMSSDKManager.application!!, usingStandbyKey)
                if (exchangeKeyError != 0) { // 密钥交换失败
                    val httpResult = HttpResult<T>()
                    httpResult.code = exchangeKeyError
                    return httpResult
                }
            }

            // 密钥是否需要更换
            val nativeAesKeyInfo = SecurityCenter.getNativeKeyInfo(CMSSDKManager.application!!)
            if (nativeAesKeyInfo != null) {
                val keyTime = System.currentTimeMillis() - nativeAesKeyInfo.aesKeyUpdateTime
                if (keyTime > 60 * 60 * 12 * 1000) {
                    val updateKeyError =
                        SecurityCenter.updateSecretKey(CMSSDKManager.application!!)
                    if (updateKeyError != 0) { // 更换失败
                        val httpResult = HttpResult<T>()
                        httpResult.code = updateKeyError
                        return httpResult
                    }
                }
            }
        }
        return HttpRequestUtil.sendPost(httpRequest, clazz)
    }

    /**
     * 触发标记
     */
    private var keyChecked = false

    /**
     * 密钥锁
     */
    private val keyLock = ReentrantLock()

    private val sendLock = ReentrantLock()

    /**
     * 1001, 1003 and 1004 clear the stored key, and 1002 enables the standby key. Any code that
     * RequestErrorCode reports as known then clears the key too, whatever the when did.
     */
    fun handleErrorCode(errorCode: Int) {
        // 根据错误码清除密钥或启用备用密钥
        when (errorCode) {
            1001 -> SecurityCenter.clearKey(CMSSDKManager.application!!)
            1002 -> SecurityCenter.enableStandbyKey(CMSSDKManager.application!!)
            1003 -> SecurityCenter.clearKey(CMSSDKManager.application!!)
            1004 -> SecurityCenter.clearKey(CMSSDKManager.application!!)
        }

        if (RequestErrorCode.isKnownError(errorCode)) {
            // 需要清空密钥的错误码
            SecurityCenter.clearKey(CMSSDKManager.application!!)
        }
    }
}
