/*
 * Runs one SQL query over stored_events for a list of event names and maps each row to a
 * StoredEvent with its name, properties JSON and timestamp.
 */
package internal;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o.StoredEvent;

/**
 * The user database's StoredEventDao, bound to the database that made it.
 */
public final class StoredEventDao_Impl implements StoredEventDao {
    public final RoomDatabase database;

    public StoredEventDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<StoredEvent> getStoredEvents(List<?> eventNames) {
        List<StoredEvent> events = new ArrayList<>();
        // An empty name list returns an empty list without touching the database.
        if (eventNames.isEmpty()) {
            return events;
        }
        // One placeholder per name, so three names give IN (?,?,?); rows with equal timestamps are
        // ordered by eventId.
        String sql = "SELECT * FROM stored_events WHERE eventName IN ("
                + String.join(",", Collections.nCopies(eventNames.size(), "?")) + ") ORDER BY timestamp, eventId";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, eventNames.size());
        for (int i = 0; i < eventNames.size(); i++) {
            // Placeholders are numbered from 1, so name i binds at i+1; each element is bound as
            // its String.valueOf text.
            statement.bindString(i + 1, String.valueOf(eventNames.get(i)));
        }
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            while (cursor.moveToNext()) {
                StoredEvent event = new StoredEvent();
                event.key = cursor.getString(cursor.getColumnIndexOrThrow("eventName"));
                event.json = cursor.getString(cursor.getColumnIndexOrThrow("eventProperties"));
                event.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                events.add(event);
            }
        } finally {
            // Closing and releasing sit in finally so they happen even when a column lookup
            // throws.
            cursor.close();
            statement.release();
        }
        return events;
    }
}
