/*
 * Feeds the id and then the signature into the digest, and compares on the same two fields, so two
 * keys with equal id and signature map to the same cache entry.
 */
package com.elvodex.framework.imageload.glide;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * The disk cache key Glide gives an image's source data: its id and signature. ImageLoader builds
 * it to find the cached file of a URL.
 */
public class OriginalKey implements Key {
    private final String id;
    private final Key signature;

    public OriginalKey(String id, Key signature) {
        this.id = id;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // Order matters: the id's bytes in STRING_CHARSET_NAME come first, then the signature adds
        // its own bytes.
        messageDigest.update(id.getBytes(STRING_CHARSET_NAME));
        signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OriginalKey)) return false;
        OriginalKey other = (OriginalKey) o;
        return id.equals(other.id) && signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal keys always have equal
        // hashes.
        return 31 * id.hashCode() + signature.hashCode();
    }
}
