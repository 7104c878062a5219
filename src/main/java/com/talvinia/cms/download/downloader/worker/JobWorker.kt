/*
 * Contract for a download job queue: add jobs, start the next waiting one, and look up waiting or
 * running jobs by template.
 */
package com.talvinia.cms.download.downloader.worker

import com.talvinia.cms.download.pojo.TemplateJob

interface JobWorker {
    /**
     * In CodeJobWorker, this starts the oldest waiting job, if there is one.
     */
    fun startNextJob()
    /**
     * 加入队列等待下载
     */
    fun enqueue(templateJob: TemplateJob)

    /**
     * 包含正在等待下载的任务
     */
    fun containsWaitingJob(templateJob: TemplateJob) : Boolean
    /**
     * 返回正在等待下载的任务
     */
    fun findWaitingJob(templateJob: TemplateJob) : TemplateJob?
    /**
     *包含正在下载的任务
     */
    fun containsRunningJob(templateJob: TemplateJob) : Boolean
    /**
     * 返回正在下载的任务
     */
    fun findRunningJob(templateJob: TemplateJob) : TemplateJob?
}
