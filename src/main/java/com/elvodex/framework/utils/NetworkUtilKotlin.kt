package com.elvodex.framework.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * The network state the HTTP layer checks before each request. From API 21 a network callback
 * keeps it current; isNetworkConnected also reads it afresh.
 */
object NetworkUtilKotlin {
    @Volatile
    var connected = true
        private set

    fun registerNetworkCallback() {
        val manager = ContextUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connected = true
            }

            override fun onLost(network: Network) {
                connected = false
            }
        })
    }

    fun isNetworkConnected(): Boolean {
        val manager = ContextUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connected = manager.activeNetworkInfo?.isConnected == true
        return connected
    }
}
