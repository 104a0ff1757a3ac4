package internal;

import androidx.room.RoomDatabase;

/**
 * The user database's EventDao, bound to the database that made it.
 */
public final class EventDao_Impl implements EventDao {
    public final RoomDatabase database;

    public EventDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
