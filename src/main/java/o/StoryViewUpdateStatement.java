/*
 * Supplies the reusable UPDATE text for StoryViewDaoImpl.update, which binds slide index,
 * timestamp and storyId in that order.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class StoryViewUpdateStatement extends SharedSQLiteStatement {
  public StoryViewUpdateStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE storyview SET last_viewed_slide_index = ?, lastUpdated = ?  WHERE storyId = ?";
    return _query;
  }
}
