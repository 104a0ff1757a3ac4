/*
 * Keeps one helper for instabug.db per process, created on the first getInstance call from the
 * SDK's application context. Its create and upgrade callbacks make the features_flags and
 * session_incident tables. Callers pass lists of IBGWhereArg, which toArgs turns into the plain
 * string arrays SQLiteDatabase binds. Deletes and statements go to the writable database and
 * queries to the readable one.
 */
package com.instabug.library.internal.storage.cache.dbv2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.instabug.library.Instabug;

import java.util.List;

/**
 * The core SDK's database (instabug.db), opened on the application context of the started SDK.
 */
public final class IBGDbManager {
    private static final String DATABASE_NAME = "instabug.db";
    /**
     * Upgrading from version 1 only reruns onCreate, which adds any missing table but never
     * changes one that already exists.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String CREATE_FEATURES_FLAGS = "CREATE TABLE IF NOT EXISTS features_flags ("
            + "features_flags_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "features_flags_key TEXT NOT NULL, "
            + "features_flags_value TEXT)";
    /** The v3 sessions linked to the crash products' incidents (com.instabug.commons.session.SessionLinker). */
    private static final String CREATE_SESSION_INCIDENT = "CREATE TABLE IF NOT EXISTS session_incident ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "session_id TEXT NOT NULL, "
            + "incident_id TEXT, "
            + "incident_type TEXT NOT NULL, "
            + "validation_status INTEGER NOT NULL DEFAULT 0)";
    /**
     * Being volatile lets the double-checked locking in getInstance hand other threads a fully
     * built instance.
     */
    private static volatile IBGDbManager instance;

    private final SQLiteOpenHelper helper;

    private IBGDbManager(Context context) {
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(CREATE_FEATURES_FLAGS);
                db.execSQL(CREATE_SESSION_INCIDENT);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onCreate(db);
            }
        };
    }

    /** Throws IllegalStateException while the SDK has no application context. */
    public static IBGDbManager getInstance() {
        // The unlocked check skips the lock once an instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (IBGDbManager.class) {
                if (instance == null) {
                    Context context = Instabug.getApplicationContext();
                    // This throws before anything is assigned, so instance stays null and a later
                    // call can try again once the context is set.
                    if (context == null) {
                        throw new IllegalStateException("The SDK database needs the application context");
                    }
                    instance = new IBGDbManager(context);
                }
            }
        }
        return instance;
    }

    public void execSQL(String sql, Object[] bindArgs) {
        helper.getWritableDatabase().execSQL(sql, bindArgs);
    }

    /** The number of rows deleted. */
    public int delete(String table, String whereClause, List<IBGWhereArg> whereArgs) {
        return helper.getWritableDatabase().delete(table, whereClause, toArgs(whereArgs));
    }

    public IBGCursor query(String table, String[] columns, String selection, List<IBGWhereArg> selectionArgs,
                           String groupBy, String having, String orderBy, String limit) {
        // The caller owns the returned IBGCursor and must close it. limit is SQL text such as
        // "10", or null for no limit.
        return new IBGCursor(helper.getReadableDatabase()
                .query(table, columns, selection, toArgs(selectionArgs), groupBy, having, orderBy, limit));
    }

    private static String[] toArgs(List<IBGWhereArg> whereArgs) {
        // A null list becomes null, meaning no values are bound; an empty list gives an empty
        // array.
        if (whereArgs == null) {
            return null;
        }
        String[] args = new String[whereArgs.size()];
        for (int i = 0; i < args.length; i++) {
            // For example, values "5" and "0" give the array {"5", "0"}, bound to the placeholders
            // in that order.
            args[i] = whereArgs.get(i).getValue();
        }
        return args;
    }
}
