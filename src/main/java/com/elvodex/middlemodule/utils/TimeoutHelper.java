/*
 * Turns two epoch-millisecond times into local Calendar fields and compares them, using the
 * default time zone that Calendar.getInstance picks.
 */
package com.elvodex.middlemodule.utils;

import java.util.Calendar;

/**
 * Calendar comparisons of two millisecond times in the phone's time zone.
 */
public class TimeoutHelper {

    private TimeoutHelper() {
    }

    /**
     * True when both times fall on the same calendar date.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // The year is checked too, because the same day number in two different years is not the
        // same day.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when both times fall in the same week, a week running from Monday 00:00 to the next
     * Monday 00:00.
     */
    public static boolean isSameWeek(long time1, long time2) {
        return startOfWeek(time1) == startOfWeek(time2);
    }

    private static long startOfWeek(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Maps DAY_OF_WEEK (Sunday 1 to Saturday 7) to days since Monday: Monday 2 gives 0,
        // Saturday 7 gives 5, Sunday 1 gives 6, so a Sunday belongs to the week that began six
        // days earlier.
        int daysFromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Calendar.add carries the subtraction across month and year boundaries.
        c.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
        return c.getTimeInMillis();
    }
}
