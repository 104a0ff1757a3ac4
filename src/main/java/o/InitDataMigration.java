/*
 * Creates the init_data table, unless it exists, with an auto-increment integer id and a single
 * nullable initData text column.
 */
package o;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class InitDataMigration extends Migration {
    public InitDataMigration(int from, int to) {
        super(from, to);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `init_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initData` TEXT)");
    }
}
