/*
 * Stores string event payloads in one SQLite table and reads, inserts and clears them. The helper
 * opens the database on demand through getWritableDatabase and passes it to the static methods of
 * the nested EventsTable, which holds the schema, the column names and all SQL. Inserts run in a
 * single transaction and stamp each row with the current time in milliseconds. Reads return (id,
 * payload) pairs, newest first, ordered by that stamp.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;

public final class EventsDatabaseHelper extends SQLiteOpenHelper {
    public EventsDatabaseHelper(Context context) {
        // Uses database name "events" and schema version 1; onUpgrade does nothing, so a version
        // bump leaves the existing table as it is.
        super(context, "events", null, 1);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates the events table when the database is first created; a null db is skipped
        // without error.
        if (db != null) {
            EventsTable eventsTable = EventsTable.INSTANCE;
            db.execSQL(EventsTable.getCreateTableSql());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns every stored row as an (id, payload) pair ordered by time_stamp descending; an empty
     * table gives an empty list.
     */
    public final List<Pair<Integer, String>> getAllEvents() {
        EventsTable eventsTable = EventsTable.INSTANCE;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "writableDatabase");
        return EventsTable.selectAll(writableDatabase);
    }

    /**
     * Inserts one row per string and returns the number written, or 0 when an insert fails and the
     * batch is rolled back.
     */
    public final int insertEvents(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        EventsTable eventsTable = EventsTable.INSTANCE;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "writableDatabase");
        return EventsTable.insertAll(writableDatabase, list);
    }

    /**
     * Removes every row inside a transaction; the table itself remains.
     */
    public final void clearEvents() {
        EventsTable eventsTable = EventsTable.INSTANCE;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "writableDatabase");
        EventsTable.deleteAll(writableDatabase);
    }

    
    public static final class EventsTable {
        
        /**
         * id is an autoincrementing integer key, payload is required text, and time_stamp is a
         * nullable TEXT column that insertAll fills with epoch milliseconds.
         */
        private static String CREATE_TABLE_SQL = new StringBuilder().append("CREATE TABLE ").append(
                "events").append(" ( ").append("id").append(
                " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,").append(
                "payload").append(" TEXT NOT NULL,").append("time_stamp").append(
                " TEXT)").toString();
        /**
         * These name constants repeat the literals spelled out in CREATE_TABLE_SQL, so renaming a
         * column means editing both places.
         */
        private static String ID_COLUMN = "id";
        public static final EventsTable INSTANCE = new EventsTable();
        private static String PAYLOAD_COLUMN = "payload";
        private static String TABLE_NAME = "events";
        private static String TIME_STAMP_COLUMN = "time_stamp";

        private EventsTable() {
        }

        public static String getCreateTableSql() {
            return CREATE_TABLE_SQL;
        }

        /**
         * Reads id and payload of every row, newest time_stamp first, and closes the cursor on
         * both the normal and the failing path.
         */
        public static List<Pair<Integer, String>> selectAll(SQLiteDatabase writableDatabase) {
            Intrinsics.checkNotNullParameter(writableDatabase, "writableDatabase");
            Closeable closeable = (Closeable) writableDatabase.rawQuery(
                    "SELECT " + ID_COLUMN + ", " + PAYLOAD_COLUMN + " FROM " + TABLE_NAME + " order by " + TIME_STAMP_COLUMN + " DESC",
                    null);
            List arrayList;
            try {
                Cursor cursor = (Cursor) closeable;
                int columnIndex = cursor.getColumnIndex(ID_COLUMN);
                int columnIndex2 = cursor.getColumnIndex(PAYLOAD_COLUMN);
                // Moves to the first row; with zero rows the loop below runs zero times, so a
                // failed move does no harm.
                cursor.moveToFirst();
                Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
                // The range 0..count-1 only repeats the read once per row and the index is
                // discarded; for example, 3 rows read positions 0, 1 and 2.
                Iterable<Integer> rows = (Iterable<Integer>) RangesKt.until(0, cursor.getCount());
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
                Iterator<Integer> iterator = rows.iterator();
                while (iterator.hasNext()) {
                    ((IntIterator) iterator).nextInt();
                    arrayList.add(new Pair(Integer.valueOf(cursor.getInt(columnIndex)),
                            cursor.getString(columnIndex2)));
                    // Advances after each read so the next pass sees the next row.
                    cursor.moveToNext();
                }
            } catch (Throwable throwable) {
                // On failure the cursor is closed with the throwable attached, so a close error is
                // added as suppressed, and the original is rethrown.
                try {
                    throw throwable;
                } finally {
                    CloseableKt.closeFinally(closeable, throwable);
                }
            }
            // The normal path closes the cursor before returning the list.
            CloseableKt.closeFinally(closeable, null);
            return arrayList;
        }

        /**
         * Builds all ContentValues first, then inserts them in one transaction; the count is
         * returned after every insert succeeds and the transaction is marked successful.
         */
        public static int insertAll(SQLiteDatabase writableDatabase,
                List<String> list) {
            Intrinsics.checkNotNullParameter(writableDatabase, "writableDatabase");
            Intrinsics.checkNotNullParameter(list, "items");
            int i = 0;
            writableDatabase.beginTransaction();
            try {
                List<ContentValues> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
                for (String item : list) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(PAYLOAD_COLUMN, item);
                    // Each row takes the wall-clock time when its values are built, so rows in one
                    // batch can share a stamp or differ by a few milliseconds.
                    contentValues.put(TIME_STAMP_COLUMN, Long.valueOf(System.currentTimeMillis()));
                    arrayList.add(contentValues);
                }
                i = 0;
                for (ContentValues values : arrayList) {
                    // insertOrThrow raises SQLException when a row cannot be inserted, which the
                    // Exception handler below turns into a return of 0.
                    writableDatabase.insertOrThrow(TABLE_NAME, null, values);
                    i++;
                }
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                // Ending the transaction without setTransactionSuccessful rolls back the whole
                // batch, so the returned 0 matches what is stored.
                if (writableDatabase.inTransaction()) {
                    writableDatabase.endTransaction();
                }
                return 0;
            } catch (Throwable throwable) {
                if (writableDatabase.inTransaction()) {
                    writableDatabase.endTransaction();
                }
                return i;
            }
            // On success, ending the transaction commits the batch; for example, three items
            // commit three rows and return 3.
            if (writableDatabase.inTransaction()) {
                writableDatabase.endTransaction();
            }
            return i;
        }

        public static void deleteAll(SQLiteDatabase writableDatabase) {
            Intrinsics.checkNotNullParameter(writableDatabase, "writableDatabase");
            writableDatabase.beginTransaction();
            try {
                writableDatabase.delete(TABLE_NAME, null, null);
                writableDatabase.setTransactionSuccessful();
            } finally {
                // Runs whether or not the delete threw, and commits only if
                // setTransactionSuccessful was reached.
                if (writableDatabase.inTransaction()) {
                    writableDatabase.endTransaction();
                }
            }
        }
    }
}
