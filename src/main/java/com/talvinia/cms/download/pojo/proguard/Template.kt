/*
 * Describes one downloadable template parsed from JSON, with value equality over all five fields.
 */
package com.talvinia.cms.download.pojo.proguard

import com.alibaba.fastjson.annotation.JSONField

class Template {

    @JSONField(name = "fileUrl")
    var fileUrl: String? = null//文件下载路径

    @JSONField(name = "fileMd5")
    var fileMd5: String? = null//文件md5

    /**
     * When the JSON omits them, version stays -1 and code stays "-1".
     */
    @JSONField(name = "version")
    var version: Int = -1//版本号

    @JSONField(name = "isPublic")
    var isPublic: Boolean = false//是否公共模板

    @JSONField(name = "code")
    var code: String = "-1"//模版code

    /**
     * 重写equals方法
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass is never equal to a Template.
        if (javaClass != other?.javaClass) return false
        other as Template
        if (fileUrl != other.fileUrl) return false
        if (fileMd5 != other.fileMd5) return false
        if (version != other.version) return false
        if (isPublic != other.isPublic) return false
        if (code != other.code) return false
        return true
    }

    /**
     * 重写hashcode方法
     */
    override fun hashCode(): Int {
        // A null fileUrl or fileMd5 hashes as 0 through Kotlin's nullable hashCode. Every field is
        // mutable, so changing one after using the template as a hash key loses the entry.
        var result = fileUrl.hashCode()
        result = 31 * result + fileMd5.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + isPublic.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }
}
