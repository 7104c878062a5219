/*
 * Computes MD5 digests and turns them into hex text. md5Text hashes a string's bytes into
 * lowercase hex built with Integer.toHexString. md5Hex goes through md5Digest and the table-driven
 * encodeHex to give uppercase hex. Both return null when hashing fails, and md5Hex also returns
 * null for null input.
 */
package com.elvodex.framework;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * Used to build output as Hex
     */
    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Used to build output as Hex
     */
    private static final char[] DIGITS_UPPER = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};


    private static char[] toUpperHexChars(byte[] bytes) {
        return toHexChars(bytes, false);
    }

    private static char[] toHexChars(final byte[] bytes,
                                     final boolean toLowerCase) {
        return encodeHex(bytes, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER);
    }

    /**
     * Each input byte yields two characters, high nibble first, so the output is twice the input
     * length; for example byte 0x3C gives toDigits[3] then toDigits[12], which is "3C" with the
     * upper table.
     */
    private static char[] encodeHex(final byte[] Data,
                                    final char[] toDigits) {
        final int l = Data.length;
        final char[] out = new char[l << 1];
        // two characters form the Hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // Masking with 0xF0 before the unsigned shift keeps the index in 0..15 even for
            // negative bytes, which sign-extend when widened to int.
            out[j++] = toDigits[(0xF0 & Data[i]) >>> 4];
            out[j++] = toDigits[0x0F & Data[i]];
        }
        return out;
    }

    private static String toHexString(byte[] digest) {
        return new String(toUpperHexChars(digest));
    }

    /**
     * 对一个字符串获取md5值
     *
     * @return md5串
     */
    public static String md5Text(String filePath) {
        // The string passed in is hashed as it is, through getBytes with the platform default
        // charset, so non-ASCII input can give different digests under different default charsets.
        MessageDigest digest = null;
        StringBuffer md5 = new StringBuffer("");
        try {
            digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(filePath.getBytes());
            byte messageDigest[] = digest.digest();
            for (int i = 0; i < messageDigest.length; i++) {
                int v = messageDigest[i];
                // Adding 256 turns a negative byte into its unsigned value in 0..255; for example
                // -1 becomes 255, printed as "ff".
                if (v < 0) {
                    v += 256;
                }
                // Integer.toHexString drops leading zeros, so values below 16 get a "0" prefix to
                // keep two characters per byte; for example 10 becomes "0a".
                if (v < 16) {
                    md5.append("0");
                }
                md5.append(Integer.toHexString(v));
            }
            return md5.toString();
        } catch (NoSuchAlgorithmException ex) {
            return null;
        }
    }

    /**
     * Create the MD5 digest value for a byte array.
     * The MD5 digest of {@code null} is {@code null}.
     */
    public static byte[] md5Digest(byte[] data) {
        if (data == null) {
            return null;
        } else {
            byte[] digest;
            try {
                MessageDigest digester = MessageDigest
                        .getInstance("MD5");
                digester.reset();
                digester.update(data);
                digest = digester.digest();
            } catch (Exception ex) {
                digest = null;
            }
            return digest;
        }
    }

    /**
     * @return a hex string of a MD5 digest.
     * @see #md5Digest(byte[])
     */
    public static String md5Hex(byte[] data) {
        byte[] digest = md5Digest(data);
        if (digest == null) {
            return null;
        } else {
            return toHexString(digest);
        }
    }

}
