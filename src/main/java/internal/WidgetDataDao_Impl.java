package internal;

import androidx.room.RoomDatabase;

/**
 * The user database's WidgetDataDao, bound to the database that made it.
 */
public final class WidgetDataDao_Impl implements WidgetDataDao {
    public final RoomDatabase database;

    public WidgetDataDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
