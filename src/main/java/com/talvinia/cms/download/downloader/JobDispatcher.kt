/*
 * Both download methods run the same synchronized dispatch, each against its own worker. dispatch
 * builds a TemplateJob from the template and first looks for a matching job among the worker's
 * waiting jobs and then among its running jobs. When a match is found, the new job is dropped and
 * the listener joins the match; otherwise the new job takes the listener and is enqueued. Every
 * listener is wrapped in MarkResultTemplateDownloadListener before it is attached.
 */
package com.talvinia.cms.download.downloader

import com.talvinia.cms.download.downloader.listener.MarkResultTemplateDownloadListener
import com.talvinia.cms.download.downloader.listener.TemplateDownloadListener
import com.talvinia.cms.download.downloader.worker.CodeJobWorker
import com.talvinia.cms.download.downloader.worker.JobWorker
import com.talvinia.cms.download.downloader.worker.VersionJobWorker
import com.talvinia.cms.download.pojo.TemplateJob
import com.talvinia.cms.download.pojo.proguard.Template

/**
 * Hands template downloads to the version worker or the code worker. A template already waiting
 * or running gets the new listener instead of a second job; each listener hears one result.
 */
class JobDispatcher {

    private val versionJobWorker = VersionJobWorker()
    private val codeJobWorker = CodeJobWorker()

    /** Restarts the version downloads that ran out of retries. */
    fun resume() {
        versionJobWorker.restartErrorJob()
    }

    fun downloadByVersion(template: Template, listener: TemplateDownloadListener) = dispatch(versionJobWorker, template, listener)

    fun downloadByCode(template: Template, listener: TemplateDownloadListener) = dispatch(codeJobWorker, template, listener)

    /**
     * Synchronized on the dispatcher, so two concurrent calls for one template cannot both miss
     * the lookup and both enqueue a job.
     */
    @Synchronized
    private fun dispatch(worker: JobWorker, template: Template, listener: TemplateDownloadListener) {
        val job = TemplateJob(template)
        // Waiting jobs are searched before running ones; the job built above serves here only as
        // the search key.
        val pending = worker.findWaitingJob(job) ?: worker.findRunningJob(job)
        if (pending != null) {
            pending.addListener(MarkResultTemplateDownloadListener(listener))
            return
        }
        job.addListener(MarkResultTemplateDownloadListener(listener))
        worker.enqueue(job)
    }
}
