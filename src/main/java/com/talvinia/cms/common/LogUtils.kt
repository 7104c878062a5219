/*
 * Wraps android.util.Log in a singleton: init sets the one flag that d and w read on each call,
 * while e and printError never check it.
 */
package com.talvinia.cms.common

import android.util.Log

/**
 * The SDK's logger. Debug and warning lines go out only while logging is enabled (the config's
 * enableLog); errors always go out.
 */
object LogUtils {

    /**
     * True by default, so d and w print until init(false) runs.
     */
    private var enabled = true

    fun init(enabled: Boolean) {
        this.enabled = enabled
    }

    fun d(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    fun w(tag: String, msg: String) {
        if (enabled) Log.w(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun printError(throwable: Throwable) {
        Log.e("cms_sdk", throwable.toString(), throwable)
    }
}
