/*
 * Stores and reads feature-flag rows in the feature_flags table through Room. insert passes the
 * flags to the insertion adapter inside one transaction. update binds six arguments to the shared
 * UPDATE statement, keyed by featureFlagId. findById runs a one-row query and maps the cursor back
 * into a FeatureFlag. Each acquired statement, query or cursor is released in a finally block.
 */
package o;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeatureFlagDaoImpl implements FeatureFlagDao {
    // Database shared by both helpers below and by every method; it owns the transactions.
    public final RoomDatabase __db;

    public final EntityInsertionAdapter __insertionAdapterOfFeatureFlag;

    // Compiled UPDATE reused across calls; each acquire must be paired with a release.
    public final SharedSQLiteStatement __preparedStmtOfUpdateFlag;

    public FeatureFlagDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFeatureFlag = new FeatureFlagInsertionAdapter(__db);
        this.__preparedStmtOfUpdateFlag = new FeatureFlagUpdateStatement(__db);
    }

    @Override
    public void insert(FeatureFlag... flags) {
        // Fails fast if this blocking call is made inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        // All flags share one transaction. If any row conflicts, INSERT OR ABORT throws and
        // setTransactionSuccessful is skipped, so endTransaction rolls back the whole batch.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFeatureFlag.insert(flags);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(String featureFlagId, String key, Boolean inTargetGroup,
                                    String experimentType, String variantId, String payload) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlag.acquire();
        // Argument order follows the SQL text: the five SET columns take slots 1 to 5, and
        // featureFlagId takes slot 6 for the WHERE clause.
        int _argIndex = 1;
        if (key == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, key);
        }
        _argIndex = 2;
        final Integer _tmp;
        // true binds 1, false binds 0, and null stays NULL instead of becoming false.
        _tmp = inTargetGroup == null ? null : (inTargetGroup ? 1 : 0);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        if (experimentType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, experimentType);
        }
        _argIndex = 4;
        if (variantId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, variantId);
        }
        _argIndex = 5;
        if (payload == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, payload);
        }
        _argIndex = 6;
        // A null id binds NULL, and featureFlagId = NULL is never true in SQL, so no row changes.
        if (featureFlagId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, featureFlagId);
        }
        __db.beginTransaction();
        try {
            // The affected-row count is ignored, so an unknown id updates nothing and raises no
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Runs even if executeUpdateDelete throws, so the compiled statement always goes back
            // for reuse.
            __preparedStmtOfUpdateFlag.release(_stmt);
        }
    }

    @Override
    public FeatureFlag findById(String featureFlagId) {
        final String _sql = "SELECT * FROM feature_flags where featureFlagId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id matches no row, so the method returns null.
        if (featureFlagId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, featureFlagId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Indices are looked up by column name; a missing column throws instead of reading the
            // wrong field.
            final int _cursorIndexOfFeatureFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "featureFlagId");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfInTargetGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "inTargetGroup");
            final int _cursorIndexOfExperimentType = CursorUtil.getColumnIndexOrThrow(_cursor, "experimentType");
            final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
            final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
            final FeatureFlag _result;
            // LIMIT 1 gives at most one row; an empty cursor yields null.
            if(_cursor.moveToFirst()) {
                _result = new FeatureFlag();
                final String _tmpFeatureFlagId;
                _tmpFeatureFlagId = _cursor.getString(_cursorIndexOfFeatureFlagId);
                _result.featureFlagId = _tmpFeatureFlagId;
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                _result.key = _tmpKey;
                final Boolean _tmpInTargetGroup;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfInTargetGroup)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfInTargetGroup);
                }
                // Any nonzero value reads as true (1 or 2 give true, 0 gives false), and NULL
                // stays null.
                _tmpInTargetGroup = _tmp == null ? null : _tmp != 0;
                _result.inTargetGroup = _tmpInTargetGroup;
                final String _tmpExperimentType;
                _tmpExperimentType = _cursor.getString(_cursorIndexOfExperimentType);
                _result.experimentType = _tmpExperimentType;
                final String _tmpVariantId;
                _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
                _result.variantId = _tmpVariantId;
                final String _tmpPayload;
                _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
                _result.payload = _tmpPayload;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, on both the return and
            // exception paths.
            _cursor.close();
            _statement.release();
        }
    }
}
