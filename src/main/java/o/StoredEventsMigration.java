/*
 * Creates the stored_events table, unless it exists, as one schema step. It has an auto-increment
 * integer eventId plus nullable eventName, eventProperties and timestamp columns.
 */
package o;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class StoredEventsMigration extends Migration {
    public StoredEventsMigration(int from, int to) {
        super(from, to);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `stored_events` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`eventName` TEXT, " +
            "`eventProperties` TEXT, " +
            "`timestamp` INTEGER)"
        );
    }
}
