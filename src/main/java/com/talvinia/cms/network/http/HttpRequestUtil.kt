/*
 * Builds and sends the SDK's HTTP POST calls with OkHttp and turns each reply into an HttpResult.
 * sendPostAsync runs sendPost on a new thread and hands the outcome to a wrapper that calls the
 * listener on the main thread. sendPost gets its Request from buildRequest, logs it, runs it
 * synchronously and maps the status, body and wrapper code to one result code. Outside debug mode
 * the body comes from buildRequestBody, which reads the shared CMSSDKManager.sdkConfig, adds
 * global and signed fields and, for async requests, encrypts bizData with SecurityCenter.
 */
package com.talvinia.cms.network.http

import com.alibaba.fastjson.JSON
import com.talvinia.cms.CMSSDKConfig
import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.abtest.AbTestManager
import com.talvinia.cms.common.LogUtils
import com.talvinia.cms.common.ObservableCompact
import com.talvinia.cms.common.runOnNewThread
import com.talvinia.cms.download.downloader.exception.ConfigNotSetException
import com.talvinia.cms.download.util.DigestUtils
import com.talvinia.cms.network.pojo.HttpResultWrapper
import com.talvinia.cms.security.SecurityCenter
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

object HttpRequestUtil {

    /**
     * Tag for every log line written by this object.
     */
    private var logTag: String = "cms_sdk"

    /**
     * One client is shared by all calls, with 10-second connect, read and write timeouts. It is
     * built when HttpRequestUtil is first touched, so sdkConfig must be set before then for its
     * SSL settings to be picked up.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .apply {
            // Any exception while applying the SSL settings is logged, and the client is still
            // built with what was applied.
            try {
                if (CMSSDKManager.sdkConfig?.sslSocketFactory != null &&
                    CMSSDKManager.sdkConfig?.trustManager != null) {
                    sslSocketFactory(
                        CMSSDKManager.sdkConfig?.sslSocketFactory,
                        CMSSDKManager.sdkConfig?.trustManager
                    )
                }

                // Runs whenever a factory is configured, even after the two-argument call above,
                // and passes the factory on its own.
                if (CMSSDKManager.sdkConfig?.sslSocketFactory != null) {
                    sslSocketFactory(CMSSDKManager.sdkConfig?.sslSocketFactory)
                }
            } catch (e: Exception) {
                LogUtils.printError(e)
            }
        }
        .build()

    /**
     * Fire-and-forget form of sendPost: nothing is returned, and the listener gets onSuccess only
     * for code 0 and onFailure with the code and exception for any other result.
     */
    fun <T> sendPostAsync(
        httpRequest: HttpRequest,
        clazz: Class<T>,
        httpRespondListener: HttpRespondListener<T>
    ) {
        val mainThreadHttpRespondListener = MainThreadHttpRespondListener(httpRespondListener)
        ObservableCompact.execute {
            // The lambda runs after the request is built and before it is sent, so a failure while
            // building skips the start callback.
            val getResult = sendPost(httpRequest, clazz) {
                mainThreadHttpRespondListener.onStartRequest()
            }
            if (getResult.code == 0) {
                // data and body are always set together with code 0 in sendPost, which is what
                // these non-null assertions rely on.
                mainThreadHttpRespondListener.onSuccess(getResult.data!!, getResult.body!!, getResult.headers)
            } else {
                mainThreadHttpRespondListener.onFailure(getResult.code, getResult.exception)
            }
        }.runOnNewThread()
    }

