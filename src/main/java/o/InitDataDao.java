/*
 * Reads and writes rows of the init_data table through Room. insert stores entities in one
 * transaction through the insertion adapter, getInitData maps at most one row back to an InitData,
 * and deleteAll clears the table with a shared DELETE statement. Each method first asserts that
 * the caller is not inside a suspending transaction, and every acquired cursor, query or statement
 * is released in a finally block.
 */
package o;

import androidx.annotation.Nullable;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import so.plotline.insights.Database.InitData;

public final class InitDataDao implements InitDataStore {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertionAdapter;

  public final SharedSQLiteStatement deleteStatement;

  public InitDataDao(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new InitDataInsertionAdapter(database);
    this.deleteStatement = new InitDataDeleteStatement(database);
  }

  @Override
  public void insert(final InitData... initData) {
    this.database.assertNotSuspendingTransaction();
    // All given entities go into one transaction, so a failure midway ends without
    // setTransactionSuccessful and none of them is committed.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(initData);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public InitData getInitData() {
    final String _sql = "SELECT * FROM init_data LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false);
    try {
      // Column indexes are looked up by name and throw if a column is missing, so a schema change
      // fails here instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInitData = CursorUtil.getColumnIndexOrThrow(_cursor, "initData");
      final int _cursorIndexOfLastInitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastInitTime");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
      final InitData _result;
      if (_cursor.moveToFirst()) {
        _result = new InitData();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.initData = _cursor.getString(_cursorIndexOfInitData);
        // lastInitTime and ttl are nullable boxed Longs, so a SQL NULL stays null instead of
        // becoming a number.
        if (_cursor.isNull(_cursorIndexOfLastInitTime)) {
          _result.lastInitTime = null;
        } else {
          _result.lastInitTime = _cursor.getLong(_cursorIndexOfLastInitTime);
        }
        if (_cursor.isNull(_cursorIndexOfTtl)) {
          _result.ttl = null;
        } else {
          _result.ttl = _cursor.getLong(_cursorIndexOfTtl);
        }
      } else {
        // An empty table yields null, not an empty InitData.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }
}
