/*
 * Uploads a file to a given URL and reports the outcome through an UploadListener. uploadFile
 * hands ThreadManager two Runnables. The first prepares the file, either using it as it is or
 * zipping it and passing the archive through HttpContext.AESDecrypt. It stores the result in
 * sFiles under the caller's key. The second Runnable reads that entry back, so it depends on
 * running after the first. buildAndUpload then builds multipart form fields with account data and
 * the file body. startUploadFile sends them and turns the response into an onResult call.
 */
package com.elvodex.middlemodule.upload

import android.text.TextUtils
import android.util.Log
import com.elvodex.framework.ThreadManager
import com.elvodex.framework.network.HttpFormDataParams
import com.elvodex.framework.network.security.HttpContext
import com.elvodex.framework.utils.FileUtil
import com.elvodex.framework.utils.Zip2Utils
import com.elvodex.middlemodule.account.AccountHelper
import com.elvodex.middlemodule.network.HttpmanagerImpl
import com.elvodex.middlemodule.network.IHttpBizCallBack
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import okhttp3.MediaType
import okhttp3.RequestBody

object UploadManager {

    /**
     * Extra suffix appended to the processed archive's name.
     */
    private var fileSuffix = ".zip"

    /**
     * Passes the prepared file from the first Runnable to the second; a later call with the same
     * key replaces the entry.
     */
    private val sFiles = HashMap<String, File>()

    /**
     * 上传文件 公共方法
     *
     * @param key        文件的唯一标示
     * @param localFile  要上传的文件
     * @param url        上传的地址
     * @param fileType   FileType
     * @param isZip      是否需要压缩
     * @param listener   UploadListener
     */
    fun uploadFile(
            key: String,
            localFile: File?,
            url: String,
            fileType: Int,
            isZip: Boolean,
            listener: UploadListener
    ) {
        ThreadManager.executeThen(Runnable {
            if (isZip) {
                var result: File? = null
                try {
                    // A null localFile throws here, is caught with the other exceptions, and
                    // leaves result null.
                    result = Zip2Utils.compressFile(localFile!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.getStackTraceString(e)
                }

                //添加到sFiles
                if (result == null) return@Runnable

                sFiles.put(key, result)

                val zipFile = sFiles[key] ?: return@Runnable

                // Example: an archive d/a.zip gives d/za.zip.zip, in the same directory as the
                // archive.
                val tmpFile = File(zipFile.parentFile, "z" + zipFile.name + fileSuffix)

                // Deletes a leftover from an earlier run so the new output file starts empty.
                if (tmpFile.exists()) {
                    tmpFile.delete()
                }

                try {
                    if (!tmpFile.exists()) {
                        if (!tmpFile.createNewFile()) {
                            throw IOException("createNewFile  failed:" + tmpFile.absolutePath)
                        }
                    }
                } catch (ignored: Exception) {
                }

                // 压缩包经 AESDecrypt 处理后写入新文件，并删除原压缩包
                HttpContext.AESDecrypt(zipFile, tmpFile, false)

                // Only the processed copy remains after this, and the next put makes the second
                // Runnable upload it.
                FileUtil.deleteFile(zipFile)

                sFiles.put(key, tmpFile)
            } else {
                // Without zipping, the caller's file is uploaded as given.
                if (localFile == null) return@Runnable
                sFiles.put(key, localFile)
            }
        }, Runnable {
            // Missing or deleted files are reported through the listener instead of being
            // uploaded.
            val file = sFiles[key]
            if (file != null && file!!.exists()) {
                // Uploads from this path always send isOverride as true.
                buildAndUpload(url, file!!, true, fileType, listener)
            } else {
                listener.onResult(false, null, "找不到zip压缩后的文件")
            }
        })
    }

    /**
     * 开始上传文件
     *
     * @param requestUrl  上传的地址
     * @param localFile   要上传的文件
     * @param isOverride  是否覆盖文件 true/false
     * @param fileType    FileType
     */
    private fun buildAndUpload(
            requestUrl: String,
            localFile: File,
            isOverride: Boolean,
            fileType: Int,
            listener: UploadListener
    ) {
        val datas = ArrayList<HttpFormDataParams>()
        datas.add(HttpFormDataParams("fileName", localFile.name))
        datas.add(HttpFormDataParams("isOverride", isOverride.toString()))
        datas.add(HttpFormDataParams("fileType", fileType.toString()))
        datas.add(HttpFormDataParams("accessToken", AccountHelper.getUserToken()))
        // userGid is sent only when the account has a non-empty value.
        if (!TextUtils.isEmpty(AccountHelper.getUserGid()))
            datas.add(HttpFormDataParams("userGid", AccountHelper.getUserGid()))

        // The raw file bytes go out as an octet-stream part named "file", after the plain form
        // fields.
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), localFile)
        datas.add(HttpFormDataParams("file", localFile.name, body))

        startUploadFile(requestUrl,datas,listener)
    }

    /**
     * 文件上传
     *
     * @param requestUrl  上传接口
     * @param datas       参数集合
     * @param listener    回调
     */
    private fun startUploadFile(
            requestUrl: String,
            datas: List<HttpFormDataParams>,
            listener: UploadListener
    ) {
        val httpMgr = HttpmanagerImpl.getInstance2()
        // The response is parsed into UploadFileResp, which onSuccess below casts back to that
        // type.
        httpMgr.manager.uploadFiles(
                requestUrl,
                datas,
                UploadFileResp::class.java,
                object : IHttpBizCallBack<Any>() {
                    override fun onSuccess(optionCode: Int, result: Any?) {
                        this.dispatchSuccess(optionCode, result as UploadFileResp?)
                    }

                    fun dispatchSuccess(optionCode: Int, resp: UploadFileResp?) {
                        // A missing response or an empty downloadUrl counts as a failed upload.
                        if (resp == null || TextUtils.isEmpty(resp!!.downloadUrl)) {
                            listener.onResult(false, null, "downloadUrl is null ")
                            return
                        }

                        // On success the listener gets an UpYunParams in which only the download
                        // URL is set; the other fields keep their defaults.
                        val params = UpYunParams()
                        val downloadUrl = resp!!.downloadUrl
                        if (downloadUrl != null) {
                            try {
                                params.setDownloadUrl(downloadUrl)
                            } catch (e: UnsupportedEncodingException) {
                                e.printStackTrace()
                            }

                        }
                        listener.onResult(true, params, "")
                    }

                    override fun onFailure(errorStr: String, iVolleyErrorCode: Int) {
                        // The message is the error code followed directly by the text, e.g. 500
                        // and "timeout" give "500timeout".
                        listener.onResult(false, null, iVolleyErrorCode.toString() + errorStr)
                    }
                },
                null, false
        )
    }
}
