/*
 * Runs the `widget_data` SQL for the DAO against the Room database passed at construction. Deletes
 * and inserts go straight to the writable database, and inserts are grouped in one transaction.
 * The two reads bind their keys into pooled RoomSQLiteQuery statements and copy the three columns
 * of each row into a new Thumbnail. They close the cursor and release the statement in finally.
 */
package internal;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import o.Thumbnail;

/**
 * The user database's WidgetDataDao, bound to the database that made it.
 */
public final class WidgetDataDao_Impl implements WidgetDataDao {
    public final RoomDatabase database;

    public WidgetDataDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void deleteAll() {
        // One statement with no explicit transaction removes every row.
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM widget_data");
    }

    @Override
    public void insertAll(Thumbnail... thumbnails) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // The rows commit together. If an insert throws, endTransaction runs without
        // setTransactionSuccessful, and the inserts already made are rolled back.
        db.beginTransaction();
        try {
            for (Thumbnail thumbnail : thumbnails) {
                // A row that conflicts with a stored one on a unique key replaces it instead of
                // failing the batch.
                db.execSQL("INSERT OR REPLACE INTO widget_data (clientElementId, widgetData, lastUpdated) VALUES (?, ?, ?)",
                        new Object[]{thumbnail.key, thumbnail.json, thumbnail.timestamp});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Thumbnail get(String key) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM widget_data WHERE clientElementId = ?", 1);
        statement.bindString(1, key);
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // When no row matches, the method returns null rather than throwing.
            if (!cursor.moveToFirst()) {
                return null;
            }
            Thumbnail thumbnail = new Thumbnail();
            // Columns are looked up by name, so a missing column throws IllegalArgumentException.
            thumbnail.key = cursor.getString(cursor.getColumnIndexOrThrow("clientElementId"));
            thumbnail.json = cursor.getString(cursor.getColumnIndexOrThrow("widgetData"));
            thumbnail.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("lastUpdated"));
            return thumbnail;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public java.util.List<Thumbnail> getAll(java.util.List<String> keys) {
        java.util.List<Thumbnail> thumbnails = new java.util.ArrayList<>();
        // An empty key list returns an empty list without querying.
        if (keys.isEmpty()) {
            return thumbnails;
        }
        // One placeholder is made per key: three keys give "IN (?,?,?)", bound below at indexes 1
        // to 3.
        String sql = "SELECT * FROM widget_data WHERE clientElementId IN ("
                + String.join(",", java.util.Collections.nCopies(keys.size(), "?")) + ")";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, keys.size());
        for (int i = 0; i < keys.size(); i++) {
            statement.bindString(i + 1, keys.get(i));
        }
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Rows come in the order SQLite returns them, not the order of the keys. A key with no
            // row adds nothing, and a key given twice still matches its row once.
            while (cursor.moveToNext()) {
                Thumbnail thumbnail = new Thumbnail();
                thumbnail.key = cursor.getString(cursor.getColumnIndexOrThrow("clientElementId"));
                thumbnail.json = cursor.getString(cursor.getColumnIndexOrThrow("widgetData"));
                thumbnail.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("lastUpdated"));
                thumbnails.add(thumbnail);
            }
        } finally {
            cursor.close();
            // This returns the statement to Room's pool, so it must not be used afterwards.
            statement.release();
        }
        return thumbnails;
    }
}
