/*
 * Runs one download attempt for a single template job and reports the outcome through jobCallBack,
 * which CodeJobWorker uses to finish, retry or fail the job. If TemplateDataManager already finds
 * the template file valid, the job finishes without downloading. Otherwise it downloads fileUrl
 * into the template's file, passing fileMd5, and maps the status to FINISH or FAIL_ONCE. The job's
 * state is set before each callback so the callback can read it, and every path makes exactly one
 * callback.
 */
package com.talvinia.cms.download.downloader.thread

import com.talvinia.cms.common.LogUtils
import com.talvinia.cms.download.data.TemplateDataManager
import com.talvinia.cms.download.downloader.contanst.DownloadModuleConstant
import com.talvinia.cms.download.pojo.JobState
import com.talvinia.cms.download.pojo.TemplateJob
import com.talvinia.cms.network.code.TemplateDownloadErrorCode
import com.talvinia.cms.network.file.FileDownloader

class JobThread(private val templateJob: TemplateJob,var jobCallBack:((TemplateJob,JobState,Int)->Unit)) : Thread() {

    companion object {
        val tag = DownloadModuleConstant.downloaderPrefix + JobThread::class.java.simpleName
    }

    override fun run() {
        var errorCode = TemplateDownloadErrorCode.getDefaultCode()
        if(TemplateDataManager.isTemplateFileValid(templateJob.template)) {
            LogUtils.d(tag,"Template exist Template.code = ${templateJob.template.code}")
            templateJob.state = JobState.FINISH
            errorCode = TemplateDownloadErrorCode.getDefaultCode()
            jobCallBack(templateJob,templateJob.state,errorCode)
            return
        }
        val beginTimeStamp = System.currentTimeMillis()
        val networkResponseResult = try {
            val targetFile = TemplateDataManager.getTemplateFile(templateJob.template)
            // fileUrl!! throws when the URL is null. The catch turns that, like any other download
            // exception, into FAIL_ONCE with the 1003 code.
            FileDownloader.downloadFile(templateJob.template.fileUrl!!, templateJob.template.fileMd5, targetFile)
        } catch (e: Exception) {
            LogUtils.d(tag,"Template download error Template.code = ${templateJob.template.code}, ${e.message}")
            templateJob.state = JobState.FAIL_ONCE
            jobCallBack(templateJob,templateJob.state,TemplateDownloadErrorCode.getError1003())
            return
        }
        val duration = (System.currentTimeMillis() - beginTimeStamp).toString()

        // Only a status equal to the default code counts as success; any other status is passed on
        // as the error code.
        if (networkResponseResult.statusCode == TemplateDownloadErrorCode.getDefaultCode()) {
            templateJob.state = JobState.FINISH
            jobCallBack(templateJob,templateJob.state,errorCode)
        } else {
            templateJob.state = JobState.FAIL_ONCE
            jobCallBack(templateJob,templateJob.state,networkResponseResult.statusCode)
        }
        // The thread is built with no Runnable target, so super.run() does nothing here.
        super.run()
    }
}
