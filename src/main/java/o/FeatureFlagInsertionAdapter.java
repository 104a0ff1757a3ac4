/*
 * Turns a FeatureFlag into one INSERT row for Room. createQuery supplies the SQL, and bind fills
 * its six placeholders in the order of the column list.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class FeatureFlagInsertionAdapter extends EntityInsertionAdapter<FeatureFlag> {

    public FeatureFlagInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a conflicting row, such as a duplicate key under a unique constraint,
        // throw instead of being replaced or skipped.
        return "INSERT OR ABORT INTO `feature_flags`(`featureFlagId`,`key`,`inTargetGroup`,"
                + "`experimentType`,`variantId`,`payload`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt,
                               FeatureFlag value) {
        // Slot numbers must match the column order in createQuery. Each null field binds SQL NULL.
        int _argIndex = 1;
        if (value.featureFlagId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.featureFlagId);
        }
        _argIndex = 2;
        if (value.key == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.key);
        }
        _argIndex = 3;
        final Integer _tmp;
        // Stored as an integer: true gives 1, false gives 0, and null stays NULL. findById reads
        // these back.
        _tmp = value.inTargetGroup == null ? null : (value.inTargetGroup ? 1 : 0);
        if (_tmp == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 4;
        if (value.experimentType == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.experimentType);
        }
        _argIndex = 5;
        if (value.variantId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.variantId);
        }
        _argIndex = 6;
        if (value.payload == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, value.payload);
        }
    }

}
