package internal;

import androidx.room.RoomDatabase;

/**
 * The user database's StoredEventDao, bound to the database that made it.
 */
public final class StoredEventDao_Impl implements StoredEventDao {
    public final RoomDatabase database;

    public StoredEventDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
