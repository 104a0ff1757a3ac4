/*
 * Room insertion adapter that writes DbEvent rows with INSERT OR IGNORE, so a row clashing with an
 * existing one on a unique key is dropped silently instead of raising an error. Room calls bind
 * once per entity, and bind hands over to bindEvent.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class PluggerEventInsertAdapter extends EntityInsertionAdapter<DbEvent> {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "INSERT OR IGNORE INTO `pluggerEvents` (`payload`,`time_stamp`,`eventType`,`id`,`status`) VALUES (?,?,?,?,?)";
    }

    PluggerEventInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, DbEvent dbEvent) {
        bindEvent(supportSQLiteStatement, dbEvent);
    }

    /**
     * Indexes 1 to 5 must match the column list in createQuery: payload, time_stamp, eventType,
     * id, status. Nullable strings bind NULL explicitly because bindString rejects null.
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
