/*
 * Appends log text to rolling HTML files on a handler's looper thread. log only queues each
 * message on the handler it was given. WriteHandler runs on its own Looper, picks a file in
 * logDirectory with getLogFile and appends the text, so file access happens on that thread in
 * queue order.
 */
package com.talvinia.ppjidailogutil;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talvinia.ppjidailogutil.logger.LogStrategy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class PPDiskLogStrategy implements LogStrategy {
    private final Handler handler;

    public PPDiskLogStrategy(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void log(int level, String tag, String message) {
        // obtainMessage stores the level in msg.what and the text in msg.obj; the tag is not
        // queued, so it has to be inside the text already.
        handler.sendMessage(handler.obtainMessage(level, message));
    }

    static class WriteHandler extends Handler {
        private final String logDirectory;
        private final int maxFileSize;

        @SuppressWarnings("WeakerAccess") WriteHandler(Looper looper, String logDirectory, int maxFileSize) {
            super(looper);
            this.logDirectory = logDirectory;
            this.maxFileSize = maxFileSize;
        }

        @Override
        @SuppressWarnings("checkstyle:EmptyBlock")
        public void handleMessage(Message msg) {
            // Only msg.obj is read; the level in msg.what plays no part in the output.
            String content = (String) msg.obj;

            FileWriter fileWriter = null;
            // The file is chosen again for every message, so a file that reaches the size limit is
            // dropped starting with the next write.
            File logFile = getLogFile(logDirectory, "logs");

            try {
                fileWriter = new FileWriter(logFile, true);

                writeToFile(fileWriter, content);

                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        /**
         * Called on the handler's background thread.
         * Only writes to the fileWriter; flushing, closing and IOException handling are done by the caller.
         *
         * @param fileWriter an instance of FileWriter already initialised to the correct file
         */
        private void writeToFile(FileWriter fileWriter, String content) throws IOException {
            fileWriter.append(content);
        }

        private File getLogFile(String folderName, String fileName) {
            File folder = new File(folderName);
            if (!folder.exists()) {
                //TODO: What if folder is not created, what happens then?
                folder.mkdirs();
            }

            // Tries logs_0.html, logs_1.html and so on up to the first free name, and checks the
            // size of the last existing one only. Example with maxFileSize 512000: if logs_0 and
            // logs_1 exist, logs_1 is returned while under 512000 bytes, otherwise logs_2. An
            // empty folder gives logs_0.
            int newFileCount = 0;
            File newFile = new File(folder, String.format("%s_%s.html", fileName, newFileCount));
            File existingFile = null;

            while (newFile.exists()) {
                existingFile = newFile;
                newFileCount++;
                newFile = new File(folder, String.format("%s_%s.html", fileName, newFileCount));
            }

            if (existingFile != null) {
                if (existingFile.length() >= maxFileSize) {
                    return newFile;
                }
                return existingFile;
            }

            return newFile;
        }
    }
}
