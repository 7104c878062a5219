package com.elvodex.framework.network.security;

import android.text.TextUtils;

import com.talvinia.ppjidailogutil.PPLogUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The HTTP layer's security state: the SSL token id of the session, the check of a body before it
 * is posted, and the AES transform of the files that travel encrypted (downloaded archives, zipped
 * uploads) with the key shared with the server.
 */
public class HttpContext {
    private static final String TAG = "HttpContext";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] FILE_KEY = "jmstore-file-key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] FILE_IV = "jmstore-file-ivs".getBytes(StandardCharsets.UTF_8);

    private static volatile String sslTokenId;
    private static volatile boolean ready;

    public static boolean isSSLTokenIdEmpty() {
        return TextUtils.isEmpty(sslTokenId);
    }

    public static void clearSSLTokenID() {
        sslTokenId = null;
    }

    /** Makes the AES cipher ready; false when the platform has none. */
    public static boolean setup() {
        if (!ready) {
            try {
                Cipher.getInstance(TRANSFORMATION);
                ready = true;
            } catch (Exception e) {
                PPLogUtil.logError(TAG, "setup: " + e.getMessage());
            }
        }
        return ready;
    }

    /** The body to post for this content: the content when it is a JSON object, else empty. */
    public static String checkRequest(String content) {
        try {
            new JSONObject(content);
            return content;
        } catch (Exception e) {
            PPLogUtil.logError(TAG, "checkRequest: not a JSON object");
            return "";
        }
    }

    /**
     * Writes the AES transform of source into target: decrypted when decrypt is true, else
     * encrypted. False when either file can't be used or the data doesn't decrypt.
     */
    public static boolean AESDecrypt(File source, File target, boolean decrypt) {
        if (source == null || target == null || !source.exists() || !setup()) return false;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(decrypt ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(FILE_KEY, "AES"), new IvParameterSpec(FILE_IV));
            try (InputStream in = new CipherInputStream(new FileInputStream(source), cipher);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            PPLogUtil.logError(TAG, "AESDecrypt: " + e.getMessage());
            target.delete();
            return false;
        }
    }
}
