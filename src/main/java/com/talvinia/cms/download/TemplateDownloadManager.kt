/*
 * Keeps a device-side set of templates current. initialize unpacks bundled zips when the SDK
 * version changes, then starts a version fetch on a new thread. The same fetch also runs when the
 * app returns to the foreground and when AlarmReceiver fires. A fetch first re-queues the
 * templates recorded locally, then asks the server for anything newer, but only once the update
 * cycle has elapsed, and hands the results to the shared JobDispatcher. Fetches by code work the
 * same way, and one variant blocks until every code reports. Successful downloads are recorded in
 * templates, and readTemplateContent reads content back from the memory cache or from disk.
 */
package com.talvinia.cms.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSON
import com.talvinia.cms.APIHost
import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.common.CMSObserverUtil
import com.talvinia.cms.common.LogUtils
import com.talvinia.cms.common.NotificationCenter
import com.talvinia.cms.common.ObservableCompact
import com.talvinia.cms.common.runOnNewThread
import com.talvinia.cms.download.config.TemplateDownloadConfig
import com.talvinia.cms.download.data.TemplateDataManager
import com.talvinia.cms.download.downloader.JobDispatcher
import com.talvinia.cms.download.downloader.exception.ConfigNotSetException
import com.talvinia.cms.download.downloader.listener.CodeTemplateDownloadListenerWrapper
import com.talvinia.cms.download.downloader.listener.TemplateDownloadListener
import com.talvinia.cms.download.monitor.ApplicationMonitor
import com.talvinia.cms.download.pojo.proguard.CodeTemplateResult
import com.talvinia.cms.download.pojo.proguard.Template
import com.talvinia.cms.download.pojo.proguard.VersionTemplateResult
import com.talvinia.cms.network.PPNetworkCenter
import com.talvinia.cms.network.code.TemplateDownloadErrorCode
import com.talvinia.cms.network.http.HttpRequest
import com.talvinia.cms.network.http.HttpRespondListener
import com.talvinia.cms.sp.PPSharePreferenceHelper
import com.talvinia.cms.util.ScriptUtil
import okhttp3.Headers
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch

/**
 * @desc 模板下载管理类
 * 1. 负责网络请求
 * 2. 模板下载器，模板版本控制器构造
 * 3. 下载回调
 */
class TemplateDownloadManager {

    /**
     * One dispatcher serves both version and code downloads, and the network observer resumes it
     * when a usable connection returns.
     */
    private val jobDispatcher = JobDispatcher()

    /**
     * Keyed by template code and filled from download success callbacks and by
     * fetchTemplatesBlocking, so a later success for the same code replaces the earlier entry;
     * getTemplateVersion reads it.
     */
    val templates = HashMap<String, Template>()

    /**
     * Stays null until initialize runs; fetchTemplatesByVersion and downloadVersionTemplates throw
     * ConfigNotSetException while it is null.
     */
    var config: TemplateDownloadConfig? = null

    @Synchronized
    fun initialize(templateDownloadConfig: TemplateDownloadConfig) {
        // Assigned before the background task starts, so the fetchTemplatesByVersion call inside
        // that task passes its config check.
        config = templateDownloadConfig
        ObservableCompact.execute {
                // create the folder
            TemplateDataManager.createDataDir("templete")

            val version = PPSharePreferenceHelper.getString(CMSSDKManager.application, "sp_current_version")

            // Bundled templates are unpacked only when the stored version differs from the running
            // SDK version. Saving the version right after means later starts with the same SDK
            // version skip the unpacking.
            if (CMSSDKManager.sdkConfig.version != version) {
                loadBundledTemplates()
                PPSharePreferenceHelper.putString(CMSSDKManager.application, "sp_current_version", CMSSDKManager.sdkConfig.version)
            }

            // The listener does nothing; this call is made only for its side effects of
            // downloading and saving version data.
            fetchTemplatesByVersion(object : TemplateDownloadListener {
                override fun onTemplateSucceeded(module: String, template: Template) {}

                override fun onTemplateFailed(code: String, template: Template, errorCode: Int) {}

                override fun onComplete() {}

                override fun onBatchComplete(success: Boolean, errorCode: Int, newTemplateList: ArrayList<Template>?) {}
            })
        }.runOnNewThread()

        // Both registrations run on the calling thread and do not wait for the background task,
        // and each call to initialize adds another observer and foreground callback.
        registerNetworkObserver()

        registerForegroundCallback()
    }

