/*
 * A content provider that a test registers under the calendar authority. Any calendar query gets
 * one row, and event inserts are kept in a static list that the test reads.
 */
package com.cytevik.mpos.fitness;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

/** The device's calendar for a test: one visible calendar; the events the app inserts are kept. */
public class DeviceCalendar extends ContentProvider {
    /**
     * Static, so it outlives the provider instance and every test in the JVM; nothing here clears
     * it.
     */
    static final List<ContentValues> EVENTS = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (uri.getPath().startsWith(CalendarContract.Calendars.CONTENT_URI.getPath())) {
            // The row has two values, so the query's projection must name exactly two columns or
            // MatrixCursor rejects it.
            cursor.addRow(new Object[] {1, "Anna"});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (uri.getPath().startsWith(CalendarContract.Events.CONTENT_URI.getPath())) {
            EVENTS.add(values);
        }
        // The id is the event count after the add, so the first event gets 1; any other URI gets
        // the current count and is not recorded.
        return ContentUris.withAppendedId(uri, EVENTS.size());
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
