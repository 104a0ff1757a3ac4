/*
 * Room insertion adapter that writes DbEvent rows with INSERT OR REPLACE: on a unique-key clash
 * SQLite deletes the old row and inserts the new one, so the batch in upsertAll acts as an upsert.
 * Room calls bind once per entity, and bind hands over to bindEvent.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class PluggerEventUpsertAdapter extends EntityInsertionAdapter<DbEvent> {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "INSERT OR REPLACE INTO `pluggerEvents` (`payload`,`time_stamp`,`eventType`,`id`,`status`) VALUES (?,?,?,?,?)";
    }

    PluggerEventUpsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, DbEvent dbEvent) {
        bindEvent(supportSQLiteStatement, dbEvent);
    }

    /**
     * Same binding as the insert adapter: indexes 1 to 5 follow payload, time_stamp, eventType,
     * id, status, and a null string binds NULL explicitly because bindString rejects null.
     */
    public void bindEvent(SupportSQLiteStatement supportSQLiteStatement, DbEvent dbEvent) {
        if (dbEvent.getPayload() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, dbEvent.getPayload());
        }
        supportSQLiteStatement.bindLong(2, dbEvent.getTimeStamp());
        if (dbEvent.getEventType() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, dbEvent.getEventType());
        }
        if (dbEvent.getId() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, dbEvent.getId());
        }
        supportSQLiteStatement.bindLong(5, dbEvent.getStatus());
    }
}
