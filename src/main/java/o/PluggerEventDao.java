/*
 * Room data-access object for the pluggerEvents table. upsertAll writes a batch with
 * replace-on-conflict, getEvents returns rows of one event type minus excluded ids, oldest
 * time_stamp first, and the two delete methods remove rows by id list and type, one also filtering
 * on status. The write methods run through CoroutinesRoom as suspending calls, each inside its own
 * transaction, while getEvents blocks the calling thread. Each query is built per call because the
 * number of id placeholders follows the list size, and bind indexes must follow the placeholder
 * order of that SQL.
 */
package o;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PluggerEventDao implements PluggerEventStore {
    /**
     * Every statement runs against this database; the anonymous callables reach it through
     * getDatabase.
     */
    private final RoomDatabase __db;
    /**
     * Writes each DbEvent with INSERT OR REPLACE, so a row that conflicts with an existing one on
     * a unique key replaces it rather than failing.
     */
    private final EntityInsertionAdapter<DbEvent> __upsertionAdapterOfDbEvent;

    /**
     * Static accessor that lets the anonymous Callable classes read the private database field.
     */
    static RoomDatabase getDatabase(PluggerEventDao pluggerEventDao) {
        return pluggerEventDao.__db;
    }

    /**
     * Empty, since every column bound here is a plain string or number and needs no type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public PluggerEventDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        new PluggerEventInsertAdapter(roomDatabase);
        this.__upsertionAdapterOfDbEvent = new PluggerEventUpsertAdapter(roomDatabase);
        new PluggerEventDeleteAllQuery(roomDatabase);
    }

    /**
     * CoroutinesRoom.execute with inTransaction true runs the callable on Room's transaction
     * executor and resumes the continuation with Unit, so the whole batch commits or rolls back
     * together.
     */
    @Override // o.PluggerEventStore
    public Object upsertAll(final List<DbEvent> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                PluggerEventDao.getDatabase(PluggerEventDao.this).beginTransaction();
                try {
                    PluggerEventDao.this.__upsertionAdapterOfDbEvent.insert(list);
                    // Marking success before endTransaction is what commits; if insert throws,
                    // this step is skipped and endTransaction rolls the batch back.
                    PluggerEventDao.getDatabase(PluggerEventDao.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PluggerEventDao.getDatabase(PluggerEventDao.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override // o.PluggerEventStore
    public List<DbEvent> getEvents(String eventType, ArrayList<String> excludedIds) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM pluggerEvents WHERE eventType == ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND id not in (");
        // One placeholder per excluded id; with ids [a, b] the clause becomes id not in (?,?).
        int size = excludedIds.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(") ORDER BY time_stamp ASC");
        // Placeholder 1 is the event type, so ids bind from index 2; two ids take indexes 2 and 3,
        // giving argCount 3.
        int argCount = size + 1;
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), argCount);
        // A null type binds NULL, and eventType == NULL is never true in SQL, so such a call
        // returns no rows.
        if (eventType == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, eventType);
        }
        int index = 2;
        for (String id : excludedIds) {
            if (id == null) {
                roomQuery.bindNull(index);
            } else {
                roomQuery.bindString(index, id);
            }
            index++;
        }
        // Throws if this thread is inside a suspending Room transaction, where this blocking read
        // must not run.
        this.__db.assertNotSuspendingTransaction();
        // The cursor must be closed, which the finally block does together with releasing the
        // pooled query.
        Cursor query = DBUtil.query(this.__db, roomQuery, false, null);
        try {
            // Looking columns up by name keeps the mapping independent of the column order of
            // SELECT *; a missing column throws.
            int payloadIndex = CursorUtil.getColumnIndexOrThrow(query, "payload");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(query, "time_stamp");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "eventType");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
            // Sized from the row count so the list does not grow while filling.
            ArrayList<DbEvent> events = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Text columns map SQL NULL to Java null; time_stamp and status are read as
                // primitives with no null check.
                events.add(new DbEvent(query.isNull(payloadIndex) ? null : query.getString(payloadIndex), query.getLong(timeStampIndex), query.isNull(eventTypeIndex) ? null : query.getString(eventTypeIndex), query.isNull(idIndex) ? null : query.getString(idIndex), query.getInt(statusIndex)));
            }
            return events;
        } finally {
            query.close();
            // release hands the query back to Room's shared pool, so roomQuery must not be used
            // after this.
            roomQuery.release();
        }
    }

    /**
     * Resumes the continuation with the number of rows deleted, as reported by
     * executeUpdateDelete.
     */
    @Override // o.PluggerEventStore
    public Object deleteByIdsAndStatus(final ArrayList<String> ids, final String eventType, final int status, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM pluggerEvents WHERE id in (");
                int size = ids.size();
                StringUtil.appendPlaceholders(newStringBuilder, size);
                newStringBuilder.append(")  AND eventType == ");
                newStringBuilder.append("?");
                newStringBuilder.append(" AND status == ");
                newStringBuilder.append("?");
                // Compiled on every call because the placeholder count changes with the id list.
                SupportSQLiteStatement compileStatement = PluggerEventDao.getDatabase(PluggerEventDao.this).compileStatement(newStringBuilder.toString());
                int index = 1;
                Iterator it = ids.iterator();
                while (it.hasNext()) {
                    String id = (String) it.next();
                    if (id == null) {
                        compileStatement.bindNull(index);
                    } else {
                        compileStatement.bindString(index, id);
                    }
                    index++;
                }
                // Ids come first in this SQL, so with three ids they take indexes 1 to 3, the type
                // 4 and the status 5.
                int eventTypeIndex = size + 1;
                String type = eventType;
                if (type == null) {
                    compileStatement.bindNull(eventTypeIndex);
                } else {
                    compileStatement.bindString(eventTypeIndex, type);
                }
                compileStatement.bindLong(eventTypeIndex + 1, status);
                // The transaction starts only after binding; if executeUpdateDelete throws,
                // success is never marked and endTransaction rolls back.
                PluggerEventDao.getDatabase(PluggerEventDao.this).beginTransaction();
                try {
                    Integer result = Integer.valueOf(compileStatement.executeUpdateDelete());
                    PluggerEventDao.getDatabase(PluggerEventDao.this).setTransactionSuccessful();
                    return result;
                } finally {
                    PluggerEventDao.getDatabase(PluggerEventDao.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same flow as deleteByIdsAndStatus without the status filter.
     */
    @Override // o.PluggerEventStore
    public Object deleteByIds(final ArrayList<String> ids, final String eventType, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM pluggerEvents WHERE id in (");
                int size = ids.size();
                StringUtil.appendPlaceholders(newStringBuilder, size);
                newStringBuilder.append(")  AND eventType == ");
                newStringBuilder.append("?");
                SupportSQLiteStatement compileStatement = PluggerEventDao.getDatabase(PluggerEventDao.this).compileStatement(newStringBuilder.toString());
                int index = 1;
                Iterator it = ids.iterator();
                while (it.hasNext()) {
                    String id = (String) it.next();
                    if (id == null) {
                        compileStatement.bindNull(index);
                    } else {
                        compileStatement.bindString(index, id);
                    }
                    index++;
                }
                String type = eventType;
                // With two ids, they bind at 1 and 2 and the type at 3.
                int eventTypeIndex = size + 1;
                if (type == null) {
                    compileStatement.bindNull(eventTypeIndex);
                } else {
                    compileStatement.bindString(eventTypeIndex, type);
                }
                PluggerEventDao.getDatabase(PluggerEventDao.this).beginTransaction();
                try {
                    Integer result = Integer.valueOf(compileStatement.executeUpdateDelete());
                    PluggerEventDao.getDatabase(PluggerEventDao.this).setTransactionSuccessful();
                    return result;
                } finally {
                    PluggerEventDao.getDatabase(PluggerEventDao.this).endTransaction();
                }
            }
        }, continuation);
    }
}
