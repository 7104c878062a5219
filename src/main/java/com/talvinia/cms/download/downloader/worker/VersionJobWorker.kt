/*
 * Queues template download jobs and runs them on a fixed-size thread pool whose size is the
 * download manager's configured thread count. enqueue adds a job to the waiting list and starts it
 * only while fewer jobs than that count are downloading. Each JobThread's completion callback
 * removes its job from the downloading list and calls startNextJob, so freed slots pull the next
 * waiting job without polling. A failed attempt goes to the back of the waiting list until the
 * retry limit is reached; then the job moves to the error list and its failure is reported on the
 * UI thread. restartErrorJob moves error jobs back to waiting and resets retry counts. Lookups
 * match jobs by template equality rather than by job object.
 */
package com.talvinia.cms.download.downloader.worker

import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.common.LogUtils
import com.talvinia.cms.download.TemplateDownloadManager
import com.talvinia.cms.download.downloader.thread.JobThread
import com.talvinia.cms.download.pojo.JobState
import com.talvinia.cms.download.pojo.TemplateJob
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 同版本下载线程的任务处理器
 */
class VersionJobWorker : JobWorker {
    /**
     * 当前类的log
     */
    private val logTag = "Downloader_${this.javaClass.simpleName}"
    /**
     * 等待下载的任务列表
     */
    private val waitingJobList: MutableList<TemplateJob> = Collections.synchronizedList(ArrayList<TemplateJob>())
    /**
     * 正在下载的任务列表
     */
    private val downloadingJobList: MutableList<TemplateJob> = Collections.synchronizedList(ArrayList<TemplateJob>())
    /**
     * 出错的Job列表，提供下次重试
     */
    private val errorJobList: MutableList<TemplateJob> = Collections.synchronizedList(ArrayList<TemplateJob>())
    /**
     * 下载线程池
     */
    private var executor: ExecutorService? = null

