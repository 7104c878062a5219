/*
 * Stores and reads strings, longs and booleans in one MMKV instance with ID "cms", created lazily
 * on the first call to any accessor. Every public method first passes its context to initMmkv,
 * then makes a single encode or decode call. For every method except contains, that call is
 * repeated once if the first attempt throws. The mmkv field is the only state shared across calls.
 */
package com.talvinia.cms.sp

import android.content.Context
import com.tencent.mmkv.MMKV

object PPSharePreferenceHelper {
    const val spName = "cms_data_content_sp"
    var mmkv : MMKV? = null

    /**
     * Does work only while mmkv is null, so later calls return at once. If any Throwable occurs,
     * it repeats initialize and mmkvWithID once, and an exception from that second attempt reaches
     * the caller.
     */
    private fun initMmkv(context: Context){
        if(mmkv == null){
            try {
                MMKV.initialize(context);
                mmkv = MMKV.mmkvWithID("cms");
            } catch (e: Throwable) {
                //失败时再初始化一次
                MMKV.initialize(context);
                mmkv = MMKV.mmkvWithID("cms");
            }

        }
    }

    fun putString(context: Context, key: String, data: String) {
        initMmkv(context)
        try {
            // Safe calls here mean a null mmkv skips the write silently, whereas the other
            // accessors use !! and would throw instead.
            mmkv?.encode(key,data);
        } catch (e: Throwable) {
            mmkv?.encode(key,data);
        }
    }

    fun getString(context: Context, key: String, defaultValue: String? = ""): String {
        initMmkv(context)
        return try {
            mmkv!!.decodeString(key,defaultValue)
        } catch (e: Throwable) {
            mmkv!!.decodeString(key,defaultValue)
        }
    }

    fun putLong(context: Context, key: String, value: Long) {
        initMmkv(context)
        try {
            mmkv!!.encode(key,value);
        } catch (e: Throwable) {
            mmkv!!.encode(key,value);
        }
    }

    fun getLong(context: Context, key: String, defaultValue: Long = 0): Long {
        initMmkv(context)
        return try {
            mmkv!!.decodeLong(key,defaultValue)
        } catch (e: Throwable) {
            mmkv!!.decodeLong(key,defaultValue)
        }
    }

    fun putBoolean(context: Context, key: String, value: Boolean) {
        initMmkv(context)
        try {
            mmkv!!.encode(key,value);
        } catch (e: Throwable) {
            mmkv!!.encode(key,value);
        }
    }

    fun getBoolean(context: Context, key: String, defaultValue: Boolean = false): Boolean {
        initMmkv(context)
        return try {
            mmkv!!.decodeBool(key,defaultValue);
        } catch (e: Throwable) {
            mmkv!!.decodeBool(key,defaultValue);
        }
    }

    fun contains(context: Context, key : String): Boolean {
        initMmkv(context)
        // There is no retry here, so an exception from containsKey propagates to the caller.
        return mmkv!!.containsKey(key)
    }
}
