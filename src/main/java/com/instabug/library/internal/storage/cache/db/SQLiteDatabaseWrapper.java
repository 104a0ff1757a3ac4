/*
 * Passes every call straight to the one SQLiteDatabase it was built with, using the same
 * arguments. Results and exceptions come back exactly as the platform gives them.
 */
package com.instabug.library.internal.storage.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The SDK database as its stores use it: the few SQLite calls they make, on one open database.
 */
public final class SQLiteDatabaseWrapper {
    private final SQLiteDatabase database;

    public SQLiteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns the new row's id, or -1 when the insert fails.
     */
    public long insert(String table, String nullColumnHack, ContentValues values) {
        return database.insert(table, nullColumnHack, values);
    }

    /**
     * Returns the number of rows changed; a null whereClause updates every row.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    /**
     * Returns the number of rows removed; a null whereClause deletes every row.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    /**
     * For statements that return no rows; the overload below binds bindArgs to the ? placeholders
     * in order.
     */
    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }
}
