package com.elvodex.framework.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvodex.framework.utils.NetworkUtilKotlin;

/**
 * Connectivity broadcasts below API 21: each one refreshes the network state that the HTTP layer
 * checks before a request.
 */
public class NetworkStateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtilKotlin.INSTANCE.isNetworkConnected();
    }
}
