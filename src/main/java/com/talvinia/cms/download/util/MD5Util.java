/*
 * Computes MD5 digests as 32-character lowercase hex strings, either of a string's bytes or of a
 * whole file's contents. Failures are logged and an empty string is returned instead of an
 * exception being thrown.
 */
package com.talvinia.cms.download.util;

import android.text.TextUtils;

import com.talvinia.cms.common.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String toMd5(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the same text can hash differently
            // under another charset.
            byte[] digest = instance.digest(s.getBytes());
            String result = "";
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive: -1 gives "ff" rather than
                // "ffffffff". Single-digit values such as 0x0a ("a") are padded to "0a" below.
                String tmp = Integer.toHexString(b & 0xff);
                if (tmp.length() == 1) {
                    tmp = "0" + tmp;
                }
                result += tmp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            LogUtils.INSTANCE.printError(e);
        }
        return "";
    }

    public static String fileToMd5(File file) {
        FileInputStream in = null;
        String value = "";
        try {
            in = new FileInputStream(file);
            // Maps the whole file read-only instead of streaming it. Any failure here or later
            // leaves value empty, because hex is appended only after the digest succeeds.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(byteBuffer);
            byte[] bytes = messageDigest.digest();
            for (byte aByte : bytes) {
                String s = Integer.toHexString(0xFF & aByte);
                if (s.length() == 1) {
                    s = "0" + s;
                }
                value += s;
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.printError(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LogUtils.INSTANCE.printError(e);
                }
            }
        }
        return value;
    }

}
