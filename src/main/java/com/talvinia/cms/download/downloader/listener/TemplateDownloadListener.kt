/*
 * Callback contract for template downloads: per-template success, or failure with an error code,
 * plus overall completion and a batch summary.
 */
package com.talvinia.cms.download.downloader.listener

import com.talvinia.cms.download.pojo.proguard.Template

import java.util.ArrayList

interface TemplateDownloadListener {
    fun onTemplateSucceeded(code: String,template: Template)
    fun onTemplateFailed(code: String,template: Template,errorCode:Int)
    fun onComplete()
    fun onBatchComplete(success: Boolean, successCount: Int, failedTemplates: ArrayList<Template>?)
}
