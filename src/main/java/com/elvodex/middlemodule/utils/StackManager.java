/*
 * Keeps one shared, ordered list of live activities in which the last entry is the top screen, and
 * every lookup and finish works on that list. All list access is synchronized on the single
 * instance, so the unsynchronized aliases still read a consistent view through getTopActivity or
 * getPreviousPage. Finishing methods take an activity out of the list before calling finish, so a
 * later removeActivity for the same activity finds nothing and changes nothing. Several public
 * methods are plain aliases of one another and share one behaviour.
 */
package com.elvodex.middlemodule.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stack of open screens: every activity adds itself when created and removes itself when
 * destroyed; the top is the one in front. Screens are found, finished and named through it, for
 * back handling, navigation and page tracking.
 */
public class StackManager {
    /**
     * Created eagerly; the constructor is private, so every caller shares this one list.
     */
    private static final StackManager INSTANCE = new StackManager();
    /**
     * Oldest screen first, top screen last. Entries are strong references that stay until
     * removeActivity or a finishing method takes them out.
     */
    private final List<Activity> activities = new ArrayList<>();

    private StackManager() {
    }

    public static StackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Removing first keeps each activity in the list once and moves a re-added one to the top:
        // with [A, B], adding A gives [B, A].
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The screen in front, or null when none is open. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity topActivity() {
        return getTopActivity();
    }

    public Activity currentActivity() {
        return getTopActivity();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T getCurrentActivity() {
        // Unchecked cast: if T does not match the top activity, the ClassCastException surfaces at
        // the caller's assignment; null passes through.
        return (T) getTopActivity();
    }

    /** The screen below the one in front, or null. */
    public synchronized Activity getPreviousPage() {
        return activities.size() < 2 ? null : activities.get(activities.size() - 2);
    }

    public Activity previousActivity() {
        return getPreviousPage();
    }

    public Activity getCurrentPage() {
        return getTopActivity();
    }

    /** The app context, from the screen in front. */
    public Context getContext() {
        Activity top = getTopActivity();
        return top == null ? null : top.getApplicationContext();
    }

    /** The name a screen is tracked under: its class's simple name; a name given stays as it is. */
    public String getActivityName(Object page) {
        // An activity gives its class's simple name, so two instances of one class share a name;
        // any other object gives its toString, and null gives an empty string.
        if (page instanceof Activity) return page.getClass().getSimpleName();
        return page == null ? "" : page.toString();
    }

    public String activityName(Object page) {
        return getActivityName(page);
    }

    public String getPageName(Object page) {
        return getActivityName(page);
    }

    public String getTopActivityName() {
        return getActivityName(getTopActivity());
    }

    public synchronized boolean hasActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Exact class match: an instance of a subclass of cls does not count.
            if (activity.getClass() == cls) return true;
        }
        return false;
    }

    /** Back from the screen in front: it is finished and leaves the stack. */
    public void handleBackPressed() {
        popActivity();
    }

    public synchronized void popActivity() {
        Activity top = getTopActivity();
        if (top != null) {
            // Taken out before finish, so a removeActivity during teardown finds nothing left to
            // remove.
            activities.remove(top);
            top.finish();
        }
    }

    /** Takes the screen in front off the stack without finishing it. */
    public synchronized void removeTop() {
        // The removed activity keeps running; only the bookkeeping changes.
        if (!activities.isEmpty()) activities.remove(activities.size() - 1);
    }

    public void finishCurrentActivity() {
        popActivity();
    }

    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /** Finishes every open screen of this class. */
    public synchronized void finishActivity(Class<?> cls) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity.getClass() == cls) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // scanning.
                it.remove();
                activity.finish();
            }
        }
    }

    public void finishActivityClass(Class<?> cls) {
        finishActivity(cls);
    }

    public void finishActivityByClass(Class<?> cls) {
        finishActivity(cls);
    }

    /** Leaves the flow that this screen opened: it and every screen opened above it finish. */
    public synchronized void exitCurrentOpenUI(Class<?> cls) {
        // The search runs from the bottom, so the oldest instance of cls marks the start of the
        // flow.
        int from = -1;
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getClass() == cls) {
                from = i;
                break;
            }
        }
        if (from < 0) return;
        // Finishes from the top down to and including index from: with [A, B, C, D] and cls B, D,
        // C and B finish and [A] remains. A class not in the list changes nothing.
        while (activities.size() > from) {
            activities.remove(activities.size() - 1).finish();
        }
    }

    /** Closes the app: every open screen finishes. */
    public synchronized void exitApp(Activity caller) {
        while (!activities.isEmpty()) {
            activities.remove(activities.size() - 1).finish();
        }
        // The caller may already be out of the list, so it is finished here too unless it is
        // already finishing.
        if (caller != null && !caller.isFinishing()) caller.finish();
    }
}
