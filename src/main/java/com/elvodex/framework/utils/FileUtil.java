package com.elvodex.framework.utils;

import com.elvodex.framework.IOUtil;

import java.io.File;
import java.io.FileInputStream;

/**
 * File helpers of the HTTP layer, the cache and the capture screens.
 */
public class FileUtil {

    /** The last path segment of a path or URL, without any query. */
    public static String getFileNameFromPath(String path) {
        if (path == null) return "";
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        return file.delete();
    }

    public static boolean deleteFileByPath(String path) {
        return path != null && deleteFile(new File(path));
    }

    /** Copies a file to a new path, making its folder; false when anything fails. */
    public static boolean copyFile(String fromPath, String toPath) {
        try (FileInputStream in = new FileInputStream(fromPath)) {
            File to = new File(toPath);
            if (to.getParentFile() != null) to.getParentFile().mkdirs();
            IOUtil.copyToFile(in, to);
            return to.exists() && to.length() == new File(fromPath).length();
        } catch (Exception e) {
            return false;
        }
    }
}
