package pp.elvodex.credit.utils

import androidx.collection.LruCache

object LogCollectUtil {

    /**
     * Holds at most 64 entries. The least recently used one is evicted on overflow, and a repeated
     * url replaces its data.
     */
    private var cache = LruCache<String, String>(64)

    fun put(url: String, data: String) {
        cache.put(url, data)
    }

    // nothing is collected from the cached entries, the returned list stays empty
    fun getCachedEntries(): ArrayList<String> {
        val entries = ArrayList<String>()
        cache.snapshot().forEach {
        }
        return entries
    }

}
