package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Getui push SDK's service (not served). The real one keeps the push channel
 * open; the stand-in has no channel (messages come through PushManager.deliver), so the service
 * the app declares only runs and binds to nothing.
 */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