    /**
     * Two passes run in a fixed order, the SDK's own zip first and then the zip named by
     * sdkConfig.templateAssetName. Each pass has its own try, so an exception in one, such as a
     * missing asset or unparsable JSON, is swallowed and does not stop the other.
     */
    @Synchronized
    private fun loadBundledTemplates() {
        // 读取包内资源  先读SDK内置zip
        try {
            val open = CMSSDKManager.application.assets.open("PPCMSComponentTemplates.zip")
            val dataManager = TemplateDataManager
            val configJson = dataManager.readConfigFromZip(open)
            // A null or empty config read from the zip means nothing is extracted from that zip.
            if (!configJson.isNullOrEmpty()) {
                val localResult = dataManager.readVersionData(CMSSDKManager.application)
                val returnedResult = JSON.parseObject(configJson, VersionTemplateResult::class.java)
                dataManager.extractAssetTemplates("templete", "PPCMSComponentTemplates.zip", returnedResult, localResult)
            }
        } catch (e: Exception) {
        }
        // 后读外部配置zip
        try {
            // Local version data is read again here instead of reusing the first pass's value, so
            // this pass compares against whatever is stored at this point.
            val open = CMSSDKManager.application.assets.open(CMSSDKManager.sdkConfig.templateAssetName)
            val dataManager = TemplateDataManager
            val configJson = dataManager.readConfigFromZip(open)
            if (!configJson.isNullOrEmpty()) {
                val localResult = dataManager.readVersionData(CMSSDKManager.application)
                val returnedResult = JSON.parseObject(configJson, VersionTemplateResult::class.java)
                dataManager.extractAssetTemplates("templete", CMSSDKManager.sdkConfig.templateAssetName, returnedResult, localResult)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 注册回到前台回调，检测app更新
     */
    private fun registerForegroundCallback() {
        // The local re-queue runs on every return to the foreground, but the network request is
        // still held back by the updateCycle check.
        ApplicationMonitor.addForegroundCallback {
            LogUtils.d(TAG, "后台回到前台")
            fetchTemplatesByVersion(object : TemplateDownloadListener {
                override fun onTemplateSucceeded(module: String, template: Template) {}

                override fun onTemplateFailed(code: String, template: Template, errorCode: Int) {}

                override fun onComplete() {}

                override fun onBatchComplete(success: Boolean, errorCode: Int, newTemplateList: ArrayList<Template>?) {}
            })
        }
    }

    /**
     * 注册网络状态变化监听
     */
    private fun registerNetworkObserver() {
        NotificationCenter.getInstance()
            .addObserver(object : NotificationCenter.NotificationCenterDelegate {
                override fun didReceivedNotification(id: Int, vararg args: Any?) {
                    val context = CMSSDKManager.application
                    val type = CMSObserverUtil.getNetworkType(context)
                    LogUtils.d(TAG, "网络状态变化 type = $type")
                    // Only Wi-Fi and mobile connections resume paused jobs; any other network type
                    // leaves the dispatcher unchanged.
                    if (type == CMSObserverUtil.NET_TYPE_WIFI || type == CMSObserverUtil.NET_TYPE_MOBILE) {
                        jobDispatcher.resume()
                    }
                }
            }, NotificationCenter.NETWORK_CHANGE)
    }

    /**
     * 从服务端拉取模板信息
     * @param listener 模板回调，每个模板下载完成后的回调
     */
    @Synchronized
    fun fetchTemplatesByVersion(listener: TemplateDownloadListener) {
        // Calling this before initialize throws.
        if (config == null) {
            throw ConfigNotSetException("need to pass TemplateDownloadConfig instance to SDKManager")
        }

        // 先把包内模板线程拉起
        val localResult = TemplateDataManager.loadVersionConfig(CMSSDKManager.application)
        // Locally recorded templates are handed to the dispatcher before the throttle check, so
        // they are re-queued even when the method returns early below.
        downloadLatestTemplates(localResult)

        // 控制更新间隔
        val cycle = System.currentTimeMillis() - TemplateDataManager.getVersionUpdateTime(CMSSDKManager.application)
        // For example, with the last saved update at 1,000,000 ms, now at 1,300,000 ms and
        // updateCycle at 600,000, the cycle is 300,000, which is less than 600,000, so no request
        // is sent. updateCycle is compared directly against a millisecond difference.
        if (cycle < config!!.updateCycle) {
            LogUtils.d(TAG, "beyond the update cycle, no need to update, cycle = ${config!!.updateCycle}")
            return
        }

        // The server is sent the highest private and public versions known locally.
        PPNetworkCenter
            .sendRequestAsync(HttpRequest.Builder()
                    .url("${APIHost.apiHost}/templateFacadeService/getTemplateByVersion")
                    .addParam("maxPrivateVersion", localResult.maxPrivateVersion)
                    .addParam("maxPublicVersion", localResult.maxPublicVersion)
                    .build(),
                3,
                object : HttpRespondListener<VersionTemplateResult> {
                    override fun onSuccess(responseBizJsonObjectData: VersionTemplateResult, responseBodyString: String, headers: Headers?) {
                        // The update time is saved only on success, so a failed request does not
                        // start a new throttle window and the next call asks again.
                        TemplateDataManager.saveVersionUpdateTime(CMSSDKManager.application, System.currentTimeMillis())
                        LogUtils.d("interfaceLog", "getTemplateByVersion = $responseBodyString" )
                        // The server result is merged with the local config and saved before any
                        // download starts, so the stored version data reflects the response even
                        // if downloads later fail.
                        val mergeResult = TemplateDataManager.mergeVersionConfig(responseBizJsonObjectData, localResult)
                        TemplateDataManager.saveVersionData(CMSSDKManager.application, JSON.toJSONString(mergeResult))
                        // The listener hears the batch outcome before any per-template callback.
                        listener.onBatchComplete(true, 0, responseBizJsonObjectData.templetes)
                        downloadVersionTemplates(responseBizJsonObjectData.templetes, listener)
                    }

                    override fun onBizFailure(bizCode: Int, bizMessage: Exception?) {

                    }

                    override fun onFailure(errorCode: Int, exception: Exception?) {
                        // 再拉一遍线程
                        LogUtils.d(TAG, "getTemplateByVersion fail, maxPrivateVersion = ${localResult.maxPrivateVersion} , maxPublicVersion = ${localResult.maxPublicVersion}")
                        // After reporting failure, the templates in the saved version data are
                        // queued again. The inner localResult is a fresh read that may be null, in
                        // which case nothing is queued.
                        listener.onBatchComplete(false, errorCode, null)
                        val localResult = TemplateDataManager.readVersionData(CMSSDKManager.application)
                        localResult?.templetes?.let { downloadVersionTemplates(it, listener) }
                    }

                    override fun onStart() {

                    }
                })
    }

    /**
     * Queues the local config's templates with a listener that ignores every callback; a null list
     * queues nothing.
     */
    private fun downloadLatestTemplates(localResult: VersionTemplateResult) {
        localResult.templetes?.let {
            downloadVersionTemplates(it, object : TemplateDownloadListener {
                override fun onTemplateSucceeded(module: String, template: Template) {}

                override fun onTemplateFailed(code: String, template: Template, errorCode: Int) {}

                override fun onComplete() {}

                override fun onBatchComplete(success: Boolean, errorCode: Int, newTemplateList: ArrayList<Template>?) {}

            })
        }
    }

    /**
     * 继续下载
     */
    fun resumePendingDownloads() {
        // Public entry to the same resume that the network observer triggers.
        jobDispatcher.resume()
    }

    /**
     * 从版本控制器获取最新模板文件，下载
     * @param templates json列表
     */
    @Synchronized
    private fun downloadVersionTemplates(templates: ArrayList<Template>?, listener: TemplateDownloadListener) {
        // Unlike downloadCodeTemplates, this method checks the config first.
        if (config == null) {
            throw ConfigNotSetException("need to pass TemplateDownloadConfig instance to SDKManager")
        }
        // 如果为空，直接返回
        if (templates == null || templates.isEmpty()) { return }

        // 要下载的总数
        val totalCount = templates.size
        // 已下载的模板数量
        var downloadCount = 0

        // Templates with an empty URL still count toward totalCount. For example, with three
        // templates where one has no URL, the count becomes 1 in the first loop, the two downloads
        // bring it to 3, and onComplete is raised. If every URL is empty, onComplete fires inside
        // the first loop and nothing is queued.
        val downloadList = ArrayList<Template>()

        for (template in templates) {
            val fileUrl = template.fileUrl
            if (fileUrl.isNullOrEmpty()) {
                // 文件地址为空，直接进行回调
                downloadCount++
                listener.onTemplateFailed(template.code, template, TemplateDownloadErrorCode.getDefaultCode())
                if (downloadCount == totalCount) {
                    listener.onComplete()
                }
            } else {
                downloadList.add(template)
            }
        }

        // Every wrapper shares the captured downloadCount, so success and failure callbacks from
        // different jobs advance a single counter.
        for (_template in downloadList) {
            // 启动下载
            jobDispatcher.downloadByVersion(_template, object : CodeTemplateDownloadListenerWrapper(listener) {
                override fun onTemplateSucceeded(code: String, template: Template) {
                    // The map is updated before forwarding. Forwarding goes through listenerRef,
                    // which may yield null, in which case the counter still advances. The final
                    // onComplete is sent to the captured listener directly.
                    this@TemplateDownloadManager.templates[code] = template
                    listenerRef?.get()?.onTemplateSucceeded(code, template)
                    downloadCount++
                    if (downloadCount == totalCount) {
                        listener.onComplete()
                    }
                }

                override fun onTemplateFailed(code: String, template: Template, errorCode: Int) {
                    listenerRef?.get()?.onTemplateFailed(code, template, errorCode)
                    downloadCount++
                    if (downloadCount == totalCount) {
                        listener.onComplete()
                    }
                }

                // Any onComplete the dispatcher reports is passed on in addition to the one raised
                // when the counter reaches totalCount.
                override fun onComplete() {
                    listenerRef?.get()?.onComplete()
                }

                override fun onBatchComplete(success: Boolean, errorCode: Int, newTemplateList: ArrayList<Template>?) {}
            })
        }
    }


    /**
     * 从服务端拉取模板
     * @param codes 模板id列表
     */
    fun fetchTemplatesByCodes(codes: List<String>, listener: TemplateDownloadListener) {
        // 拼接 code
        val templateCodes = StringBuilder()
        // Joins the codes with commas, so ["a","b","c"] becomes "a,b,c" and an empty list becomes
        // an empty string.
        codes.forEachIndexed { index, code ->
            templateCodes.append(code)
            if (index != codes.lastIndex)
            templateCodes.append(",")
        }

        PPNetworkCenter.sendRequestAsync(HttpRequest.Builder()
            .url(APIHost.apiHost + "/templateFacadeService/getTemplateByCodes")
            .addParam("templeteCodes", templateCodes.toString())
            .build(), 3,
            object : HttpRespondListener<CodeTemplateResult> {
                override fun onSuccess(responseBizJsonObjectData: CodeTemplateResult, responseBodyString: String, headers: Headers?) {
                    LogUtils.d("interfaceLog", "getTemplateByCodes = $responseBodyString")
                    // The batch callback comes before any downloads are queued, which lets
                    // fetchTemplatesBlocking adjust its latch before per-template callbacks
                    // arrive.
                    listener.onBatchComplete(true, 0, responseBizJsonObjectData.templetes)

                    downloadCodeTemplates(responseBizJsonObjectData.templetes, listener)
                }

                override fun onBizFailure(bizCode: Int, bizMessage: Exception?) {

                }

                override fun onFailure(errorCode: Int, exception: Exception?) {
                    LogUtils.d(TAG, "getTemplateByCodes fail , TemplateCodes = $templateCodes")
                    // On a transport failure the listener gets a failed batch and then onComplete,
                    // with no per-template callbacks.
                    listener.onBatchComplete(false, errorCode, null)
                    listener.onComplete()
                }

                override fun onStart() {

                }
            })
    }

    /**
     * 同步获取template
     */
    fun fetchTemplatesBlocking(codes: ArrayList<String>): HashMap<String, Template> {
        // An empty list returns at once without sending a request.
        if (codes.size == 0) {
            return HashMap()
        }

        // The latch holds one count per requested code. Each success or failure releases one, and
        // the batch callback releases the counts that will never get a callback.
        val cdl = CountDownLatch(codes.size)
        val cache = HashMap<String, Template>()


        fetchTemplatesByCodes(codes, object: TemplateDownloadListener {
            override fun onTemplateSucceeded(code: String, template: Template) {
                cache[code] = template
                templates[code] = template
                cdl.countDown()
            }

            override fun onTemplateFailed(code: String, template: Template, errorCode: Int) {
                cdl.countDown()
            }

            override fun onComplete() {

            }

            override fun onBatchComplete(success: Boolean, errorCode: Int, newTemplateList: ArrayList<Template>?) {
                // 请求失败或返回的模板少于请求数时，不会再有对应回调，释放等待
                if (!success || newTemplateList == null) {
                    while (cdl.count > 0) cdl.countDown()
                } else {
                    // For example, if three codes are requested and two templates come back, one
                    // count is released here and the two template callbacks release the rest. If
                    // more templates come back than were requested, repeat gets a negative count
                    // and does nothing.
                    repeat(codes.size - newTemplateList.size) { cdl.countDown() }
                }
            }

        })


        // Blocks the calling thread with no timeout until the latch reaches zero.
        cdl.await()

        // Holds only the codes that succeeded during this call, while the shared templates map
        // also receives them.
        return cache
    }

    /**
     * 将服务器获取的list形式的模块
     * 添加到templates中
     * 并下载模板
     * @param templates json列表
     */
    @Synchronized
    private fun downloadCodeTemplates(templates: ArrayList<Template>?, listener: TemplateDownloadListener) {

        // 如果为空，直接返回
        if (templates == null || templates.isEmpty()) {
            // Behaves like downloadVersionTemplates, counting empty-URL templates as failures
            // toward totalCount, but it does no config check and queues through downloadByCode.
            return
        }

        // 要下载的总数
        val totalCount = templates.size
        // 已下载的模板数量
        var downloadCount = 0

        val downloadList = ArrayList<Template>()

        for (template in templates) {
            val fileUrl = template.fileUrl
            if (fileUrl.isNullOrEmpty()) {
                // 文件地址为空，直接进行回调
                downloadCount++
                listener.onTemplateFailed(template.code, template, TemplateDownloadErrorCode.getDefaultCode())
                if (downloadCount == totalCount) {
                    listener.onComplete()
                }
            } else {
                downloadList.add(template)
            }
        }

        for (_template in downloadList) {
            // All wrappers share downloadCount, and the final onComplete goes to the captured
            // listener, not through listenerRef.
            jobDispatcher.downloadByCode(_template, object : CodeTemplateDownloadListenerWrapper(listener) {
                override fun onTemplateSucceeded(code: String, template: Template) {
                    // 新模板
                    this@TemplateDownloadManager.templates[code] = template
                    listenerRef?.get()?.onTemplateSucceeded(code, template)
                    downloadCount++
                    if (downloadCount == totalCount) {
                        listener.onComplete()
                    }
                }

                override fun onTemplateFailed(code: String, template: Template, errorCode: Int) {
                    listenerRef?.get()?.onTemplateFailed(code, template, errorCode)
                    downloadCount++
                    if (downloadCount == totalCount) {
                        listener.onComplete()
                    }
                }

                override fun onComplete() {
                    listenerRef?.get()?.onComplete()
                }

                override fun onBatchComplete(success: Boolean, errorCode: Int, newTemplateList: ArrayList<Template>?) {}
            })
        }
    }

    /**
     * An inner class, so it needs a manager instance. Every alarm runs the same throttled version
     * fetch with a listener that ignores every callback.
     */
    inner class AlarmReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            LogUtils.d(TAG, "receive alarm and getTemplateByVersion")
            fetchTemplatesByVersion(object : TemplateDownloadListener {
                override fun onTemplateSucceeded(module: String, template: Template) {}
                override fun onTemplateFailed(code: String, template: Template, errorCode: Int) {}
                override fun onComplete() {}
                override fun onBatchComplete(success: Boolean, errorCode: Int, newTemplateList: ArrayList<Template>?) {}
            })
        }
    }

    /**
     * 根据savePath读取模块文件
     * @param template 模板的实体包含模板id的信息
     * @return 模板文件
     */
    fun getTemplateFile(template: Template): File? {
        // Returns a file only when TemplateDataManager reports the template file as valid, and
        // null otherwise.
        return if (TemplateDataManager.isTemplateFileValid(template)) {
            TemplateDataManager.getTemplateFile(template)
        } else null
    }

    /**
     * Lookup order is the memory cache, then a plain .json file, then a .jpg file decrypted by
     * ScriptUtil. Content read from disk is not put into the cache here. It returns null when
     * neither file exists, and read errors propagate as IOException.
     */
    @Throws(IOException::class)
    fun readTemplateContent(templateCode: String): String? {

        // 如果内存缓存中存在，直接取出返回
        val cachedContent = TemplateDataManager.getCachedContent(templateCode)
        if (cachedContent != null) {
            return cachedContent
        }

        // 读取json文件
        var file = File(TemplateDataManager.getDataDir("templete"), "$templateCode.json")

        if (file.exists()) {
            return TemplateDataManager.readFileText(file.absolutePath)
        } else {
            // 读取jpg文件
            file = File(TemplateDataManager.getDataDir("templete"), "$templateCode.jpg")
            if (file.exists()) {
                val content = file.readBytes()
                return ScriptUtil.decryptScriptBytes(content)
            }
        }
        return null
    }

    /**
     * 获取模板版本
     * @return Int? 模板版本号
     */
    fun getTemplateVersion(code: String): Int? {
        // Only templates recorded in this process's map have a version; any other code gives null.
        return templates[code]?.version
    }

    companion object {

        private val TAG: String = "Downloader_" + TemplateDownloadManager::class.java.simpleName

        /**
         * Created lazily by getInstance; the nullable type does not mean the getter can return
         * null.
         */
        private var instance: TemplateDownloadManager? = null

        /**
         * Synchronized on the companion so concurrent first calls create only one manager, and
         * after the null check it always returns a non-null instance.
         */
        @Synchronized
        fun getInstance(): TemplateDownloadManager? {
            if (instance == null) {
                instance = TemplateDownloadManager()
            }
            return instance
        }
    }
}
