/*
 * Creates the storyview table, keyed by a non-null storyId, with last viewed slide index and
 * lastUpdated integers. It then adds a nullable properties column to events, which must exist
 * without that column.
 */
package o;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class StoryviewMigration extends Migration {
    public StoryviewMigration(int from, int to) {
        super(from, to);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `storyview` (`storyId` TEXT NOT NULL PRIMARY KEY, " +
                        "`last_viewed_slide_index` INTEGER, " +
                        "`lastUpdated` INTEGER)"
        );

        // Add new "properties" text column to the "events" table
        database.execSQL("ALTER TABLE events ADD COLUMN properties TEXT");
    }
}
