/*
 * Downloads a URL synchronously into a given file through one shared OkHttp client, then
 * optionally verifies the file's MD5. The client is built once, when the object is first used,
 * with SSL settings from the SDK config when present. Outcomes are returned in a
 * FileDownloadResult instead of thrown: non-200 HTTP codes pass through, and
 * TemplateDownloadErrorCode values mark write, checksum and call failures.
 */
package com.talvinia.cms.network.file

import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.common.LogUtils
import com.talvinia.cms.download.util.MD5Util
import com.talvinia.cms.network.code.TemplateDownloadErrorCode
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object FileDownloader {
    lateinit var okHttpClient: OkHttpClient

    //初始化OkHttpClient
    init {
        val builder = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        //使用SDK配置中的SSL设置
        try{
            // When both factory and trust manager are set, the two-argument form is applied and
            // the single-argument form below is then applied too; an exception from either is
            // logged and the client is still built.
            if(CMSSDKManager.sdkConfig?.sslSocketFactory != null && CMSSDKManager.sdkConfig?.trustManager != null){
                builder.sslSocketFactory(CMSSDKManager.sdkConfig?.sslSocketFactory, CMSSDKManager.sdkConfig?.trustManager)
            }
            if(CMSSDKManager.sdkConfig?.sslSocketFactory != null){
                builder.sslSocketFactory(CMSSDKManager.sdkConfig?.sslSocketFactory)
            }
        }
        catch (e: Exception){
            LogUtils.printError(e)
        }

        okHttpClient = builder.build()
    }

    fun downloadFile(fileUrl: String, md5: String?, descFile: File): FileDownloadResult {
        val request = Request.Builder().url(fileUrl).build()
        val downloadStartTime = System.currentTimeMillis()
        val result = FileDownloadResult()
        try {
            // execute() blocks the calling thread; an exception from it, or any escaping the inner
            // blocks, ends in the outer catch with code 1003.
            val response = okHttpClient.newCall(request).execute()

            // Only exactly 200 is treated as success; for example a 404 leaves file null and
            // statusCode 404.
            if (response.code() == 200) {
                val body = response.body()
                var inputStream: InputStream? = null
                var fileOutputStream: FileOutputStream? = null

                try {
                    inputStream = body!!.byteStream()
                    fileOutputStream = FileOutputStream(descFile)
                    inputStream.copyTo(fileOutputStream)
                    fileOutputStream.flush()
                    result.file = descFile
                    result.statusCode = TemplateDownloadErrorCode.getDefaultCode()
                } catch (e: Exception) {
                    result.statusCode = TemplateDownloadErrorCode.getError1000()
                    result.exception = e
                    LogUtils.printError(e)
                } finally {
                    try {
                        inputStream?.close()
                        fileOutputStream?.close()

                        //MD5不一致时删除已下载文件
                        if (result.file != null && md5 != null && md5 != MD5Util.fileToMd5(result.file!!)) {
                            result.statusCode = TemplateDownloadErrorCode.getError1001()
                            result.exception = Exception("md5 check fail")
                            result.file!!.delete()
                        }
                    } catch (e: IOException) {
                        LogUtils.printError(e)
                    }
                }
            } else {
                result.statusCode = response.code()
            }
        } catch (e: Exception) {
            result.statusCode = TemplateDownloadErrorCode.getError1003()
            result.exception = e
            LogUtils.printError(e)
        }
        return result
    }

}
