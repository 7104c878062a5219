/*
 * Mutable holder that FileDownloader fills with the file, status code and caught exception.
 */
package com.talvinia.cms.network.file

import java.io.File

class FileDownloadResult {
    var file: File? = null
    var statusCode: Int = 0
    var exception: Exception? = null
}
