/*
 * Queues template download jobs and runs them on a fixed thread pool, tracking them in waiting,
 * running and error lists. enqueue appends a job to the waiting list and starts one if fewer than
 * maxRunningJobCount are running. startNextJob moves the head of the waiting list to running and
 * submits a JobThread for it. Each JobThread's callback re-queues a FAIL_ONCE job until
 * maxRetryCount retries are used. After that, it moves the job to the error list and notifies
 * failure on the UI thread. Either way the job then leaves the running list and the next waiting
 * job is started.
 */
package com.talvinia.cms.download.downloader.worker

import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.common.LogUtils
import com.talvinia.cms.download.TemplateDownloadManager
import com.talvinia.cms.download.downloader.contanst.DownloadModuleConstant
import com.talvinia.cms.download.downloader.thread.JobThread
import com.talvinia.cms.download.pojo.JobState
import com.talvinia.cms.download.pojo.TemplateJob

import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CodeJobWorker : JobWorker {

    private val tag = DownloadModuleConstant.downloaderPrefix + VersionJobWorker::class.java.simpleName

    private val waitingJobs: MutableList<TemplateJob> = Collections.synchronizedList(mutableListOf())
    private val runningJobs: MutableList<TemplateJob> = Collections.synchronizedList(mutableListOf())
    private val errorJobs: MutableList<TemplateJob> = Collections.synchronizedList(mutableListOf())
    /**
     * Created lazily by the first enqueue and sized by the config's threadPoolSize; startNextJob
     * assumes it already exists.
     */
    private var executor: ExecutorService? = null

    @Synchronized
    override fun enqueue(templateJob: TemplateJob) {
        LogUtils.d(tag, "download Template code = ${templateJob.template.code}")
        templateJob.state = JobState.WAITING
        //Pay attention to the adding direction
        waitingJobs.add(templateJob)

        if(executor == null) {
            // Both getInstance() and config are force-unwrapped, so enqueue throws
            // NullPointerException if either is null.
            executor = Executors.newFixedThreadPool(TemplateDownloadManager.getInstance()!!.config!!.threadPoolSize)
        }
        LogUtils.d(tag, "current thread count = ${runningJobs.size}")
        // For example, with maxRunningJobCount 3 and three jobs running, the new job only waits,
        // and a finishing job's callback later picks it up through startNextJob.
        if (runningJobs.size < TemplateDownloadManager.getInstance()!!.config!!.maxRunningJobCount) {
            startNextJob()
        }
    }

    @Synchronized
    override fun startNextJob(){
        // Jobs are taken from index 0 while enqueue and retries append at the end. Jobs therefore
        // start in FIFO order, and a retried job goes behind those already waiting.
        if (waitingJobs.size > 0) {
            val tmpJob = waitingJobs.removeAt(0)
            tmpJob.state = JobState.DOWNLOADING
            runningJobs.add(tmpJob)
            LogUtils.d(tag, "startDownloadJob download, Template.code = ${tmpJob.template.code}")
            // startNextJob itself does not check maxRunningJobCount. The limit holds because each
            // callback starts at most one job after its own job leaves the running list.
            executor!!.submit(JobThread(tmpJob) { templateJob: TemplateJob, jobState: JobState, errorCode: Int ->
                if (jobState == JobState.FAIL_ONCE) {
                    // With maxRetryCount 2, failures one and two re-queue the job with retryCount
                    // 1, then 2. The third failure sends it to errorJobs and resets retryCount to
                    // 0.
                    if (templateJob.retryCount < TemplateDownloadManager.getInstance()!!.config!!.maxRetryCount) {
                        templateJob.retryCount += 1
                        templateJob.state = JobState.WAITING
                        LogUtils.d(tag, "download fail ${templateJob.retryCount} times, need retry, Template.code = ${tmpJob.template.code}")
                        //Pay attention to the adding direction
                        waitingJobs.add(templateJob)
                    } else {
                        LogUtils.d(tag, "download error, add to error list, Template.code = ${tmpJob.template.code}")
                        templateJob.retryCount = 0
                        templateJob.state = JobState.ERROR
                        errorJobs.add(templateJob)
                        CMSSDKManager.runOnUiThread {
                            tmpJob.notifyFailure(templateJob.template.code,templateJob.template,errorCode)
                        }
                    }
                }
                if (jobState == JobState.FINISH) {
                    LogUtils.d(tag, "download finished, Template.code = ${tmpJob.template.code}")
                    // Unlike failure, success is delivered on the pool thread and is not posted to
                    // the UI thread.
                    tmpJob.notifySuccess(templateJob.template.code,templateJob.template)
                }
                // The job is removed only after any re-queue, so a retried job that is the only
                // waiting one restarts at once through startNextJob.
                runningJobs.remove(templateJob)
                startNextJob()
            })
        }
    }
    @Synchronized
    override fun containsWaitingJob(templateJob: TemplateJob): Boolean {
        LogUtils.d(tag, "containWaitingJob waitingJobList.size = ${waitingJobs.size}")
        // Matches by Template equality, not job identity, so a different job for an equal template
        // also counts.
        return waitingJobs.filter {
            it.template == templateJob.template
        }.isNotEmpty()
    }

    /**
     * Returns the queued job that holds an equal template, so callers get the existing job object
     * rather than the one they passed in.
     */
    override fun findWaitingJob(templateJob: TemplateJob): TemplateJob? {
        return waitingJobs.firstOrNull {
            it.template == templateJob.template
        }
    }

    @Synchronized
    override fun containsRunningJob(templateJob: TemplateJob): Boolean {
        return runningJobs.filter{
            it.template == templateJob.template
        }.isNotEmpty()
    }

    override fun findRunningJob(templateJob: TemplateJob): TemplateJob? {
        return runningJobs.firstOrNull {
            it.template == templateJob.template
        }
    }

}
