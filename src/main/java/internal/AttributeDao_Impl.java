package internal;

import androidx.room.RoomDatabase;

/**
 * The user database's AttributeDao, bound to the database that made it.
 */
public final class AttributeDao_Impl implements AttributeDao {
    public final RoomDatabase database;

    public AttributeDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
