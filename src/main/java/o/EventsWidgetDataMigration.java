/*
 * Upgrades the Room schema by one version step. It adds a nullable timestamps text column to
 * events and creates the widget_data table, keyed by clientElementId, if that table is absent.
 */
package o;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class EventsWidgetDataMigration extends Migration {
    public EventsWidgetDataMigration(int from, int to) {
        super(from, to);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Add new "timestamps" text column to the "events" table
        database.execSQL("ALTER TABLE events ADD COLUMN timestamps TEXT");

        // IF NOT EXISTS lets this statement pass when widget_data is already there. The ALTER
        // above has no such guard, so events must not yet have a timestamps column.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `widget_data` (`clientElementId` TEXT NOT NULL, " +
                        "`widgetData` TEXT, " +
                        "`lastUpdated` INTEGER, " +
                        "PRIMARY KEY(`clientElementId`))"
        );
    }
}
