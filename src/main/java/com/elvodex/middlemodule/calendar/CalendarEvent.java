package com.elvodex.middlemodule.calendar;

/**
 * One event of the phone calendar, as CalendarProviderManager writes and reads it.
 */
public class CalendarEvent {

    /** Row id in CalendarContract.Events; 0 until the event is read from or written to it. */
    long id;
    final String title;
    final String description;
    final String eventLocation;
    final long start;
    final long end;
    /** Minutes before start at which the reminder fires (see AdvanceTime); negative: none. */
    final int advanceTime;
    /** RFC 5545 recurrence rule, or null for a single event. */
    final String rRule;

    public CalendarEvent(String title, String description, String eventLocation,
                         long start, long end, int advanceTime, String rRule) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
    }

    public long getId() {
        return id;
    }
}
