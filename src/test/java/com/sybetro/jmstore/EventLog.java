/*
 * Records, in arrival order, the key of each EventBusParams event posted on the default EventBus
 * between register() and unregister().
 */
package com.sybetro.jmstore;

import com.elvodex.middlemodule.eventbus.EventBusParams;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** The keys of the EventBus events the app posts while it is registered, in order. */
public class EventLog extends ArrayList<String> {

    @Subscribe
    public void onEvent(EventBusParams event) {
        add(event.key);
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        // Checks first, so it can be called when the log was never registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
