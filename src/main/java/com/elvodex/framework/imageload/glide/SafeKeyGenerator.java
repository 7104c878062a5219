/*
 * Maps Glide cache keys to SHA-256 hex strings and keeps up to 1000 recent results in an LRU cache
 * so repeat keys skip hashing. The cache is locked only around each get and put, while hashing
 * runs outside the lock.
 */
package com.elvodex.framework.imageload.glide;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SafeKeyGenerator {
    private final LruCache<Key, String> loadIdToSafeHash = new LruCache(1000);

    public String getSafeKey(Key key) {
        String safeKey;
        synchronized (loadIdToSafeHash) {
            safeKey = (String)loadIdToSafeHash.get(key);
        }
        // Two threads that miss on the same key at once may both hash it; the later put overwrites
        // an equal value.
        if (safeKey == null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                // The key writes its own bytes into the digest, so equal keys yield the same hex
                // string.
                key.updateDiskCacheKey(digest);
                safeKey = Util.sha256BytesToHex(digest.digest());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            synchronized (loadIdToSafeHash) {
                loadIdToSafeHash.put(key, safeKey);
            }
        }
        return safeKey;
    }
}
