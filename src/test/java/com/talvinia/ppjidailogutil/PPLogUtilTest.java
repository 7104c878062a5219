/*
 * Turns disk logging on, writes an error and an exception under a tag, and reads back the HTML log
 * file under external storage. It checks the level, the tag, the formatted message and the
 * exception.
 */
package com.talvinia.ppjidailogutil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PPLogUtilTest {

    /**
     * Polls up to 100 times at 50 ms, about five seconds, since the write may lag the call. On
     * time-out it returns whatever the file holds, or an empty string if the file is absent, so
     * the assertions fail with that content as their message.
     */
    private static String waitForLog(File file, String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (file.exists()) {
                String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                if (content.contains(text)) return content;
            }
            Thread.sleep(50);
        }
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void diskLogWritesFormattedEntryWithTagsAndLevel() throws Exception {
        PPLogUtil.configure(true, true);
        PPLogUtil.setTag("user-1");
        PPLogUtil.logError("Net", "request %s failed", "/login");
        PPLogUtil.logException("Net", new IllegalStateException("boom"), "upload");

        File log = new File(Environment.getExternalStorageDirectory(), "ppjidai/logs_0.html");
        String content = waitForLog(log, "boom");
        assertTrue(content, content.contains("ERROR&nbsp;&nbsp;&nbsp;&nbsp;PRETTY_LOGGER-Net"));
        assertTrue(content, content.contains("[user-1]"));
        assertTrue(content, content.contains("request /login failed"));
        assertTrue(content, content.contains("IllegalStateException: boom"));
        // the stack trace's line breaks become <br> in the HTML entry
        assertFalse(content, content.contains("\n"));
    }
}
