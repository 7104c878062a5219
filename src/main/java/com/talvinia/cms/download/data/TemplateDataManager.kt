/*
 * Keeps the SDK's template data: a version config stored in shared preferences or in a JSON file
 * under the app's files directory, template files extracted from a bundled zip asset, and template
 * text served from an in-memory cache or from disk. Extraction runs extractAssetTemplates, then
 * unzipTemplates, which writes entries through writeZipEntry and resolveTemplateFile and finally
 * persists the updated config with saveVersionData. Reading runs getTemplateContent, which checks
 * contentCache first and then a file whose MD5 matches, resolved by getTemplateFile. Public and
 * private templates are versioned separately, and a file is only rewritten when its category's max
 * version has grown past the stored one.
 */
package com.talvinia.cms.download.data

import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.alibaba.fastjson.JSON
import com.talvinia.cms.CMSSDKManager
import com.talvinia.cms.common.LogUtils
import com.talvinia.cms.download.pojo.proguard.Template
import com.talvinia.cms.download.pojo.proguard.VersionTemplateResult
import com.talvinia.cms.download.util.MD5Util
import com.talvinia.cms.sp.PPSharePreferenceHelper
import com.talvinia.cms.util.FileUtil
import com.talvinia.cms.util.ScriptUtil
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object TemplateDataManager {

    /**
     * Maps template code to content text. Only cacheTemplateContent writes it, getTemplateContent
     * and getCachedContent read it, and nothing in this object removes entries.
     */
    private val contentCache = mutableMapOf<String, String>()

    /**
     * Stored preference data wins if it parses. Otherwise the bundled config file is read, and an
     * empty or unparseable file yields a new default VersionTemplateResult, so the result is never
     * null.
     */
    fun loadVersionConfig(context: Context): VersionTemplateResult {
        // check stored version data first, then the bundled config file
        var versionData = readVersionData(context)
        if (versionData != null) {
            return versionData
        } else {
            // The path comes from the SDK application's files directory, not from the context
            // parameter.
            val path = StringBuilder()
                .append(CMSSDKManager.application!!.filesDir.absolutePath)
                .append("/")
                .append("templete")
                .append("/")
                .append("PPCMSComponentTemplatesConfig.json").toString()
            // A missing file makes readFileText return an empty string rather than null, so that
            // case also ends in the default result.
            val content = readFileText(path)
            if (!content.isNullOrEmpty()) {
                try {
                    versionData = JSON.parseObject(content, VersionTemplateResult::class.java)
                    return versionData
                } catch (e: Exception) {
                    return VersionTemplateResult()
                }
            } else {
                return VersionTemplateResult()
            }
        }
    }

    /**
     * Overwrites any earlier value under the same key; readVersionData parses it back into a
     * VersionTemplateResult.
     */
    fun saveVersionData(context: Context, data: String) {
        PPSharePreferenceHelper.putString(
            context,
            "sp_key_version_data",
            data
        )
    }

    /**
     * Returns null when nothing is stored, the value is empty or the JSON fails to parse;
     * loadVersionConfig then falls back to the file.
     */
    fun readVersionData(context: Context): VersionTemplateResult? {
        val data = PPSharePreferenceHelper.getString(context, "sp_key_version_data")
        return if (data.isNullOrEmpty()) {
            null
        } else {
            try {
                JSON.parseObject(data, VersionTemplateResult::class.java)
            } catch (e: Exception) {
                LogUtils.printError(e)
                null
            }
        }
    }

    fun saveVersionUpdateTime(context: Context, time: Long) {
        PPSharePreferenceHelper.putLong(
            context,
            "sp_key_version_data_update_time",
            time
        )
    }

    /**
     * Returns 0 until saveVersionUpdateTime has been called once.
     */
    fun getVersionUpdateTime(context: Context): Long {
        val time = PPSharePreferenceHelper.getLong(
            context,
            "sp_key_version_data_update_time",
            0L
        )
        return time
    }

    /**
     * The extension follows the download URL. For example, code "banner" with a URL ending in
     * ".jpg" maps to templete/banner.jpg, and any other URL maps to templete/banner.json.
     */
    fun getTemplateFile(template: Template): File {
        return if (template.fileUrl!!.endsWith("jpg"))
            File(getDataDir("templete"), "${template.code}.jpg")
        else
            File(getDataDir("templete"), "${template.code}.json")
    }

    /**
     * A file counts as valid only if it exists and its computed MD5 equals the template's fileMd5,
     * so a partly written or replaced file is treated as absent.
     */
    fun isTemplateFileValid(template: Template): Boolean {
        val file = getTemplateFile(template)
        return if (file.exists()) {
            val fileMd5 = MD5Util.fileToMd5(file)
            fileMd5 == template.fileMd5
        } else
            false
    }

    @Throws(IOException::class)
    fun createDataDir(saveDir: String) {
        // Failures are logged here and not rethrown; if mkdirs fails, a plain file is created at
        // the path instead.
        try {
            val file = getDataDir(saveDir)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    file.createNewFile()
                }
            }
        } catch (e: java.lang.Exception) {
            LogUtils.printError(e)
        }
    }

    /**
     * Does nothing for a null or empty asset name. Errors such as a missing asset are logged, and
     * no file is written.
     */
    fun extractAssetTemplates(
        saveDir: String,
        assetName: String?,
        currentVersionConfig: VersionTemplateResult,
        lastVersionConfig: VersionTemplateResult?
    ) {
        if (assetName.isNullOrEmpty()) {
            return
        }
        val dataDir = getDataDir(saveDir)
        // create data dir
        if (!dataDir.exists()) {
            if (!dataDir.mkdirs())
                dataDir.createNewFile()
        }
        try {
            val inputStream: InputStream =
                CMSSDKManager.application!!.assets.open(assetName)
            unzipTemplates(
                inputStream,
                dataDir.absolutePath,
                currentVersionConfig,
                lastVersionConfig
            )
        } catch (e: Exception) {
            LogUtils.printError(e)
        }
    }

    /**
     * Only builds the path under the files directory and does not create it.
     */
    fun getDataDir(saveDir: String): File {
        val appInfo: File = CMSSDKManager.application!!.filesDir
        return File(appInfo, saveDir)
    }

    /**
     * Free space is availableBlocks times blockSize, both widened to Long before multiplying. For
     * example, 1000 blocks of 4096 bytes gives 4,096,000 bytes.
     */
    fun getAvailableStorageSize(): Long {
        val dataDir = Environment.getDataDirectory()
        val state = dataDir.path
        val statFs = StatFs(state)
        val blockSize = statFs.blockSize.toLong()
        val availableBlocks = statFs.availableBlocks.toLong()
        LogUtils.d("Downloader_", "Storage size = ${availableBlocks * blockSize}")
        return availableBlocks * blockSize
    }

    /**
     * Changes the server config in place and returns it, or returns current unchanged when the
     * server config is null. A category is copied only when current's max version is strictly
     * higher: with current maxPublicVersion 5 and server 3, every public template from current
     * replaces the server entry with the same code or is appended, and the server max becomes 5.
     * At 5 versus 5 nothing is copied.
     */
    fun mergeVersionConfig(
        currentVersionConfig: VersionTemplateResult,
        serverVersionConfig: VersionTemplateResult?
    ): VersionTemplateResult {
        if (null == serverVersionConfig)
            return currentVersionConfig
        // copy public templates
        if (currentVersionConfig.maxPublicVersion > serverVersionConfig.maxPublicVersion) {
            currentVersionConfig.templetes?.forEach {
                if (it.isPublic) {
                    var isExists = false
                    // Every server entry with a matching code is replaced by index; isExists makes
                    // sure the template is appended only when no entry matched.
                    serverVersionConfig.templetes?.forEachIndexed { index: Int, t: Template ->
                        if (it.code == t.code) {
                            serverVersionConfig.templetes!![index] = it
                            isExists = true
                        }
                    }
                    if (!isExists) {
                        serverVersionConfig.templetes?.add(it)
                    }
                }
            }
            serverVersionConfig.maxPublicVersion = currentVersionConfig.maxPublicVersion
        }
        // copy private templates
        if (currentVersionConfig.maxPrivateVersion > serverVersionConfig.maxPrivateVersion) {
            currentVersionConfig.templetes?.forEach {
                if (!it.isPublic) {
                    var isExists = false
                    serverVersionConfig.templetes?.forEachIndexed { index: Int, t: Template ->
                        if (it.code == t.code) {
                            serverVersionConfig.templetes!![index] = it
                            isExists = true
                        }
                    }
                    if (!isExists) {
                        serverVersionConfig.templetes?.add(it)
                    }
                }
            }
            serverVersionConfig.maxPrivateVersion = currentVersionConfig.maxPrivateVersion
        }
        return serverVersionConfig
    }

    /**
     * With no stored config, this is treated as a first install: the current config is saved and
     * every file entry is written. Otherwise an entry is written only if its code appears in the
     * current config and its category's max version has grown, and lastVersionConfig is updated in
     * place to match.
     */
    private fun unzipTemplates(
        inputStream: InputStream,
        dataDirPath: String,
        currentVersionConfig: VersionTemplateResult,
        lastVersionConfig: VersionTemplateResult?
    ) {
        // A missing stored config counts as version 0 for both categories.
        val lastPublicMaxVersion = lastVersionConfig?.maxPublicVersion ?: 0
        val lastPrivateMaxVersion = lastVersionConfig?.maxPrivateVersion ?: 0
        val noExistsLocalConfig = lastVersionConfig == null
        if (noExistsLocalConfig) {
            saveVersionData(
                CMSSDKManager.application!!,
                JSON.toJSONString(currentVersionConfig)
            )
        }
        // Strictly greater, so equal versions leave existing files untouched.
        val updatePublicTemplateData =
            currentVersionConfig.maxPublicVersion > lastPublicMaxVersion
        val updatePrivateTemplateData =
            currentVersionConfig.maxPrivateVersion > lastPrivateMaxVersion
        try {
            var bos: BufferedOutputStream? = null
            val zis = ZipInputStream(inputStream.buffered())
            var zipEntry: ZipEntry? = zis.nextEntry
            while (zipEntry != null) {
                try {
                    val zipEntryName = zipEntry.name
                    val isDirectory = zipEntry.isDirectory
                    if (isDirectory) {
                        zipEntry = zis.nextEntry
                        continue
                    }
                    // On first install, entries are written even if the config does not list them.
                    if (noExistsLocalConfig) {
                        writeZipEntry(dataDirPath, zipEntryName, bos, zis)
                        zipEntry = zis.nextEntry
                        continue
                    }
                    // template code is the entry's file name without its extension
                    val code =
                        zipEntryName.substringAfterLast("/").substringBeforeLast(".")
                    // For example, entry "tpl/card_a.json" gives code "card_a"; a name made only
                    // of an extension gives an empty code and is skipped.
                    if (code.isNotEmpty()) {
                        val existsTemplate =
                            currentVersionConfig.templetes?.filter { it.code == code }
                        // Entries whose code the current config does not list are never written on
                        // an upgrade.
                        if (existsTemplate == null || existsTemplate.isEmpty()) {
                            zipEntry = zis.nextEntry
                            continue
                        }
                        val template = existsTemplate[0]
                        if (template.isPublic) {
                            if (updatePublicTemplateData) {
                                writeZipEntry(dataDirPath, zipEntryName, bos, zis)
                                val existsCache =
                                    lastVersionConfig!!.templetes?.any { code == it.code.toString() }!!
                                // Replaces the stored entry for this code, or appends one, so the
                                // saved config describes the file now on disk.
                                if (existsCache) {
                                    lastVersionConfig.templetes?.forEach {
                                        if (code == it.code.toString())
                                            lastVersionConfig.templetes!![lastVersionConfig.templetes!!.indexOf(
                                                it
                                            )] = template
                                    }
                                } else {
                                    lastVersionConfig.templetes?.add(template)
                                }
                            }
                        } else {
                            if (updatePrivateTemplateData) {
                                writeZipEntry(dataDirPath, zipEntryName, bos, zis)
                                val existsCache =
                                    lastVersionConfig!!.templetes?.any { code == it.code.toString() }!!
                                if (existsCache) {
                                    lastVersionConfig.templetes?.forEach {
                                        if (code == it.code.toString())
                                            lastVersionConfig.templetes!![lastVersionConfig.templetes!!.indexOf(
                                                it
                                            )] = template
                                    }
                                } else {
                                    lastVersionConfig.templetes?.add(template)
                                }
                            }
                        }
                    }
                    zipEntry = zis.nextEntry
                } catch (e: Exception) {
                    LogUtils.printError(e)
                    zipEntry = zis.nextEntry
                }
            }
            zis.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs whether or not the loop finished, raising the stored max versions to the
            // current ones for each category that was updated.
            if (!noExistsLocalConfig && updatePublicTemplateData) {
                lastVersionConfig!!.maxPublicVersion = currentVersionConfig.maxPublicVersion
            }
            if (!noExistsLocalConfig && updatePrivateTemplateData) {
                lastVersionConfig!!.maxPrivateVersion = currentVersionConfig.maxPrivateVersion
            }

            // On first install lastVersionConfig is null, so the current config saved earlier
            // stays as the stored data.
            if (null != lastVersionConfig) {
                saveVersionData(
                    CMSSDKManager.application!!,
                    JSON.toJSONString(lastVersionConfig)
                )
            }
        }
    }

    private fun writeZipEntry(
        saveDir: String,
        zipEntryName: String,
        bos: BufferedOutputStream?,
        zis: ZipInputStream
    ) {
        // Directory parts of the entry name are dropped, so every template lands directly in the
        // save directory.
        val file = resolveTemplateFile(saveDir, zipEntryName)
        if (file.exists()) {
            file.delete()
            file.createNewFile()
        }
        val fos = FileOutputStream(file)
        val buffered = BufferedOutputStream(fos)
        // copyTo reads only until the current entry ends, which leaves zis ready for the caller's
        // nextEntry.
        zis.copyTo(buffered)
        buffered.flush()
        buffered.close()
    }

    /**
     * Returns the text of the first non-directory entry whose name contains the config file name,
     * or null if there is none or the stream fails.
     */
    fun readConfigFromZip(inputStream: InputStream): String? {
        try {
            val zis = ZipInputStream(inputStream.buffered())
            var zipEntry: ZipEntry? = zis.nextEntry
            while (zipEntry != null) {
                try {
                    val zipEntryName = zipEntry.name
                    val isDirectory = zipEntry.isDirectory
                    if (isDirectory) {
                        zipEntry = zis.nextEntry
                        continue
                    }
                    if (zipEntryName.contains("PPCMSComponentTemplatesConfig.json")) {
                        return FileUtil.readToString(zis)
                    } else {
                        zipEntry = zis.nextEntry
                    }
                } catch (e: Exception) {
                    LogUtils.printError(e)
                    zipEntry = zis.nextEntry
                }
            }
            zis.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Keeps only the last path segment. For example, "a/b/card.json" under base ".../templete"
     * becomes ".../templete/card.json", so same-named files in different folders map to one file.
     */
    fun resolveTemplateFile(
        baseDir: String,
        absFileName: String
    ): File {
        val dirs = "/".toRegex().split(absFileName).dropLastWhile { it.isEmpty() }.toTypedArray()
        var file = File(baseDir)
        return File(file, dirs.last())
    }

    /**
     * The buffer is sized from file.length(), which is 0 for a missing file, so that case logs the
     * error and returns an empty string. Bytes are decoded as UTF-8, the default of Kotlin's
     * String(ByteArray).
     */
    fun readFileText(filePath: String): String? {
        val file = File(filePath)
        val buffer = ByteArray(file.length().toInt())
        try {
            val fin = FileInputStream(file)
            fin.read(buffer)
            fin.close()
        } catch (e: FileNotFoundException) {
            LogUtils.printError(e)
        } catch (e: IOException) {
            LogUtils.printError(e)
        }
        try {
            return String(buffer)
        } catch (e: UnsupportedEncodingException) {
            LogUtils.printError(e)
        }
        return null
    }

    /**
     * A later call for the same code replaces the earlier text, and this cached text takes
     * priority over the file in getTemplateContent.
     */
    fun cacheTemplateContent(templeteCode: String, templateContent: String) {
        contentCache[templeteCode] = templateContent
    }

    @Throws(IOException::class)
    fun getTemplateContent(template: Template): String? {
        val templateCode = template.code
        if (contentCache.containsKey(templateCode)) {
            return contentCache[templateCode]
        } else if (isTemplateFileValid(template)) {
            val file = getTemplateFile(template)
            return if (file.name.endsWith("jpg"))
                ScriptUtil.decryptScriptBytes(file.readBytes())
            else
                readFileText(getTemplateFile(template).absolutePath)
        }
        return null
    }

    /**
     * Checks the in-memory cache only and never reads the disk.
     */
    fun getCachedContent(templateCode: String): String? {
        if (contentCache.containsKey(templateCode)) return contentCache[templateCode]
        return null
    }
}
