/*
 * File helpers that read a stream or a path into a string, check whether a path exists, and
 * replace a file's whole content with a string.
 */
package com.talvinia.cms.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.io.copyTo

object FileUtil {
    fun readToString(inputStream: InputStream): String {
        val outputStream = ByteArrayOutputStream()
        // Copies one byte at a time until read returns -1, then decodes with the platform default
        // charset; the stream is not closed here.
        var i = inputStream.read()
        while (i != -1) {
            outputStream.write(i)
            i = inputStream.read()
        }
        return outputStream.toString()
    }

    fun writeFile(content: String, filePath: String) {
        val file = File(filePath)
        // Any existing file is removed and recreated first, so the result holds only the new
        // content.
        file.delete()
        if (!file.exists()) {
            file.createNewFile()
        }
        val outputStream = FileOutputStream(file)
        val byteArrayInputStream: InputStream = ByteArrayInputStream(content.toByteArray())
        byteArrayInputStream.copyTo(outputStream)
        outputStream.flush()
        outputStream.close()
    }

    fun readFile(filePath: String): String? {
        val file = File(filePath)
        if (!file.exists())
            // A missing file reads as an empty string, so callers cannot tell it from an existing
            // empty file.
            return ""
        return readToString(file.inputStream())
    }

    fun fileExists(filePath: String): Boolean {
        val file = File(filePath)
        if (file.exists())
            return true
        return false
    }

 }
