/*
 * Stream helpers that copy an input stream into a file or read it into a byte array through a
 * 2048-byte buffer. They close the streams and catch failures rather than throw them. closeQuietly
 * is the shared null-tolerant close used in finally blocks.
 */
package com.elvodex.framework;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtil {

    /**
     * The output and input streams are closed only after a full copy; if opening, reading or
     * writing throws, the exception is caught and the streams are left as they are.
     */
    public static void copyToFile(InputStream inputStream, File destFile) {
        try {
            OutputStream os = new FileOutputStream(destFile);
            byte[] buffer = new byte[2048];
            int length;
            while ((length = inputStream.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, length);
            }
            os.close();
            inputStream.close();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Returns all bytes read, or null if a read throws; the finally block closes both streams
     * whether or not the read succeeds.
     */
    public static byte[] readToBytes(InputStream inputStream) {
        byte[] bytes = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            int length;
            byte[] buffer = new byte[2048];
            while ((length = inputStream.read(buffer, 0, buffer.length)) != -1) {
                bos.write(buffer, 0, length);
            }
            bytes = bos.toByteArray();
        } catch (IOException e) {
            Log.getStackTraceString(e);
        } finally {
            closeQuietly(bos);
            closeQuietly(inputStream);
        }
        return bytes;
    }


    /**
     * A null argument is skipped and any exception from close is caught, so callers never need
     * their own try around it.
     */
    public static void closeQuietly(Closeable output) {
        try {
            if (output != null) {
                output.close();
            }
        } catch (Exception ioe) {
            Log.getStackTraceString(ioe);
        }
    }
}
