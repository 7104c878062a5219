package com.elvodex.middlemodule.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Reads and writes the app's own local calendar through CalendarContract. Needs READ_CALENDAR and
 * WRITE_CALENDAR.
 */
public class CalendarProviderManager {

    private CalendarProviderManager() {
    }

    /**
     * Id of the app's local calendar, created on first use; -1 when the provider refuses it.
     */
    public static long obtainCalendarAccountId(Context context) {
        long id = queryCalendarId(context);
        return id >= 0 ? id : createCalendarAccount(context);
    }

    private static long queryCalendarId(Context context) {
        String selection = CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND "
                + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?";
        String[] args = {accountName(context), CalendarContract.ACCOUNT_TYPE_LOCAL};
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }

    private static long createCalendarAccount(Context context) {
        String name = accountName(context);
        String displayName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, name);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, name);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, name);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // A calendar can only be created by a sync adapter of its account.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, name)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        return result == null ? -1 : ContentUris.parseId(result);
    }

    private static String accountName(Context context) {
        return context.getPackageName();
    }

    /**
     * The events of calendar calendarId keyed by start time; events read back carry no reminder
     * (advanceTime -1).
     */
    public static Map<Long, CalendarEvent> queryAccountEvents(Context context, long calendarId) {
        Map<Long, CalendarEvent> events = new HashMap<>();
        if (calendarId < 0) {
            return events;
        }
        String[] projection = {
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.RRULE
        };
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection,
                CalendarContract.Events.CALENDAR_ID + " = ?", new String[]{String.valueOf(calendarId)}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                CalendarEvent event = new CalendarEvent(cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getLong(4), cursor.getLong(5), -1, cursor.getString(6));
                event.id = cursor.getLong(0);
                events.put(event.start, event);
            }
        }
        return events;
    }

    /**
     * Adds event to the app's calendar with a reminder advanceTime minutes before its start (none
     * when negative). Returns the new event id, or -1.
     */
    public static long addCalendarEvent(Context context, CalendarEvent event) {
        long calendarId = obtainCalendarAccountId(context);
        if (calendarId < 0 || event == null) {
            return -1;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, event.title);
        values.put(CalendarContract.Events.DESCRIPTION, event.description);
        values.put(CalendarContract.Events.EVENT_LOCATION, event.eventLocation);
        values.put(CalendarContract.Events.DTSTART, event.start);
        if (event.rRule == null) {
            values.put(CalendarContract.Events.DTEND, event.end);
        } else {
            // A repeating event takes a duration instead of an end.
            values.put(CalendarContract.Events.RRULE, event.rRule);
            values.put(CalendarContract.Events.DURATION, "P" + Math.max(0, (event.end - event.start) / 1000) + "S");
        }
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.HAS_ALARM, event.advanceTime >= 0 ? 1 : 0);
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
        if (eventUri == null) {
            return -1;
        }
        long eventId = ContentUris.parseId(eventUri);
        event.id = eventId;
        if (event.advanceTime >= 0) {
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
            reminder.put(CalendarContract.Reminders.MINUTES, event.advanceTime);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        }
        return eventId;
    }

    /**
     * Deletes the event with this id, its reminders with it. Returns the rows deleted.
     */
    public static int deleteCalendarEvent(Context context, long eventId) {
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        return context.getContentResolver().delete(uri, null, null);
    }
}
