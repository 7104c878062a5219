/*
 * String constants for the download module: a log-tag prefix, a template directory name, a
 * component config file name and three stored-preference keys.
 */
package com.talvinia.cms.download.downloader.contanst

object DownloadModuleConstant {

    //下载器日志标签前缀
    const val downloaderPrefix = "Downloader_"

    const val templateDirName = "templete"

    const val componentConfigFileName = "PPCMSComponentTemplatesConfig.json"
    //SharePreference key values:
    const val versionDataKey = "sp_key_version_data"
    const val versionDataUpdateTimeKey = "sp_key_version_data_update_time"
    const val currentVersionKey = "sp_current_version"

}
