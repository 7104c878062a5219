/*
 * Packs files or directory trees into a ZIP archive and unpacks archives into a directory.
 * compressFile derives the output name and passes the source to writeZip, which prepares the
 * target file, opens the stream and lets addToZip recurse through directories before closing the
 * stream. extractZip walks the archive's entries, skips macOS metadata, rejects entries that
 * resolve outside the target directory, and copies file data through a 2 KB buffer. The open
 * streams and the archive are released together in closeQuietly.
 */
package com.elvodex.framework.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.elvodex.framework.IOUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具类,暂时只用到压缩和解压
 *
 */
public final class Zip2Utils
{

    // ===========================================================
    // Public Methods
    // ===========================================================

    /**
     * 压缩文件
     *
     * @param srcFile 指定源文件
     * @return 返回zip文件
     * @throws Exception
     */
    public static File compressFile(File srcFile) throws Exception
    {

        String dir = srcFile.getParent();
        // For a directory, its children are placed at the archive root rather than under the
        // directory's own name.
        File[] files = srcFile.isDirectory() ? srcFile.listFiles() : new File[]{srcFile};
        String srcPath = srcFile.getPath();
        // The name is the text between the last separator and the last dot, so "/sdcard/a/log.txt"
        // is written as "/sdcard/a/log" beside the source; without a dot after the last separator,
        // substring throws.
        String name = srcPath.substring(srcPath.lastIndexOf(File.separator) + 1, srcPath.lastIndexOf("."));
        String outputPathName = dir + File.separator + name;

        writeZip(new File(outputPathName), "", files);

        return new File(outputPathName);

    }

    /**
     * 生成zip文件
     *
     * @param file    指定写入zip的文件
     * @param baseDir zip中的根路径
     * @param files   源文件数组
     */
    public static void writeZip(File file, String baseDir, File... files) throws Exception
    {
        File parentFile = file.getParentFile();
        // Parent directories and an empty target file are created first so the output stream can
        // open it; if either step fails, an IOException is thrown.
        if (!parentFile.exists())
        {
            if (!parentFile.mkdirs())
            {
                throw new IOException("mkdirs failed");
            }
        }
        if (!file.exists())
        {
            if (!file.createNewFile())
            {
                throw new IOException("createNewFile failed");
            }
        }

        ZipOutputStream zos = null;
        try
        {
            zos = new ZipOutputStream(new FileOutputStream(file));
            addToZip(zos, baseDir, files);
        }
        finally
        {
            if (zos != null)
            {
                // These run in finally, so the stream is closed even when addToZip throws, and a
                // partly written archive stays on disk.
                zos.flush();
                zos.close();
            }
        }

    }

    /**
     * 向zip输出流中添加文件
     *
     * @param zos   zip输出流
     * @param path  zip中的文件相对路径（即压缩文件中的文件路径）
     * @param files 添加到zip中的文件
     * @throws Exception
     */
    public static void addToZip(ZipOutputStream zos, String path, File... files) throws Exception
    {

        // Asterisks become slashes and a trailing slash is ensured, so an empty base path turns
        // into "/" and entry names start with it.
        path = path.replaceAll("\\*", "/");
        path = path.endsWith("/") ? path : path + "/";
        byte[] buf = new byte[2048];
        int len = -1;

        for (int i = 0; i < files.length; i++)
        {
            if (files[i].isDirectory())
            {
                File[] listfiles = files[i].listFiles();

                String filename = files[i].getName().replaceAll("\\*", "/");
                filename = filename.endsWith("/") ? filename : filename + "/";
                // Directory entry names end in "/", which is how ZIP marks directories; the
                // recursive call then adds the children under that prefix.
                zos.putNextEntry(new ZipEntry(path + filename));

                addToZip(zos, path + filename, listfiles);

            }
            else
            {
                FileInputStream in = null;
                try
                {
                    in = new FileInputStream(files[i]);
                    zos.putNextEntry(new ZipEntry(path + files[i].getName()));
                    while ((len = in.read(buf)) > 0)
                    {
                        zos.write(buf, 0, len);
                    }
                }
                finally
                {
                    if (zos != null)
                    {
                        // closeEntry runs even after a read failure and before the input is
                        // closed, leaving the stream ready for the next entry.
                        zos.closeEntry();
                    }
                    if (in != null)
                    {
                        in.close();
                    }
                }
            }
        }
    }

