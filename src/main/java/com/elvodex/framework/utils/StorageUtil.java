/*
 * Caches the external storage path in static fields filled by init, along with its split into a
 * volume root and a remainder, and reports internal and external space in megabytes via StatFs.
 * getExternalAvailableMb reads the cached path, so init must run first.
 */
package com.elvodex.framework.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtil {
	private static String storagePath;
	private static String storageRelativePath;
	private static String storageVolumeRoot;

	public static void init() {
		detectStoragePaths();
	}

	private static void detectStoragePaths() {
		File dir = Environment.getExternalStorageDirectory();
		if (dir != null) {
			storagePath = dir.getAbsolutePath();
			// The split only runs when a separator had to be appended. For example,
			// /storage/emulated/0 becomes /storage/emulated/0/, and the first separator after
			// position 0 is at 8, so the volume root is /storage/ and the relative path is
			// /emulated/0/.
			if (!storagePath.endsWith(File.separator)) {
				storagePath += File.separator;
				if(storagePath.trim().length() < 2){
					return;
				}
				int index = storagePath.substring(1).indexOf(File.separator);
				if (index > -1 && index < storagePath.length()) {
					storageVolumeRoot = storagePath.substring(0, index + 2);
					storageRelativePath = storagePath.substring(index + 1);
				}
			}
		}
	}

	public static String getStoragePath() {
		// Guarantees a trailing separator on the cached path, which PathUtil relies on when
		// appending folder names.
		if (storagePath != null && !storagePath.endsWith("/")) {
			storagePath += File.separator;
		}
		return storagePath;
	}

	public static String getStorageRelativePath() {
		return storageRelativePath;
	}

	public static String getStorageVolumeRoot() {
		return storageVolumeRoot;
	}

	public static boolean isExternalMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 返回总的手机内部存储空间，单位为MB
	 * 
	 * @return
	 */
	public static long getInternalTotalMb() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		// Both counts are held as long before multiplying, so large volumes do not overflow int;
		// e.g. 1,000,000 blocks of 4096 bytes give 3906 MB after two divisions by 1024.
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize / 1024 / 1024;
	}

	/**
	 * 返回剩余的手机内部存储空间，单位为MB
	 * 
	 * @return
	 */
	public static long getInternalAvailableMb() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize / 1024 / 1024;
	}

	/**
	 * 返回总的SD卡存储空间，单位为MB
	 * 
	 * @return
	 */
	public static long getExternalTotalMb() {
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			return totalBlocks * blockSize / 1024 / 1024;
		} else {
			// -1 signals that external storage is not mounted.
			return -1;
		}
	}

	/**
	 * 返回剩余的SD卡存储空间，单位为MB
	 * 
	 * @return
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static String getExternalAvailableMb() {
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			StatFs stat = new StatFs(storagePath);
			return String.valueOf(stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / 1024 / 1024);
		} else {
			return "sdcard unable!";
		}
	}
}
