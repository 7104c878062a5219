package com.talvinia.cms.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotificationCenter {
    public static final int NETWORK_CHANGE;
    public static final int MEDIA_MOUNTED;
    public static final int MEDIA_UNMOUNTED;
    private static volatile NotificationCenter instance;
    private static int totalEvents;
    // Observers added or removed while a broadcast is running are applied once it ends
    private final HashMap<Integer, Object> addAfterBroadcast = new HashMap();
    private int broadcasting = 0;
    private final HashMap<Integer, ArrayList<Object>> observers = new HashMap();
    private final HashMap<Integer, Object> removeAfterBroadcast = new HashMap();

    static {
        // Ids start at 1: NETWORK_CHANGE is 1, MEDIA_MOUNTED 2, MEDIA_UNMOUNTED 3.
        totalEvents = 1;
        NETWORK_CHANGE = totalEvents++;
        MEDIA_MOUNTED = totalEvents++;
        MEDIA_UNMOUNTED = totalEvents++;
        instance = null;
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static NotificationCenter getInstance() {
        NotificationCenter localInstance = instance;
        if (localInstance == null) {
            synchronized (NotificationCenter.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new NotificationCenter();
                }
            }
        }

        return localInstance;
    }

    public void postNotificationName(int id, Object... args) {
        synchronized (this.observers) {
            // A counter rather than a flag, so a delegate that posts from its callback keeps
            // deferral on until the outermost broadcast ends; the lock is reentrant for that
            // thread.
            ++this.broadcasting;
            try {
                ArrayList<Object> objects = this.observers.get(id);
                if (objects != null) {
                    for (Object item : objects) {
                        ((NotificationCenterDelegate) item).didReceivedNotification(id, args);
                    }
                }
            } finally {
                --this.broadcasting;
            }
            if (this.broadcasting == 0) {
                // Removals run before additions, so an observer removed and re-added during one
                // broadcast ends up registered.
                if (!this.removeAfterBroadcast.isEmpty()) {
                    for (Map.Entry<Integer, Object> entry : this.removeAfterBroadcast.entrySet()) {
                        for (Object item : (ArrayList<Object>) entry.getValue()) {
                            this.removeObserver(item, entry.getKey());
                        }
                    }

                    this.removeAfterBroadcast.clear();
                }

                if (!this.addAfterBroadcast.isEmpty()) {
                    for (Map.Entry<Integer, Object> entry : this.addAfterBroadcast.entrySet()) {
                        for (Object item : (ArrayList<Object>) entry.getValue()) {
                            this.addObserver(item, entry.getKey());
                        }
                    }

                    this.addAfterBroadcast.clear();
                }
            }

        }
    }

    public void addObserver(Object observer, int id) {
        synchronized (this.observers) {
            if (this.broadcasting != 0) {
                // Pending changes keep a list of observers per id, so every deferred add or remove
                // for the same id is applied.
                defer(this.addAfterBroadcast, id, observer);
            } else {
                ArrayList<Object> objects = this.observers.get(id);
                if (objects == null) {
                    this.observers.put(id, objects = new ArrayList<>());
                }

                // An observer is added at most once per id.
                if (objects.contains(observer)) {
                    return;
                }

                objects.add(observer);
            }

        }
    }

    public void removeObserver(Object observer, int id) {
        synchronized (this.observers) {
            if (this.broadcasting != 0) {
                defer(this.removeAfterBroadcast, id, observer);
            } else {
                ArrayList<Object> objects = this.observers.get(id);
                if (objects != null) {
                    objects.remove(observer);
                    if (objects.size() == 0) {
                        this.observers.remove(id);
                    }
                }

            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void defer(HashMap<Integer, Object> pending, int id, Object observer) {
        ArrayList<Object> list = (ArrayList<Object>) pending.get(id);
        if (list == null) {
            pending.put(id, list = new ArrayList<>());
        }
        list.add(observer);
    }

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, Object... args);
    }
}
