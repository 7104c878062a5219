/*
 * Holds the fields of an upload result, such as sign, size, time, MIME type and download URL, and
 * prints them all in toString.
 */
package com.elvodex.middlemodule.upload

class UpYunParams {

    var sign: String? = null
    var code: Int = 0
    var file_size: Int = 0
    var url: String? = null
        private set
    var time: Int = 0
    var message: String? = null
    var mimetype: String? = null

    fun getDownloadUrl(): String? {
        return url
    }

    /**
     * The url property has a private setter, so this method is the only way outside code can set
     * it; getDownloadUrl reads it back.
     */
    fun setDownloadUrl(url: String) {
        this.url = url
    }

    override fun toString(): String {
        return "UpYunParams{" +
                "sign='" + sign + '\''.toString() +
                ", code=" + code +
                ", file_size=" + file_size +
                ", url='" + url + '\''.toString() +
                ", time=" + time +
                ", message='" + message + '\''.toString() +
                ", mimetype='" + mimetype + '\''.toString() +
                '}'.toString()
    }
}
