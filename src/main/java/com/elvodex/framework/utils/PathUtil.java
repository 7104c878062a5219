/*
 * Builds and hands out the app's storage paths from one instance created by init. The constructor
 * first calls StorageUtil.init so the shared storage path exists, then records the app data
 * directory, a storage root made of that path plus PPXIAODAI_DIR, and a cache directory. The
 * directory getters append fixed subfolder names to the storage root. getInstance returns null
 * until init has run, and each init call replaces the instance.
 */
package com.elvodex.framework.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 统一管理下载文件路径，以及其它用到的路径
 */
public class PathUtil {

	public final static String PPXIAODAI_DIR = "ppxiaodai/";
	public final static String IMAGES_DIR = "images/";
	public final static String VIDEO_DIR = "video/";
	public final static String DOWNLOAD_DIR = "download/";
	public final static String DB_DIR = "db/";

	  /**
     * 当前使用的缓存目录：优先使用外部缓存目录，不可用时使用内部缓存目录。
     */
    private String cacheDirPath;
    
    /**
     * getCacheDir()（内部存储）返回的路径:
     * /data/data/com.yourpackage/cache
     */
    private String internalCachePath;
    
    /**
     * getExternalCacheDir()（外部存储）返回的路径:
     * /storage/sdcard0/Android/data/com.yourpackage/cache/
     */
    private String externalCachePath;
	
	private Context context;
	
	private String dataDir;

	private String storageRoot;

	private static PathUtil instance = null;

	private PathUtil(Context context) {
		this.context = context;
		// Must run before initPaths, which reads StorageUtil.getStoragePath to build storageRoot.
		StorageUtil.init();
		initPaths();
	}

	public static PathUtil getInstance() {
		return instance;
	}

	public static void init(Context context) {
		instance = new PathUtil(context);
	}

	private void initPaths() {
		dataDir = context.getApplicationInfo().dataDir;
		storageRoot = StorageUtil.getStoragePath() + PPXIAODAI_DIR;
		initCacheDirs();
	}
	
	private void initCacheDirs() {
        // The external cache wins when it exists or can be created, and only then is
        // externalCachePath set; otherwise internalCachePath is set, so one of the two always
        // stays null.
        File cacheDir = resolveExternalCacheDir();
        if (cacheDir != null) {
            externalCachePath = cacheDir.getAbsolutePath();
        } else {
            cacheDir = context.getCacheDir();
            if (cacheDir == null || (!cacheDir.exists() && !cacheDir.mkdirs())) {
                cacheDir = null;
            }
            // Last resort when getCacheDir is null or cannot be created: a fixed path under
            // /data/data/<package>/cache/, whose mkdirs result is not checked.
            if (cacheDir == null) {
                String parent = "/data/data/" + context.getPackageName() + "/cache/";
                cacheDir = new File(parent);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
            }
            internalCachePath = cacheDir.getAbsolutePath();
        }
        cacheDirPath = cacheDir.getAbsolutePath();
    }
	
	private File resolveExternalCacheDir() {
        File cacheDir = context.getExternalCacheDir();

        if (cacheDir != null && (cacheDir.exists() || cacheDir.mkdirs())) {
            return cacheDir;
        }

        // The second attempt builds <external storage>/Android/data/<package>/cache by hand, and
        // null is returned only if that also cannot be created.
        File externalDir = new File(Environment.getExternalStorageDirectory(), "Android");
        File dataDir = new File(externalDir, "data");
        File packageDir = new File(dataDir, context.getPackageName());

        File result = new File(packageDir, "cache");
        if (!result.exists() && !result.mkdirs()) {
            result = null;
        }

        return result;
    }

	public String getDataDir() {
		return dataDir;
	}
	
	public String getStorageRoot(){
		return storageRoot;
	}
	
	/**
	 * The images and download dirs are created on demand (downloads are written straight into
	 * theirs); the db and video getters return paths without creating them.
	 */
	public String getImagesDir() {
		String imgDir = getStorageRoot() + IMAGES_DIR;
		File dir = new File(imgDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return imgDir;
	}
	
	public String getDownloadDir() {
		// mkdirs runs on every call and returns false when the folder already exists.
		new File(getStorageRoot() + DOWNLOAD_DIR).mkdirs();
		return getStorageRoot() + DOWNLOAD_DIR;
	}
	
	public String getDbDir() {
		return getStorageRoot() + DB_DIR;
	}
	
	public String getVideoDir() {
		return getStorageRoot() + VIDEO_DIR;
	}
	
	public String getCacheDir() {
        return cacheDirPath;
    }
	
	public String getExternalCacheDir() {
        return externalCachePath;
    }
    
    public String getInternalCacheDir() {
        return internalCachePath;
    }
}
