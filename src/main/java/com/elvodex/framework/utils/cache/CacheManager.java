package com.elvodex.framework.utils.cache;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.elvodex.framework.ThreadManager;
import com.elvodex.framework.utils.ContextUtil;
import com.elvodex.framework.utils.FileUtil;
import pp.elvodex.credit.utils.FormatUtil;
import com.elvodex.framework.utils.StringUtil;
import com.elvodex.framework.utils.system.SystemUtil;
import com.elvodex.framework.utils.system.VersionUtil;

import java.io.File;

/**
 *  缓存管理类
 *《p/》
 *描述 :对缓存进行管理
 */

public class CacheManager {
    private static ACache cache;

    /**
     * Creates the shared ACache from ContextUtil's context on first use; every public cache method
     * calls this before touching the cache.
     */
    private static void initCache() {
        if (cache == null) {
            cache = ACache.get(ContextUtil.getContext());
        }
    }


    /**
     * 读取json数据
     *
     * @param cacheKey json数据对应的key
     * @return json格式的数据
     */
    public static CacheData loadCacheData(String cacheKey) {
        initCache();
        String content = cache.getAsString(cacheKey);
        if (StringUtil.isEmpty(content)) {
            return null;
        }

        CacheData cacheData = new CacheData();
        // Stored entries have the form "<versionName>#version_tag#<content>", as written by
        // saveCache.
        int index = content.indexOf("#version_tag#");
        // If the tag is missing or sits at position 0 (empty version), a CacheData with null
        // version and null content is returned rather than null.
        if (index > 0) {
            cacheData.version = content.substring(0, index);
            // Entries written by an older app version are dropped as null; the same or a newer
            // version is accepted.
            if (!isVersionCurrent(cacheData.version)) {
                return null;
            } else {
                // 13 is the length of "#version_tag#", so only the payload after the tag is kept.
                cacheData.content = content.substring(index + 13);
            }
        }
        return cacheData;
    }

    /**
     * 保存json数据
     *
     * @param jsonContent json格式的数据
     * @param key         对应的数据的key
     */
    public static void saveCache(String jsonContent, String key) {
        initCache();
        if (StringUtil.isEmpty(jsonContent)) {
            return;
        }
        // The current versionName is prefixed so loadCacheData can reject entries from older
        // installs; this needs SystemUtil.initAppInfo to have run first.
        String version = SystemUtil.getAppInfo().versionName;
        cache.put(key, version + "#version_tag#" + jsonContent);
    }

    /**
     * 移除cacheKey对应的json数据
     *
     * @param cacheKey
     */
    public static void removeCache(String cacheKey) {
        initCache();

        cache.remove(cacheKey);
    }

    private static boolean isVersionCurrent(String version) {
        return VersionUtil.compareVersions(version, SystemUtil.getAppInfo().versionName) >= 0;
    }

    public static String getCacheSize(Context context){
        // The external cache dir is added only while external storage is mounted.
        long cacheSize=calcDirSize(context.getCacheDir());
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            cacheSize+=calcDirSize(context.getExternalCacheDir());
        }
        return FormatUtil.formatByteSize((double)cacheSize);
    }

    /**
     * Sums file sizes recursively; if an exception is thrown, counting stops and the total
     * gathered so far is returned.
     */
    private static long calcDirSize(File dir){
        long size=0;
        try{
            File[]files=dir.listFiles();
            for (int i=0;i<files.length;i++){
                if (files[i].isDirectory()){
                    size+=calcDirSize(files[i]);
                }else {
                    size+=files[i].length();
                }
            }
        }catch (Exception e){
            Log.getStackTraceString(e);
        }
        return size;
    }

    /**
     * Empties both cache directories inside ThreadManager.executeThen, which is also given
     * postRun.
     */
    public static void clearCache(Context context, Runnable postRun){
        ThreadManager.executeThen(new Runnable() {
            @Override
            public void run() {
                clearDir(context.getCacheDir());
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                    clearDir(context.getExternalCacheDir());
                }
            }
        },postRun);
    }

    /**
     * Deletes the children but keeps the directory itself; a null or non-directory argument is
     * ignored.
     */
    private static void clearDir(File file){
        if (file!=null&&file.isDirectory()){
            try{
                File[] files=file.listFiles();
                for (int i=0;i<files.length;i++){
                    FileUtil.deleteFile(files[i]);
                }
            }catch (Exception e){
                Log.getStackTraceString(e);
            }
        }
    }

    public static class CacheData {
        public String version;
        public String content;
    }
}
