/*
 * Wraps AES-CBC encryption and decryption in two groups of methods. The first group takes a
 * caller's string key, zero-padded or cut to 16 bytes, and uses the fixed IV constant with PKCS5
 * padding, exchanging data as NO_WRAP Base64. The second group decrypts unpadded data with a key
 * derived once by getKey and its own IV, cutting the text at its first zero byte. Cipher failures
 * are caught and printed, yielding null or an empty string.
 */
package com.talvinia.crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES对称加密是现在最常用的对称加密算法之一
 */

class AESUtil {


    private static final String KEY_ALGORITHM = "AES";

    /**
     * 加密算法/加密模式/填充类型
     */
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";


    /**
     * IV for the PKCS5 methods. IV.getBytes() must yield 16 bytes, the AES block size, or
     * cipher.init fails and null is returned.
     */
    private static final String IV = "2018062612345678";

    /**
     * Base64 source that getKey turns into the key for decryptNoPadding.
     */
    public static final String ENCODED_KEY = "YW93NnB3YW4ZcXV1aXhhbg==";

    public static final byte[] DEFAULT_KEY_BYTES = new byte[]{'k', 'e', 'y', '_', 'p', 'l', 'a', 'c',
            'e', 'h', 'o', 'l', 'd', 'e', 'r', '_'};

    public static final byte[] DEFAULT_SALT_BYTES = new byte[]{'s', 'a', 'l', 't', '_', 'p', 'l', 'a',
            'c', 'e', 'h', 'o', 'l', 'd', 'e', 'r'};


    /**
     * 解密
     *
     * @param content 待解密内容
     * @param key     解密的密钥
     * @return 解密后的内容
     */
    public static String decryptBase64(String content, String key) {
        byte[] keybyte = toKeyBytes(key);
        byte[] b = Base64.decode(content, Base64.NO_WRAP);
        // 解密
        byte[] decrepted = decryptBytes(b, keybyte);
        // A failed decryption returns null; it becomes an empty array so the method yields ""
        // instead of throwing.
        if (decrepted == null) decrepted = new byte[0];

        // new String uses the platform default charset, matching content.getBytes() in
        // encryptToBase64.
        return new String(decrepted);
    }

    private static byte[] toKeyBytes(String key) {

        // Copies at most 16 bytes and leaves the rest zero: "abc" gives a, b, c then 13 zero
        // bytes, and a 20-byte key keeps its first 16. AES therefore always gets a 128-bit key.
        byte[] tmp = key.getBytes();
        byte[] bytes = new byte[16];
        int i = 0;
        while (i < tmp.length && i < bytes.length) {
            bytes[i] = tmp[i];
            i++;
        }
        return bytes;
    }

    /**
     * 解密
     *
     * @param content 待解密内容
     * @param keybyte 解密的密钥
     * @return 解密后的内容
     */
    public static byte[] decryptBytes(byte[] content, byte[] keybyte) {
        try {
            SecretKeySpec key = new SecretKeySpec(keybyte, KEY_ALGORITHM);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IV.getBytes());
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Key spec and IV are rebuilt on every call. A wrong key or bad padding surfaces here
            // or in doFinal and ends in the catch below.
            cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加密
     *
     * @param content 待加密内容
     * @param key     加密的密钥
     * @return 加密后的内容
     */
    public static String encryptToBase64(String content, String key) {
        return Base64.encodeToString(encryptBytes(content.getBytes(), toKeyBytes(key)), Base64.NO_WRAP);
    }

    /**
     * 加密
     *
     * @param content 待加密内容
     * @param keyByte 加密的密钥
     * @return 加密后的内容
     */
    public static byte[] encryptBytes(byte[] content, byte[] keyByte) {
        try {
            SecretKeySpec key = new SecretKeySpec(keyByte, KEY_ALGORITHM);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IV.getBytes());
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decryptNoPadding(String content) {
        String result = "";

        try {
            byte[] contentBytes = Base64.decode(content, Base64.DEFAULT);

            SecretKeySpec secretKeySpec = new SecretKeySpec(getKey(), KEY_ALGORITHM);
            IvParameterSpec ivParameterSpec = new IvParameterSpec("2624750074598718".getBytes());
            // No padding is stripped, so any zero fill the data carries stays in the output until
            // toTrimmedString cuts it at the first zero byte.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, cipher);

            cipherOutputStream.write(contentBytes);
            cipherOutputStream.flush();

            outputStream.flush();
            cipher.doFinal();
            result = toTrimmedString(outputStream.toByteArray());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

    /**
     * Same as the String overload, but takes raw ciphertext and skips the Base64 step.
     */
    public static String decryptNoPadding(byte[] content) {
        String result = "";

        try {
            byte[] contentBytes = content;

            SecretKeySpec secretKeySpec = new SecretKeySpec(getKey(), KEY_ALGORITHM);
            IvParameterSpec ivParameterSpec = new IvParameterSpec("2624750074598718".getBytes());
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, cipher);

            cipherOutputStream.write(contentBytes);
            cipherOutputStream.flush();

            outputStream.flush();
            cipher.doFinal();

            result = toTrimmedString(outputStream.toByteArray());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

    /**
     * 进行相应的运算后才能使用
     */
    public static byte[] cachedKey;

    public static byte[] getKey() {

        // Derived only on the first call and then cached in the public array. Any write into that
        // array changes the key for all later decryptNoPadding calls.
        if (cachedKey == null) {
            cachedKey = Base64.decode(ENCODED_KEY, Base64.NO_WRAP);
            // Edits are keyed by index and read bytes already changed: index 6 copies index 0
            // before it is raised by 3, and index 4 uses index 2 after it was lowered by 2.
            // Reordering the steps changes the key.
            for (int i = 0; i < cachedKey.length; i++) {
                if (i == 0) {
                    cachedKey[6] = cachedKey[i];
                    cachedKey[i] += 3;
                }
                if (i == 2) {
                    cachedKey[i] -= 2;
                }
                if (i == 3) {
                    cachedKey[i] = (byte) ((cachedKey[i] << 1) + 2);
                }
                if (i == 4) {
                    cachedKey[i] = (byte) (cachedKey[2] - 12);
                }
                if (i == 8) {
                    cachedKey[i] = (byte) (cachedKey[i] << 2);
                }
                if (i == 9) {
                    cachedKey[i] -= 2;
                }
                if (i == 11) {
                    cachedKey[i] -= 7;
                }
                if (i == 13) {
                    cachedKey[i] -= 1;
                }
            }
        }

        return cachedKey;
    }

    // 截取到第一个 0 字节为止；没有 0 字节时返回空串
    private static String toTrimmedString(byte[] bytes) {

        // Example: bytes 'o', 'k', 0, 'x' give "ok".
        int length = 0;
        for (int i = 0; i < bytes.length; ++i) {
            if (bytes[i] == 0) {
                length = i;
                break;
            }
        }

        return  new String(bytes, 0, length);
    }

}
