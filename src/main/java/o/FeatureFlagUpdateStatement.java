/*
 * Provides the UPDATE SQL that sets five columns of the row whose featureFlagId matches. The id is
 * the sixth and last argument.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class FeatureFlagUpdateStatement extends SharedSQLiteStatement {

    public FeatureFlagUpdateStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE feature_flags SET `key` = ?, inTargetGroup = ?, "
                + "experimentType = ?, variantId = ?, payload = ? WHERE featureFlagId = ?";
    }

}
