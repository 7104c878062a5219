/*
 * Appends log text to rolling CSV files on a handler's looper thread. log enqueues each message
 * with the level in msg.what and the text in msg.obj. WriteHandler runs on its own Looper, chooses
 * a file in logDirectory through getLogFile and appends the text, so file access happens on that
 * thread in queue order.
 */
package com.talvinia.ppjidailogutil.logger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * This is used to save log messages to the disk.
 */
public class DiskLogStrategy implements LogStrategy {

    @NonNull
    private final Handler handler;

    public DiskLogStrategy(@NonNull Handler handler) {
        this.handler = Utils.checkNotNull(handler);
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String message) {
        Utils.checkNotNull(message);
        handler.sendMessage(handler.obtainMessage(level, message));
    }


    static class WriteHandler extends Handler {
        @NonNull
        private final String logDirectory;
        private final int maxFileSize;

        @SuppressWarnings("WeakerAccess") WriteHandler(@NonNull Looper looper, @NonNull String logDirectory, int maxFileSize) {
            super(Utils.checkNotNull(looper));
            this.logDirectory = Utils.checkNotNull(logDirectory);
            this.maxFileSize = maxFileSize;
        }

        @Override
        @SuppressWarnings("checkstyle:EmptyBlock")
        public void handleMessage(@NonNull Message msg) {
            // The level in msg.what is not used. Only the text is written, with nothing added
            // between entries, so each message must carry its own separators.
            String content = (String) msg.obj;

            FileWriter fileWriter = null;
            // Chosen per message, so rollover takes effect on the first write after a file reaches
            // maxFileSize.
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
        private void writeToFile(@NonNull FileWriter fileWriter, @NonNull String content) throws IOException {
            Utils.checkNotNull(fileWriter);
            Utils.checkNotNull(content);

            fileWriter.append(content);
        }

        private File getLogFile(@NonNull String folderName, @NonNull String fileName) {
            Utils.checkNotNull(folderName);
            Utils.checkNotNull(fileName);

            File folder = new File(folderName);
            if (!folder.exists()) {
                //TODO: What if folder is not created, what happens then?
                folder.mkdirs();
            }

            // Tries logs_0.csv, logs_1.csv and so on up to the first missing name, and checks the
            // size of the last existing file only. Example with maxFileSize 512000: if logs_0 and
            // logs_1 exist, logs_1 is returned while shorter than 512000 bytes, otherwise logs_2.
            // An empty folder gives logs_0.
            int newFileCount = 0;
            File newFile = new File(folder, String.format("%s_%s.csv", fileName, newFileCount));
            File existingFile = null;

            while (newFile.exists()) {
                existingFile = newFile;
                newFileCount++;
                newFile = new File(folder, String.format("%s_%s.csv", fileName, newFileCount));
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