    /**
     * 添加一个下载任务
     */
    @Synchronized
    override fun enqueue(templateJob: TemplateJob) {
        LogUtils.d(logTag, "download Template code = ${templateJob.template.code}")

        templateJob.state = JobState.WAITING
        waitingJobList.add(templateJob)
        // The pool is created lazily on the first enqueue, so its size is fixed by the thread
        // count read at that moment.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(TemplateDownloadManager.getInstance()!!.config!!.threadCount)
        }
        LogUtils.d(logTag, "current thread count = ${downloadingJobList.size}")
        // Example: with a thread count of 3 and 3 jobs downloading, the new job only waits. It
        // starts when a running job's callback calls startNextJob.
        if (downloadingJobList.size < TemplateDownloadManager.getInstance()!!.config!!.threadCount) {
            startNextJob()
        }
    }

    /**
     * 执行下载队列的下个任务
     */
    @Synchronized
    override fun startNextJob() {
        if (waitingJobList.size > 0) {
            // Jobs start in FIFO order from the head of the waiting list.
            val nextJob = waitingJobList.removeAt(0)
            nextJob.state = JobState.DOWNLOADING
            downloadingJobList.add(nextJob)
            LogUtils.d(logTag, "startDownloadJob download, Template.code = ${nextJob.template.code}")
            // The callback removes the finished job from the downloading list before calling
            // startNextJob, which frees a slot for the next waiting job.
            executor!!.submit(JobThread(nextJob) { job, jobState, code ->
                if (jobState == JobState.FAIL_ONCE) {
                    // Example: with maxRetryCount 2, the first two failures requeue the job with
                    // retryCount 1 and then 2. The third failure finds 2 not below 2 and moves the
                    // job to the error list.
                    if (job.retryCount < TemplateDownloadManager.getInstance()!!.config!!.maxRetryCount) {
                        job.retryCount++
                        job.state = JobState.WAITING
                        LogUtils.d(logTag, "download fail ${job.retryCount} times, need retry, Template.code = ${nextJob.template.code}")
                        // A retried job goes behind every job already waiting.
                        waitingJobList.add(job)
                    } else {
                        //恢复初始值，即：默认从0开始
                        job.retryCount = 0
                        job.state = JobState.ERROR
                        errorJobList.add(job)
                        LogUtils.d(logTag, "download error, add to error list error $code, Template.code = ${nextJob.template.code}")

                        //回调失败
                        CMSSDKManager.runOnUiThread {
                            // Failure is posted to the UI thread, while success on the next branch
                            // is notified directly on the callback's thread.
                            nextJob.notifyFailure(job.template.code, job.template, code)
                        }
                    }
                }
                if (jobState == JobState.FINISH) {
                    LogUtils.d(logTag, "download finished, Template.code = ${nextJob.template.code}")
                    nextJob.notifySuccess(job.template.code, job.template)
                }
                downloadingJobList.remove(job)
                //继续执行等待队列中的下一个任务
                startNextJob()
            })
        }
    }

    /**
     * 等待队列中是否包含某个特定的Job
     */
        @Synchronized
    override fun containsWaitingJob(templateJob: TemplateJob): Boolean {
        LogUtils.d(logTag, "containWaitingJob waitingJobList.size = ${waitingJobList.size}")
        // A different job object for an equal template also counts as a match.
        var filterList = waitingJobList.filter { it.template == templateJob.template }
        LogUtils.d(logTag, "containWaitingJob filterList size = ${filterList.size}")
        return filterList.isNotEmpty()
    }

    /**
     * 从等待队列中找到特定的Job
     */
        @Synchronized
    override fun findWaitingJob(templateJob: TemplateJob): TemplateJob? {
        for (job in waitingJobList) {
            if (job.template == templateJob.template) {
                return job
            }
        }
        return null
    }

    /**
     * 等待队列中移除特定的Job
     */
    @Synchronized
    fun removeWaitingJob(job: TemplateJob) {
        // Every waiting job with an equal template is removed, not just the first.
        var removedList = waitingJobList.filter { it.template == job.template }
        if (removedList.isNotEmpty()) {
            waitingJobList.removeAll(removedList)
        }
    }

    /**
     * 下载队列中是否包含某个特定的Job
     */
        @Synchronized
    override fun containsRunningJob(templateJob: TemplateJob): Boolean {
        var filterList = downloadingJobList.filter { it.template == templateJob.template }
        return filterList.isNotEmpty()
    }

    /**
     * 从下载队列中找到特定的Job
     */
        @Synchronized
    override fun findRunningJob(templateJob: TemplateJob): TemplateJob? {
        try {
            for (job in downloadingJobList) {
                if (job.template == templateJob.template) {
                    return job
                }
            }
        } catch (e: Exception) {
            // An exception during iteration is logged and the method falls through to return null.
            LogUtils.printError(e)
        }
        return null
    }

    /**
     * 启动失败的下载任务
     */
    fun restartErrorJob() {
        LogUtils.d(logTag, "restartErrorJob")
        if (errorJobList.size > 0) {
            errorJobList.map {
                it.state
            }
            // Error jobs are appended after the jobs already waiting. They keep their ERROR state
            // until startNextJob marks them DOWNLOADING.
            waitingJobList.addAll(errorJobList)
            errorJobList.clear()
        }
        //更新所有Job的重试次数，恢复成初始值
        waitingJobList.map {
            it.retryCount = 0
        }
        //更改运行中任务的重试次数
        downloadingJobList.map {
            // Resetting running jobs gives them the full retry budget again if their current
            // attempt fails.
            it.retryCount = 0
        }
        // If nothing was ever enqueued, there is no pool yet, so the jobs wait until the next
        // enqueue. Example: with a thread count of 3, 1 job downloading and 5 waiting, the loop
        // starts 2 jobs.
        if (executor != null) {
            while (downloadingJobList.size < TemplateDownloadManager.getInstance()!!.config!!.threadCount
                && waitingJobList.size > 0
            ) {
                startNextJob()
            }
        }
    }
}
