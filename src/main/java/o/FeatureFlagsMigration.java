/*
 * Creates the feature_flags table unless it exists, keyed by a non-null text featureFlagId, with
 * nullable key, inTargetGroup, experimentType, variantId and payload columns, as one schema
 * version step.
 */
package o;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class FeatureFlagsMigration extends Migration {
    public FeatureFlagsMigration(int from, int to) {
        super(from, to);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `feature_flags` (`featureFlagId` TEXT PRIMARY KEY NOT NULL, " +
        "`key` TEXT, " +
        "`inTargetGroup` INTEGER, " +
        "`experimentType` TEXT, " +
        "`variantId` TEXT, " +
        "`payload` TEXT)");
    }
}
