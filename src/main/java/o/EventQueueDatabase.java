/*
 * Opens plotline_events.db at schema version 1 and creates the events table with an autoincrement
 * id. The helper owns one DAO that runs every statement against this helper's readable or writable
 * database. The DAO reads rows back oldest first by id and deletes them by the ids a reader saw,
 * so rows inserted after a read stay queued.
 */
package o;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The SQLite file that holds the event queue's rows until they are sent.
 */
public class EventQueueDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "events";
    /**
     * Because the DAO is an inner class, it reaches this helper's databases; eventDao returns this
     * same instance on every call.
     */
    private final EventDao eventDao = new SqlEventDao();

    public EventQueueDatabase(Context context) {
        super(context, "plotline_events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, eventName TEXT,"
                + " properties TEXT, timestamp INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public EventDao eventDao() {
        return eventDao;
    }

    private final class SqlEventDao implements EventDao {
        @Override
        public List<EventEntity> getEvents(int limit) {
            List<EventEntity> events = new ArrayList<>();
            // Sorts by id ascending with the limit passed as text; a limit of 50 returns the 50
            // lowest ids. Try-with-resources closes the cursor even when reading throws.
            try (Cursor cursor = getReadableDatabase().query(TABLE,
                    new String[]{"id", "eventName", "properties", "timestamp"}, null, null, null, null, "id",
                    String.valueOf(limit))) {
                while (cursor.moveToNext()) {
                    EventEntity event = new EventEntity();
                    // These indexes follow the projection order: id, eventName, properties,
                    // timestamp.
                    event.id = cursor.getInt(0);
                    event.eventName = cursor.getString(1);
                    event.properties = cursor.getString(2);
                    event.timestamp = cursor.getLong(3);
                    events.add(event);
                }
            }
            return events;
        }

        @Override
        public void insert(EventEntity event) {
            ContentValues values = new ContentValues();
            // The id is left out so AUTOINCREMENT assigns it; the passed event's id field is not
            // updated.
            values.put("eventName", event.eventName);
            values.put("properties", event.properties);
            values.put("timestamp", event.timestamp);
            getWritableDatabase().insert(TABLE, null, values);
        }

        @Override
        public void deleteByIds(List<Integer> ids) {
            // An empty list returns before any database is opened.
            if (ids.isEmpty()) {
                return;
            }
            StringBuilder marks = new StringBuilder();
            String[] args = new String[ids.size()];
            // Builds one placeholder per id, so ids [3, 7, 9] give "?,?,?" with args "3", "7",
            // "9". The ids are bound as arguments rather than spliced into the SQL.
            for (int i = 0; i < ids.size(); i++) {
                marks.append(i == 0 ? "?" : ",?");
                args[i] = String.valueOf(ids.get(i));
            }
            getWritableDatabase().delete(TABLE, "id IN (" + marks + ")", args);
        }
    }
}
