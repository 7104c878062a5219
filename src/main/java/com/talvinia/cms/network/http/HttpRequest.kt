/*
 * Describes one HTTP call as url, method, timeout, async and debug flags plus parameter and header
 * maps, assembled through the nested Builder. Builder mutates a single HttpRequest, and build()
 * hands back that same instance after checking the url, so later Builder calls keep changing it.
 */
package com.talvinia.cms.network.http

import com.talvinia.cms.network.http.exception.HttpParamsException

/**
 * HTTP Post,Get请求实例，需先通过Builder()构造，通过Builder().build()调用
 */
class HttpRequest {
    companion object{
        /**
         * Method names are the lowercase strings "post" and "get"; method defaults to post, and
         * method() accepts any string without checking it.
         */
        private var METHOD_POST = "post"
        fun getMethodPost(): String{
            return METHOD_POST
        }

        private var METHOD_GET = "get"
        fun getMethodGet(): String{
            return METHOD_GET
        }
    }

    var url: String? = null
    /**
     * No Builder setter exists for timeout, so it stays 0 unless assigned directly on the built
     * request.
     */
    var timeout: Int = 0
    var async: Boolean = false
    private val params = HashMap<String, Any>()
    fun getParams(): HashMap<String, Any>{return params}
    private val headers = HashMap<String, Any>()
    fun getHeaders(): HashMap<String, Any>{return headers}
    var debugMode: Boolean = false //默认是正式环境 false
    var method: String = METHOD_POST


    class Builder() {
        private val request = HttpRequest()

        fun addParam(key: String, value: Any): Builder {
            request.getParams()[key] = value
            return this
        }

        fun addHeader(key: String, value: Any): Builder {
            request.getHeaders()[key] = value
            return this
        }

        fun url(url: String): Builder{
            request.url = url
            return this
        }

        fun async(async: Boolean): Builder{
            request.async = async
            return this
        }

        fun debugMode(debugMode: Boolean): Builder{
            request.debugMode = debugMode
            return this
        }

        fun method(method: String): Builder{
            request.method = method
            return this
        }

        fun build(): HttpRequest {
            if(request.url == null){
                throw HttpParamsException("url can not be null")
            }
            return request
        }
    }
}
