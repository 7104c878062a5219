/*
 * Turns system broadcasts into NotificationCenter posts. A connectivity change posts
 * NETWORK_CHANGE with the code from CMSObserverUtil.getNetworkType, and media mount or unmount
 * posts its own name. Media checking, bad removal and eject, which registerObserve also subscribes
 * to, match no branch and are dropped.
 */
package com.talvinia.cms.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class CMSObserverReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        when(intent.action){

            ConnectivityManager.CONNECTIVITY_ACTION -> {
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.NETWORK_CHANGE, CMSObserverUtil.getNetworkType(context))
            }
            Intent.ACTION_MEDIA_MOUNTED -> {
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.MEDIA_MOUNTED)
            }
            Intent.ACTION_MEDIA_UNMOUNTED -> {
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.MEDIA_UNMOUNTED)
            }
        }
    }

}
