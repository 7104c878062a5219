/*
 * Mutable event holder that EventBusManager posts; its fields are public, and any subscriber can
 * reassign them.
 */
package com.elvodex.middlemodule.eventbus;

/**
 * EventBus接受的事件Model
 * 通过key来区分eventbus的事件类型
 */

public class EventBusParams {

    public String key;
    public Object object;

    /**
     * Stays null when the two-argument constructor is used.
     */
    public String extra;

    public EventBusParams(String key, Object obj) {
        this.key = key;
        this.object = obj;
    }

    public EventBusParams(String key, Object obj, String extra) {
        this.key = key;
        this.object = obj;
        this.extra = extra;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, e.g. key='null' inside the quotes.
        return "EventBusParams{" +
                "key='" + key + '\'' +
                ", object=" + object +
                ", extra='" + extra + '\'' +
                '}';
    }
}
