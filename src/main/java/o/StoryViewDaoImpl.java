/*
 * Room data access for the storyview table. Rows are inserted through StoryViewInsertAdapter,
 * updated through the shared StoryViewUpdateStatement, and read back singly or in a batch by
 * storyId. Each method asserts it is not inside a suspending transaction before touching the
 * database. Each write runs in its own transaction, which commits only if setTransactionSuccessful
 * is reached. Reads map storyId, last_viewed_slide_index and lastUpdated onto new StoryView
 * objects and keep SQL NULL as Java null. Pooled statements and cursors are released in finally
 * blocks, so an exception leaves nothing held.
 */
package o;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class StoryViewDaoImpl implements StoryViewDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<StoryView> __insertionAdapterOfStoryView;

  /**
   * One compiled UPDATE is reused across calls. Every acquire in update must be paired with a
   * release, or the statement cannot be handed out again.
   */
  public final SharedSQLiteStatement __updateStatement;

  public StoryViewDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryView = new StoryViewInsertAdapter(__db);
    this.__updateStatement = new StoryViewUpdateStatement(__db);
  }

  @Override
  public void insert(StoryView... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any item fails, for example through an ABORT conflict, setTransactionSuccessful is
      // skipped and endTransaction rolls back the whole batch, so an insert of several items is
      // all or nothing.
      __insertionAdapterOfStoryView.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(String storyId, Integer lastViewedSlideIndex, Long lastUpdated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateStatement.acquire();
    // Bind positions follow the SQL text: 1 is the slide index, 2 is lastUpdated, and 3 is the
    // storyId in the WHERE clause.
    int _argIndex = 1;
    // A null value binds SQL NULL, which clears that column rather than leaving it unchanged.
    if (lastViewedSlideIndex == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, lastViewedSlideIndex);
    }
    _argIndex = 2;
    if (lastUpdated == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, lastUpdated);
    }
    _argIndex = 3;
    // Binding NULL here makes the WHERE clause "storyId = NULL", which is never true in SQL, so no
    // row is updated.
    if (storyId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storyId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, on success and on error alike.
      __updateStatement.release(_stmt);
    }
  }

  @Override
  public StoryView getByStoryId(String id) {
    final String _sql = "SELECT * FROM storyview where storyId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in update, a null id compares with NULL, matches no row, and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // These lookups throw if SELECT * lacks a named column, which ties this code to the table's
      // schema.
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfLastViewedSlideIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_slide_index");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      final StoryView _result;
      // LIMIT 1 leaves at most one row. An empty cursor yields null, not an empty StoryView.
      if (_cursor.moveToFirst()) {
        _result = new StoryView();
        final String _tmpStoryId;
        _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
        _result.storyId = _tmpStoryId;
        final Integer _tmpLastViewedSlideIndex;
        // The null check keeps an unset index as null; reading it with getInt would give 0, which
        // is indistinguishable from slide 0.
        if (_cursor.isNull(_cursorIndexOfLastViewedSlideIndex)) {
          _tmpLastViewedSlideIndex = null;
        } else {
          _tmpLastViewedSlideIndex = _cursor.getInt(_cursorIndexOfLastViewedSlideIndex);
        }
        _result.lastViewedSlideIndex = _tmpLastViewedSlideIndex;
        final Long _tmpLastUpdated;
        if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
          _tmpLastUpdated = null;
        } else {
          _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
        }
        _result.lastUpdated = _tmpLastUpdated;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StoryView> getByStoryIds(List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM storyview where storyId IN (");
    final int _inputSize = ids.size();
    // For three ids this builds "IN (?,?,?)" and sets _argCount to 3. The loop below then binds
    // positions 1 to 3 in list order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element binds NULL, which matches no row under IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfLastViewedSlideIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_slide_index");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      // The list is sized to the row count and filled in cursor order. Ids with no row are simply
      // absent, and listing an id twice still returns its row once.
      final List<StoryView> _result = new ArrayList<StoryView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoryView _item_1;
        _item_1 = new StoryView();
        final String _tmpStoryId;
        _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId);
        _item_1.storyId = _tmpStoryId;
        final Integer _tmpLastViewedSlideIndex;
        if (_cursor.isNull(_cursorIndexOfLastViewedSlideIndex)) {
          _tmpLastViewedSlideIndex = null;
        } else {
          _tmpLastViewedSlideIndex = _cursor.getInt(_cursorIndexOfLastViewedSlideIndex);
        }
        _item_1.lastViewedSlideIndex = _tmpLastViewedSlideIndex;
        final Long _tmpLastUpdated;
        if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
          _tmpLastUpdated = null;
        } else {
          _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
        }
        _item_1.lastUpdated = _tmpLastUpdated;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