    /**
     * 解压Zip到指定目录
     * <p/>
     * 解压后的文件数组
     */
    public static File[] unzipFile(String zipPath, String descDir) throws IOException
    {
        return extractZip(new File(zipPath), descDir);
    }

    /**
     * 解压ZIP
     * <p/>
     * 解压后的文件数组，失败返回null
     */
    public static File[] extractZip(File zipFile, String path) throws IOException
    {
        File pathFile = new File(path);
        if (!pathFile.exists())
        {
            // The mkdirs result is ignored; a missing directory surfaces later as a write failure.
            pathFile.mkdirs();
        }
        ZipFile zip = null;
        InputStream in = null;
        OutputStream out = null;
        File[] files;
        try
        {
            zip = new ZipFile(zipFile);
            // The canonical base path resolves "." and ".." and symbolic links, so the containment
            // check compares real locations.
            String basePath = pathFile.getCanonicalPath();
            // The array is sized by entry count, so directories and skipped entries leave null
            // slots at its end.
            files = new File[zip.size()];
            Enumeration<?> enumeration = zip.entries();
            int i = 0;
            while (enumeration.hasMoreElements())
            {
                ZipEntry entry = (ZipEntry) enumeration.nextElement();
                String name = entry.getName();
                in = zip.getInputStream(entry);
                // Any entry whose name contains "__MACOSX" is skipped.
                if (name.contains("__MACOSX"))
                {
                    continue;
                }
                if (!TextUtils.isEmpty(name) && name.contains("../"))
                {
                    // This is thrown inside the try, so the catch below turns it into a null
                    // return instead of propagating it.
                    throw new IOException("非法路径 ../");
                }
                File file = new File(path, name);
                // A second check on the resolved path catches any entry whose final location falls
                // outside the target directory.
                if (!isInsideDir(basePath, file))
                {
                    throw new IOException("非法路径 " + name);
                }
                if (entry.isDirectory())
                {
                    file.mkdirs();
                }
                else if (!file.isDirectory())
                {
                    file.getParentFile().mkdirs();
                    out = new FileOutputStream(file);
                    int len;
                    byte[] buffer = new byte[2048];
                    while ((len = in.read(buffer)) > 0)
                    {
                        out.write(buffer, 0, len);
                    }
                    // The stream is closed after each entry and reset to null, so closeQuietly
                    // only has to close one left open by a failure.
                    out.close();
                    out = null;

                    files[i++] = file;
                }
            }
        }
        catch (Exception e)
        {
            // Any failure, including the path checks, discards the result array, while files
            // already written stay on disk.
            files = null;
            Log.e("Zip2Utils", e.getMessage());
        }
        finally
        {
            closeQuietly(in, out, zip);
        }

        return files;
    }

    private static boolean isInsideDir(String basePath, File file) throws IOException
    {
        String filePath = file.getCanonicalPath();
        // Appending the separator keeps a sibling such as "/data/out2" from matching the base
        // "/data/out".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }

    /**
     * Releases whichever of the three resources were opened, skipping null ones, without throwing.
     */
    private static void closeQuietly(InputStream in, OutputStream out, ZipFile zip)
    {
        if (in != null)
        {
            IOUtil.closeQuietly((Closeable) in);
        }
        if (out != null)
        {
            IOUtil.closeQuietly(out);
        }
        // ZipFile 从 API 19 起才实现 Closeable
        if (Build.VERSION.SDK_INT >= 19 && zip != null)
        {
            IOUtil.closeQuietly(zip);
        }
    }
}
