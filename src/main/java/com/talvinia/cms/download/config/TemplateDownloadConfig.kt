/*
 * A plain mutable holder whose defaults apply until a caller reassigns a property.
 */
package com.talvinia.cms.download.config

/**
 * Settings of the template downloader: how often the server is asked for new versions (ms), the
 * download threads of the version and code workers, and how often a failed download is retried.
 */
class TemplateDownloadConfig {
    /**
     * 60 * 60 * 1000 ms is one hour.
     */
    var updateCycle: Long = 60 * 60 * 1000L
    var threadCount: Int = 3
    var maxRetryCount: Int = 3
    var threadPoolSize: Int = 3
    var maxRunningJobCount: Int = 3
}
