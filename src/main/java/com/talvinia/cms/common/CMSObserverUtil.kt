/*
 * Reads device state: the active network type, free RAM, and free space on the external, data and
 * arbitrary directories. It also registers a CMSObserverReceiver for connectivity and media
 * broadcasts. Every free-space figure is StatFs block size times available blocks, both widened to
 * Long before multiplying. The isEnoughDownload checks build on those getters. registerObserve and
 * unRegisterObserve must be called with the same context and receiver instance, and the single
 * unregister call drops both filters.
 */
package com.talvinia.cms.common

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import java.io.File

object CMSObserverUtil  {

    val NET_TYPE_NO_NETWORK = 0

    val NET_TYPE_WIFI = 1

    val NET_TYPE_MOBILE = 2

    /**
     * Resolved once, when the object is first initialized, so these directories do not change
     * afterwards.
     */
    val DIR_EXTERNAL_STORAGE = Environment.getExternalStorageDirectory()

    val DIR_LOCAL_STORAGE = Environment.getDataDirectory()

    fun getNetworkType(context: Context): Int {
        val connectivity = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivity.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network.
        if (netInfo == null || !netInfo.isConnected) {
            return NET_TYPE_NO_NETWORK
        }

        if (netInfo.type == ConnectivityManager.TYPE_WIFI) {
            return NET_TYPE_WIFI
        } else if (netInfo.type == ConnectivityManager.TYPE_MOBILE) {
            return NET_TYPE_MOBILE
        }
        // A connected network that is neither Wi-Fi nor mobile, such as Ethernet, is also reported
        // as no network.
        return NET_TYPE_NO_NETWORK
    }

    fun isNetworkConnected(context: Context): Boolean {
        val mConnectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mNetworkInfo = mConnectivityManager.activeNetworkInfo
        if (mNetworkInfo != null) {
            // Looser than getNetworkType, because a network that is only available or still
            // connecting counts as connected, so the two methods can disagree.
            return mNetworkInfo.isAvailable || mNetworkInfo.isConnectedOrConnecting
        }
        return false
    }

    fun getSystemAvailMemory(context: Context): Long {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memoryInfo)
        // availMem is in bytes.
        return memoryInfo.availMem
    }

    fun getExternalAvailMemory(): Long {
        val sFile = DIR_EXTERNAL_STORAGE.path
        val sf = StatFs(sFile)
        // Widening before the multiply avoids Int overflow: 4096-byte blocks times 1,000,000
        // available blocks is 4,096,000,000 bytes, which is above Int.MAX_VALUE.
        val blockSize = sf.blockSize.toLong()
        val availCount = sf.availableBlocks.toLong()
        return availCount * blockSize
    }


    /**
     * 返回全部的外部存储目录（包括SD卡）
     */
    fun getAllExternalPath(context: Context): Array<File?>? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Gives one app-specific directory per storage volume, and an entry is null for a
            // volume that is not currently available; below KitKat the method returns null.
            return context.getExternalFilesDirs(Environment.MEDIA_MOUNTED)
        }
        return null
    }

    /**
     * 返回全部外部存储目录(包括SD卡)可用空间
     */
    fun getAllExternalAvailMemory(context: Context): ArrayList<Long>? {
        val files = getAllExternalPath(context)
        // The caller gets null, not an empty list, when the API level is too low or no volumes are
        // returned.
        if (files == null || files.isEmpty()) return null
        val sizes = ArrayList<Long>()
        for (file in files) {
            if (file == null) {
                sizes.add(0L)
                // A null entry adds 0 and ends the loop, so later volumes are never measured:
                // [primary, null, third] yields [freePrimary, 0].
                break
            } else {
                val sf = StatFs(file.path)
                val blockSize = sf.blockSize.toLong()
                val availCount = sf.availableBlocks.toLong()
                sizes.add(availCount * blockSize)
            }
        }
        return sizes
    }

    fun getDirAvailMemory(path: String): Long {
        val sf = StatFs(path)
        val blockSize = sf.blockSize.toLong()
        val availCount = sf.availableBlocks.toLong()
        return availCount * blockSize
    }

    fun isExistSDCard(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    fun isEnoughDownloadToDir(downloadSize: Long, path: String): Boolean {
        val availCount = getDirAvailMemory(path)
        // Uses >=, so free space exactly equal to the download size counts as enough.
        return availCount >= downloadSize
    }

    fun isEnoughDownloadToExternal(downloadSize: Long): Boolean {

        val availCount = getExternalAvailMemory()
        return availCount >= downloadSize
    }
    fun isEnoughDownloadToLocal(downloadSize: Long): Boolean {

        val availCount = getLocalAvailMemory()
        return availCount >= downloadSize
    }

    fun getLocalAvailMemory(): Long {
        val sFile = DIR_LOCAL_STORAGE.path
        val sf = StatFs(sFile)
        val blockSize = sf.blockSize.toLong()
        val availCount = sf.availableBlocks.toLong()
        return availCount * blockSize
    }

    fun formatSize(context: Context, size: Long): String {
        return Formatter.formatFileSize(context, size)
    }

    fun registerObserve(context: Context, cmsObserverReceiver: CMSObserverReceiver) {

        val netFilter = IntentFilter()
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)


        val materFilter = IntentFilter()
        materFilter.addAction(Intent.ACTION_MEDIA_MOUNTED)
        materFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED)
        materFilter.addAction(Intent.ACTION_MEDIA_CHECKING)
        materFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL)
        materFilter.addAction(Intent.ACTION_MEDIA_EJECT)
        // Media broadcasts carry a file: URI, so a filter without this data scheme would not match
        // them; the connectivity filter is kept separate because its intent has no data.
        materFilter.addDataScheme("file")

        context.registerReceiver(cmsObserverReceiver, netFilter)
        context.registerReceiver(cmsObserverReceiver, materFilter)
    }

    fun unRegisterObserve(context: Context, cmsObserverReceiver: CMSObserverReceiver) {
        // unregisterReceiver throws IllegalArgumentException if this receiver is not currently
        // registered on the context.
        context.unregisterReceiver(cmsObserverReceiver)
    }


}
