/*
 * Room statement that deletes every row of pluggerEvents; SharedSQLiteStatement compiles it once
 * and reuses that statement when it is free.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class PluggerEventDeleteAllQuery extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM pluggerEvents";
    }

    PluggerEventDeleteAllQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
