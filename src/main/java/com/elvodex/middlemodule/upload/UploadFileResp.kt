/*
 * Upload response that adds a downloadUrl to the inherited base fields.
 */
package com.elvodex.middlemodule.upload

class UploadFileResp : NewBaseResp() {

    var downloadUrl: String? = null

    /**
     * Prints only downloadUrl and none of the inherited fields.
     */
    override fun toString(): String {
        return "UploadFileResp{" +
                "downloadUrl='" + downloadUrl + '\''.toString() +
                '}'.toString()
    }

    companion object {
        private const val serialVersionUID = 7289320804561782392L
    }
}
