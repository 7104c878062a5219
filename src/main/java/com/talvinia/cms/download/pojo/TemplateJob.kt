/*
 * Holds one template download together with its state, retry count and listeners, and passes
 * success or failure callbacks on to those listeners. Each notify method calls every listener in
 * insertion order. It then drops listeners that are MarkResultTemplateDownloadListener with marked
 * set. All of this runs under the job's monitor, so adding, reading and pruning the list never
 * interleave.
 */
package com.talvinia.cms.download.pojo

import com.talvinia.cms.download.downloader.listener.MarkResultTemplateDownloadListener
import com.talvinia.cms.download.downloader.listener.TemplateDownloadListener
import com.talvinia.cms.download.pojo.proguard.Template

/**
 * @Description: 下载任务
 */
class TemplateJob(template: Template, jobState: JobState = JobState.INIT) {
    // 下载任务
    var template: Template = template
    // 任务状态
    var state: JobState = jobState
    // 下载任务监听器列表
    var listeners: ArrayList<TemplateDownloadListener> = ArrayList()
        @Synchronized get() = field
    // 重试次数
    var retryCount: Int = 0

    /**
     * @Description: 添加监听器
     * @param listener  添加的监听器
     */
    @Synchronized
    fun addListener(listener: TemplateDownloadListener) {
        listeners.add(listener)
    }

    /**
     * @Description 删除已标记的监听器
     */
    @Synchronized
    fun removeMarkedListeners() {
        // Matches are collected first and removed afterwards, because removing from listeners
        // inside the for loop would throw ConcurrentModificationException.
        val removeList = ArrayList<TemplateDownloadListener>()
        for (listener in listeners) {
            if (listener is MarkResultTemplateDownloadListener
                && listener.marked
            ) {
                removeList.add(listener)
            }
        }
        listeners.removeAll(removeList)
    }

    /**
     * @Description 通知下载成功
     * @Param [code, template]
     */
    @Synchronized
    fun notifySuccess(code: String, template: Template) {
        for (listener in listeners) {
            listener.onTemplateSucceeded(code, template)
        }
        // Callbacks run while this job's lock is held, so a marked listener is removed only after
        // it has received this notification.
        removeMarkedListeners()
    }

    /**
     * @Description 通知下载失败
     * @Param [code, template, exception]
     */
    @Synchronized
    fun notifyFailure(code: String, template: Template, exception: Int) {
        for (listener in listeners) {
            listener.onTemplateFailed(code, template, exception)
        }
        removeMarkedListeners()
    }
}
