/*
 * Exposes a local SQLite database as a content provider: onCreate opens it once into a static
 * field, and query, insert, update and delete route each URI through the static matcher to one of
 * two tables. Each call branches on whether the handle is an SQLiteDatabase. For a non-null handle
 * that check passes, so the work goes through the SQLiteInstrumentation wrapper. Every write
 * notifies observers of the requested URI afterwards, whether or not the URI matched.
 */
package com.cytevik.mpos.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * Serves two tables under authority com.cytevik.mpos.provider. Path appointment maps to
 * TABLE_APPOINTMENT as match code 0, and category maps to TABLE_CATEGORY as code 1.
 */
public class DbProvider extends ContentProvider {
    private static final String DATABASE_NAME = "zenotimpos.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on databases created under an earlier
     * value.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * These are the URI path segments. The SQL tables are the separate TABLE_ literals used in
     * each method.
     */
    public static final String appointment = "appointment";
    public static final String category = "category";

    /**
     * Filled once at class load. The paths have no id wildcard, so a URI such as appointment/5
     * gets NO_MATCH (-1) and falls to the default branches.
     */
    static UriMatcher uriMatcher;
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.cytevik.mpos.provider", appointment, 0);
        uriMatcher.addURI("com.cytevik.mpos.provider", category, 1);
    }

    /**
     * Static, so every instance of the provider shares it, and the last onCreate to run decides
     * which handle is used.
     */
    private static SQLiteDatabase mposDb;

    @Override
    public boolean onCreate() {
        // On first use getWritableDatabase creates the file and runs MposDbOpenHelper.onCreate to
        // build both tables. The null check then decides the success reported to the system.
        mposDb = new MposDbOpenHelper(getContext(), DATABASE_NAME, null, DATABASE_VERSION).getWritableDatabase();
        if (mposDb == null) {
            return false;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Stays null for an unmatched URI, so the caller gets a null cursor rather than an
        // exception.
        Cursor cursor = null;

        switch (uriMatcher.match(uri)) {
        case 0:
            // Declared as SQLiteDatabase, so any non-null value fails this negation and the
            // instrumented call below runs.
            if (!(mposDb instanceof SQLiteDatabase)) {
                cursor = mposDb.query("TABLE_APPOINTMENT", projection, selection, selectionArgs, null, null, sortOrder);
            } else {
                cursor = SQLiteInstrumentation.query(mposDb, "TABLE_APPOINTMENT", projection, selection,
                        selectionArgs, null, null, sortOrder);
            }
            break;
        case 1:
            if (!(mposDb instanceof SQLiteDatabase)) {
                cursor = mposDb.query("TABLE_CATEGORY", projection, selection, selectionArgs, null, null, sortOrder);
            } else {
                cursor = SQLiteInstrumentation.query(mposDb, "TABLE_CATEGORY", projection, selection,
                        selectionArgs, null, null, sortOrder);
            }
            break;

        default:
            break;
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {

        // No MIME type is reported for either path.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        int match = uriMatcher.match(uri);
        // Stays -1 for an unmatched URI, and SQLiteDatabase.insert also returns -1 on failure. In
        // both cases the returned URI ends in /-1, for example appointment/-1.
        long r = -1;
        switch (match) {
        case 0:
            if (!(mposDb instanceof SQLiteDatabase)) {
                r = mposDb.insert("TABLE_APPOINTMENT", null, values);
            } else {
                r = SQLiteInstrumentation.insert(mposDb, "TABLE_APPOINTMENT", null, values);
            }
            break;
        case 1:
            if (!(mposDb instanceof SQLiteDatabase)) {
                r = mposDb.insert("TABLE_CATEGORY", null, values);
            } else {
                r = SQLiteInstrumentation.insert(mposDb, "TABLE_CATEGORY", null, values);
            }
            break;

        default:
            break;
        }

        // Observers are told of a change even when no row was inserted.
        getContext().getContentResolver().notifyChange(uri, null);

        // Append the inserted row id to the original URI and return it.
        return ContentUris.withAppendedId(uri, r);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        // Holds the number of deleted rows, and stays 0 for an unmatched URI.
        int r = 0;

        switch (match) {
        case 0:
            if (!(mposDb instanceof SQLiteDatabase)) {
                r = mposDb.delete("TABLE_APPOINTMENT", selection, selectionArgs);
            } else {
                r = SQLiteInstrumentation.delete(mposDb, "TABLE_APPOINTMENT", selection, selectionArgs);
            }
            break;
        case 1:
            if (!(mposDb instanceof SQLiteDatabase)) {
                r = mposDb.delete("TABLE_CATEGORY", selection, selectionArgs);
            } else {
                r = SQLiteInstrumentation.delete(mposDb, "TABLE_CATEGORY", selection, selectionArgs);
            }
            break;
        default:
            break;
        }
        // Observers are notified even when r is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return r;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        // Holds the number of updated rows, and stays 0 for an unmatched URI. Observers are
        // notified below either way.
        int u = 0;
        switch (match) {
        case 0:
            if (!(mposDb instanceof SQLiteDatabase)) {
                u = mposDb.update("TABLE_APPOINTMENT", values, selection, selectionArgs);
            } else {
                u = SQLiteInstrumentation.update(mposDb, "TABLE_APPOINTMENT", values, selection,
                        selectionArgs);
            }
            break;
        case 1:
            if (!(mposDb instanceof SQLiteDatabase)) {
                u = mposDb.update("TABLE_CATEGORY", values, selection, selectionArgs);
            } else {
                u = SQLiteInstrumentation.update(mposDb, "TABLE_CATEGORY", values, selection,
                        selectionArgs);
            }
            break;
        default:
            break;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return u;
    }

    /**
     * A non-static inner class, so it keeps a reference to the provider that created it.
     */
    private class MposDbOpenHelper extends SQLiteOpenHelper {
        public MposDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Creates the appointment table first, then the category table, both from statements
            // kept in DbHelper.
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(DbHelper.CREATE_TABLE_APPOINTMENT);
            } else {
                SQLiteInstrumentation.execSQL(db, DbHelper.CREATE_TABLE_APPOINTMENT);
            }
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(DbHelper.CREATE_TABLE_CATEGORY);
            } else {
                SQLiteInstrumentation.execSQL(db, DbHelper.CREATE_TABLE_CATEGORY);
            }

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }

}
