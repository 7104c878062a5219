/*
 * Static helpers that wrap a key, an optional payload and an optional extra string in an
 * EventBusParams and post it on the default EventBus, where subscribers tell events apart by key.
 * postSticky also keeps the latest such event for subscribers that register later.
 */
package com.elvodex.middlemodule.eventbus;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

public class EventBusManager {

    public static void sendEvent(@NonNull String key) {
        // The payload is null here, so subscribers to such keys must check object before using it.
        EventBus.getDefault().post(new EventBusParams(key, null));
    }

    public static void sendEvent(@NonNull String key, @NonNull Object object) {
        EventBus.getDefault().post(new EventBusParams(key, object));
    }

    public static void sendEvent(@NonNull String key, @NonNull Object object, @NonNull String extra) {
        EventBus.getDefault().post(new EventBusParams(key, object, extra));
    }

    public static void postSticky(@NonNull String key, @NonNull Object object) {
        EventBus.getDefault().postSticky(new EventBusParams(key, object));
    }

}
