/*
 * Reads the events table by name through a hand-built Room query. Each row's name, count, first
 * and last use and raw timestamps JSON are copied into a UserEvent. Names with no row are absent
 * from the list, which comes in whatever order the database returns.
 */
package internal;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o.UserEvent;

/**
 * The user database's EventDao, bound to the database that made it.
 */
public final class EventDao_Impl implements EventDao {
    public final RoomDatabase database;

    public EventDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<UserEvent> getEvents(List<String> eventNames) {
        // One bound "?" per name: two names give "IN (?,?)".
        String sql = "SELECT * FROM events WHERE eventName IN (" + String.join(",", Collections.nCopies(eventNames.size(), "?")) + ")";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, eventNames.size());
        for (int i = 0; i < eventNames.size(); i++) {
            statement.bindString(i + 1, eventNames.get(i));
        }
        Cursor cursor = DBUtil.query(database, statement, false, null);
        // The cursor and the pooled statement are released in finally, also when a column lookup
        // throws.
        try {
            List<UserEvent> events = new ArrayList<>();
            while (cursor.moveToNext()) {
                UserEvent event = new UserEvent();
                event.key = cursor.getString(cursor.getColumnIndexOrThrow("eventName"));
                event.count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
                event.firstUsed = cursor.getLong(cursor.getColumnIndexOrThrow("first_used"));
                event.lastUsed = cursor.getLong(cursor.getColumnIndexOrThrow("last_used"));
                // The timestamps stay as the stored JSON text; nothing here parses them.
                event.timestampsJson = cursor.getString(cursor.getColumnIndexOrThrow("timestamps"));
                events.add(event);
            }
            return events;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