    /**
     * Debug mode sends the caller's headers and raw params as GET or POST. Otherwise the request
     * is always a signed JSON POST, whatever method is set.
     */
    private fun buildRequest(request: HttpRequest): Request {
        val builder = Request.Builder()
        return if (request.debugMode) {
            //设置header （debug 模式）
            request.getHeaders().keys.forEach {
                builder.header(it, request.getHeaders()[it].toString())
            }
            if (request.method == HttpRequest.getMethodGet()) {
                builder.get()
                for (entry in request.getParams().entries) {
                    // request.url is rewritten in place for each param. For example, "a" with x=1
                    // and y=2 becomes "a?x=1&y=2".
                    if (request.url.isNullOrEmpty().not()) {
                        request.url =
                            if (request.url!!.contains("?")) request.url + "&" + entry.key + "=" + entry.value
                            else request.url + "?" + entry.key + "=" + entry.value
                    }
                }
                builder.url(request.url)
                builder.build()
            } else {
                // post
                if (CMSSDKManager.sdkConfig?.requestType == CMSSDKConfig.Companion.jsonRequestType) {
                    builder.post(
                        RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            JSON.toJSONString(request.getParams())
                        )
                    )
                    builder.url(request.url)
                    builder.build()
                } else {
                    // addEncoded takes keys and values as already encoded, so they are sent as
                    // given.
                    val formBodyBuilder = FormBody.Builder()
                    //填充表单
                    (request.getParams().keys).forEach {
                        formBodyBuilder.addEncoded(it, request.getParams()[it].toString())
                    }
                    val formBody = formBodyBuilder.build()
                    //填充url
                    builder.url(request.url)
                    //填充post请求的request body
                    val formRequest = builder.post(formBody).build()
                    formRequest
                }
            }
        } else {
            //设置请求体
            val json = buildRequestBody(request)   //重新签名
            // buildRequestBody may throw ConfigNotSetException, and sendPost catches it as code
            // 702.
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
            val request1 = builder
                .url(request.url)
                .post(body).build()

            request1
        }
    }

    /**
     * Result codes: 0 success, the HTTP status for non-200 replies, 700 empty body, 701 null
     * response, 702 any thrown exception, 800 empty payload after decryption, and otherwise the
     * wrapper's own code. A 200 reply with a null body keeps the default -1.
     */
    fun <T> sendPost(httpRequest: HttpRequest, clazz: Class<T>, function: (() -> Unit)? = null): HttpResult<T> {
        val result = HttpResult<T>()
        try {

            val request = buildRequest(httpRequest)
            function?.invoke()
            // s holds only the logged form of the body. Failures while building it are printed and
            // the request is still sent.
            var s = ""
            try {
                // Reads the body's bytes through reflection on the second declared field of the
                // body class, so the JSON can be logged with bizData decrypted.
                val clazz = request.body()!!.javaClass
                val fd = clazz.declaredFields[1]
                fd.isAccessible = true
                val s1 = fd.get(request.body()) as ByteArray
                s = String(s1, Charset.forName("utf-8"))
                val jsonObject = JSON.parseObject(s)
                val bizData = jsonObject.getString("bizData")
                jsonObject.put(
                    "bizData",
                    SecurityCenter.decrypt(CMSSDKManager.application, bizData)
                )
                // Removes every backslash from the JSON text for the log line only.
                s = jsonObject.toString().replace("\\", "")

            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogUtils.w(logTag, "request url =${request.url()}  header = ${request.headers()}  body=$s")
            // Synchronous call: sendPost blocks the calling thread until the reply or a timeout.
            val response = httpClient.newCall(request).execute()
            if (response != null && response.code() == 200) {
                val body = response.body()
                if (body != null) {
                    val bodyString = body.string()
                    LogUtils.w(logTag, "responseBodyString = $bodyString")
                    if (bodyString.isNullOrEmpty().not()) {
                        // In debug mode the raw body string becomes data and the wrapper is never
                        // parsed, whatever T is.
                        if (httpRequest.debugMode) {
                            result.code = 0
                            result.data = bodyString as T
                            result.body = bodyString
                            result.headers = response.headers()
                            return result
                        }
                        var httpResultWrapper: HttpResultWrapper
                        if (httpRequest.async) {
                            httpResultWrapper = JSON.parseObject(bodyString, HttpResultWrapper::class.java)
                            // Only a non-empty payload is decrypted. An empty decryption result
                            // stops with code 800.
                            if (httpResultWrapper.payload.isNullOrEmpty().not()) {
                                httpResultWrapper.payload = SecurityCenter.decrypt(
                                    CMSSDKManager.application,
                                    httpResultWrapper.payload.toString()
                                )
                                LogUtils.d(logTag, "decryptedData = ${httpResultWrapper.payload}")
                                if (httpResultWrapper.payload.isNullOrEmpty()) {
                                    result.code = 800
                                    result.exception = Exception("aes decrypt error: $bodyString")
                                    return result
                                }
                            }

                        } else {
                            httpResultWrapper = JSON.parseObject(bodyString, HttpResultWrapper::class.java)
                        }

                        // Wrapper code 0 marks business success. Any other code is copied into
                        // result.code with no exception set.
                        if (httpResultWrapper != null && httpResultWrapper.code == 0) {
                            result.code = 0
                            result.body = bodyString
                            result.headers = response.headers()

                            // For String the payload text is returned as is. Any other class gets
                            // it parsed as JSON into clazz.
                            if (clazz == String::class.java) {
                                result.data = httpResultWrapper.payload.toString() as T
                            } else {
                                result.data = JSON.parseObject(httpResultWrapper!!.payload.toString(), clazz)
                            }
                        } else {
                            // error biz response
                            result.code = httpResultWrapper.code
                        }
                    } else {
                        // responds is empty
                        result.code = 700
                    }
                    // Headers are kept on every 200 reply with a body, including the empty and
                    // business-failure cases.
                    result.headers = response.headers()
                }
            } else {
                //not success
                if (response == null) {
                    result.code = 701
                    result.exception = Exception("responds is empty")
                } else {
                    result.code = response.code()
                    result.exception = Exception(response.message())
                }
            }
        } catch (e: Exception) {
            // net work exception
            result.code = 702
            result.exception = e
        }

        return result
    }

    /**
     * Each required field is checked in turn and the first missing one throws. userId is optional.
     */
    private fun checkConfig() {
        if (CMSSDKManager.sdkConfig == null) {
            throw ConfigNotSetException("need to pass TemplateDownloadConfig instance to SDKManager")
        }
        if (CMSSDKManager.sdkConfig!!.appKey == null) {
            throw ConfigNotSetException("appKey must be configed")
        }
        if (CMSSDKManager.sdkConfig!!.appVersion == null) {
            throw ConfigNotSetException("appVersion must be configed")
        }
        if (CMSSDKManager.sdkConfig!!.deviceId == null) {
            throw ConfigNotSetException("deviceID must be configed")
        }
        if (CMSSDKManager.sdkConfig!!.appChannel == null) {
            throw ConfigNotSetException("appChannel must be configed")
        }
    }


    /**
     *全局参数+签名参数+其他参数
     */
    private fun buildRequestBody(request: HttpRequest): JSONObject {
        // Must run before sign, because buildSignParams asserts these same fields are non-null.
        checkConfig()

        // The same timestamp goes into baseMsg and into the signature, so the server can rebuild
        // the sign.
        val timestamp = System.currentTimeMillis()
        val fullBody = JSONObject()
        // 1.appKey
        fullBody.put("appKey", CMSSDKManager.sdkConfig!!.appKey)
        if (!CMSSDKManager.sdkConfig!!.userId.isNullOrEmpty())
            fullBody.put("userId", CMSSDKManager.sdkConfig!!.userId)
        // 2.签名参数
        val baseMsg = JSONObject()
        baseMsg.put("abTest", AbTestManager.abTestResult.abTest)
        baseMsg.put("appVersion", CMSSDKManager.sdkConfig!!.appVersion)
        baseMsg.put("sign", sign(timestamp, CMSSDKManager.sdkConfig!!.version, request))
        baseMsg.put("sdkVersion", CMSSDKManager.sdkConfig!!.version)
        baseMsg.put("deviceID", CMSSDKManager.sdkConfig!!.deviceId)
        baseMsg.put("appOs", "android")
        baseMsg.put("timestamp", timestamp)
        fullBody.put("baseMsg", baseMsg)
        // 3. app  渠道
        val otherMsg = JSONObject()
        val appChannel = CMSSDKManager.sdkConfig!!.appChannel
        otherMsg.put("appChannel", appChannel)
        fullBody.put("otherMsg", otherMsg)

        // 业务请求参数
        val bizdata = JSONObject()
        for (key in request.getParams().keys) {
            // A null param value fails this assertion.
            val value = request.getParams()[key]!!
            bizdata.put(key, value)
        }
        // 业务加密
        if (request.async) {
            val encryptedBizData =
                SecurityCenter.encrypt(CMSSDKManager.application, bizdata.toString())
            fullBody.put("bizData", encryptedBizData)
            val tag = "TAG"
            // Logs the plain text by decrypting the value just encrypted.
            LogUtils.d(
                tag, "bizData decrypt = ${SecurityCenter.decrypt(
                    CMSSDKManager.application, encryptedBizData
                )}"
            )
        } else {
            fullBody.put("bizData", bizdata)
        }
        return fullBody
    }

    /**
     * Signature: sorted key and value pairs joined into one string, then MD5.
     */
    private fun sign(timestamp: Long, sdkVersion: String, request: HttpRequest): String {
        // 签名
        val signParams = buildSignParams(timestamp, sdkVersion, request)
        val signParamsString = concatSignString(signParams)
        return digest(signParamsString)
    }

    private fun digest(string: String): String {
        val digest = DigestUtils.md5(string)!!
        return digest
    }

    private fun buildSignParams(
        timestamp: Long,
        sdkVersion: String,
        request: HttpRequest
    ): Map<String, Any> {
        if (CMSSDKManager.sdkConfig == null) {
            throw ConfigNotSetException("need to pass TemplateDownloadConfig instance to SDKManager")
        }

        // Fields mirror those in buildRequestBody, with timestamp as a string and appChannel at
        // the top level.
        val signParams = HashMap<String, Any>()
        if (!CMSSDKManager.sdkConfig!!.userId.isNullOrEmpty())
            signParams["userId"] = CMSSDKManager.sdkConfig!!.userId!!
        signParams["appKey"] = CMSSDKManager.sdkConfig!!.appKey!!
        signParams["abTest"] = AbTestManager.abTestResult.abTest
        signParams["appOs"] = "android"
        signParams["appVersion"] = CMSSDKManager.sdkConfig!!.appVersion!!
        signParams["deviceID"] = CMSSDKManager.sdkConfig!!.deviceId!!
        signParams["timestamp"] = timestamp.toString()
        signParams["sdkVersion"] = sdkVersion
        signParams["appChannel"] = CMSSDKManager.sdkConfig!!.appChannel!!
        // 业务 bizdata
        if (request.async) {
            //业务请求参数
            val bizdata = JSONObject()
            for (key in request.getParams().keys) {
                val value = request.getParams()[key]!!
                bizdata.put(key, value)
            }
            signParams["bizData"] =
                SecurityCenter.encrypt(CMSSDKManager.application!!, bizdata.toString())
        } else {
            // Non-async params join the map directly, so a param named like a global field, such
            // as appKey, replaces it in the signature.
            for (key in request.getParams().keys) {
                signParams[key] = request.getParams()[key]!!
            }
        }

        return signParams
    }

    /**
     * 配置拼接
     */
    private fun concatSignString(params: Map<String, Any?>): String {
        val keys = params.keys.toTypedArray()
        sortKeys(keys)
        val sb = StringBuilder()
        for (key in keys) {
            sb.append(key)
            val value = params[key]
            if (value != null) sb.append(value)
        }
        return sb.toString()
    }

    /**
     * Sorts in place in natural String order, which is by character code, so uppercase letters
     * come before lowercase ones.
     */
    fun sortKeys(oldKeyset: Array<String>) {
        oldKeyset.sort()
    }
}
