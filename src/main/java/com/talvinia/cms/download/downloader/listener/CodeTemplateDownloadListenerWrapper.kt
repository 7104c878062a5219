package com.talvinia.cms.download.downloader.listener

import java.lang.ref.WeakReference

/**
 *holds the wrapped listener through a weak reference
 *so it can be released
 */
abstract class CodeTemplateDownloadListenerWrapper (templateDownloadListener: TemplateDownloadListener):TemplateDownloadListener{
    /**
     * Weak, so holding the wrapper never keeps the wrapped listener alive; get() may return null.
     */
    open var listenerRef: WeakReference<TemplateDownloadListener>? = null

    init {
        listenerRef = WeakReference(templateDownloadListener)
    }
}
