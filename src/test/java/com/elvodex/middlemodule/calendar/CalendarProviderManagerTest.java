/*
 * Exercises CalendarProviderManager's add, account lookup, query and delete calls against a
 * SQLite-backed ContentProvider registered under the "com.android.calendar" authority, so every
 * row the manager writes can be checked directly in the provider's database. The provider maps a
 * URI's first path segment to a table name, so calendars, events and reminders URIs land in the
 * matching tables. The single test runs the calls in order: the event is added before the account
 * id is read back, and it is found by its start time before being deleted.
 */
package com.elvodex.middlemodule.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarProviderManagerTest {

    /** The phone's calendar provider, which Robolectric lacks: the rows the manager reads and writes, in SQLite. */
    public static class CalendarStore extends ContentProvider {
        /**
         * Kept open for the test's whole run; the test counts rows in it with DatabaseUtils to see
         * what the manager wrote.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens an in-memory database, so every provider instance
            // starts empty and nothing outlives the test.
            db = SQLiteDatabase.create(null);
            // Columns other than ids and times are untyped, so SQLite stores whatever value the
            // manager puts in; an insert naming a column not listed here makes db.insert return
            // -1.
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, name, account_name, account_type, calendar_displayName,"
                    + " visible, calendar_color, calendar_access_level, sync_events, calendar_timezone, ownerAccount, canOrganizerRespond)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title, description, eventLocation,"
                    + " dtstart INTEGER, dtend INTEGER, rrule, duration, eventTimezone, hasAlarm)");
            db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = db.insert(uri.getPathSegments().get(0), null, values);
            // Query parameters are dropped before the new id is appended, so an insert into
            // events?x=y that makes row 5 answers events/5; a failed insert (-1) answers null.
            return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Selection and arguments are ignored, so only a delete by event URI is served; the
            // count returned covers event rows only.
            String[] id = {uri.getLastPathSegment()}; // events/ID, its reminders with it
            db.delete("reminders", "event_id = ?", id);
            return db.delete("events", "_id = ?", id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows changed.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Test
    public void aRepaymentEventIsAddedWithItsReminderFoundByStartAndRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        // Registering under this authority is what routes the manager's ContentResolver calls into
        // this database.
        CalendarStore store = Robolectric.setupContentProvider(CalendarStore.class, "com.android.calendar");
        long start = 1_767_225_600_000L;
        // End is start plus 3,600,000 ms, one hour, which the query below must hand back
        // unchanged.
        CalendarEvent event = new CalendarEvent("还款提醒", "本期应还 100.00 元", "示例商城", start, start + 3_600_000L, 0, null);
        long id = CalendarProviderManager.addCalendarEvent(app, event);
        assertTrue(id > 0);
        // Exactly one reminder row must point at the new event, with minutes 0.
        assertEquals(1, DatabaseUtils.queryNumEntries(store.db, "reminders", "event_id = ? AND minutes = 0", new String[]{"" + id}));

        // Asked after the add, this must find the calendar the add created rather than make a
        // second one, as the row count checks.
        long calendarId = CalendarProviderManager.obtainCalendarAccountId(app);
        assertEquals(1, DatabaseUtils.queryNumEntries(store.db, "calendars")); // the app's calendar is made once
        Map<Long, CalendarEvent> events = CalendarProviderManager.queryAccountEvents(app, calendarId);
        // Results are keyed by start time in ms, so the event is looked up by its start.
        CalendarEvent found = events.get(start);
        assertEquals(id, found.getId());
        assertEquals("还款提醒", found.title);
        assertEquals(start + 3_600_000L, found.end);

        assertEquals(1, CalendarProviderManager.deleteCalendarEvent(app, id));
        // After the delete, neither the event nor its reminder row remains.
        assertTrue(CalendarProviderManager.queryAccountEvents(app, calendarId).isEmpty());
        assertEquals(0, DatabaseUtils.queryNumEntries(store.db, "reminders"));
    }
}
