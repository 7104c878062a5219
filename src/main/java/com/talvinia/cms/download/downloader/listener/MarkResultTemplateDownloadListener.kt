/*
 * Forwards only the first per-template result to the delegate. The first success or failure sets
 * marked, and every later result call is dropped. Completion and batch callbacks are never
 * forwarded.
 */
package com.talvinia.cms.download.downloader.listener

import com.talvinia.cms.download.pojo.proguard.Template

import java.util.ArrayList

class MarkResultTemplateDownloadListener(private val delegate : TemplateDownloadListener) : TemplateDownloadListener{
    /**
     * Once set, this flag stays true because nothing in this class resets it, so one instance
     * reports at most one result.
     */
    var marked = false
    override fun onTemplateSucceeded(code: String, template: Template) {
        if(!marked){
            marked = true
            delegate.onTemplateSucceeded(code,template)
        }
    }

    override fun onTemplateFailed(code: String, template: Template, errorCode: Int) {
        if(!marked){
            marked = true
            delegate.onTemplateFailed(code,template,errorCode)
        }
    }

    override fun onComplete() {

    }

    override fun onBatchComplete(success: Boolean, successCount: Int, failedTemplates: ArrayList<Template>?) {

    }

}
