/*
 * Tells Room how to insert a StoryView: the INSERT statement text, and how one entity's fields
 * fill its three placeholders.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class StoryViewInsertAdapter extends EntityInsertionAdapter<StoryView> {
  public StoryViewInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // With OR ABORT, a constraint conflict raises an error instead of replacing the row. That
    // error ends the caller's insert transaction without a commit.
    return "INSERT OR ABORT INTO `storyview`(`storyId`,`last_viewed_slide_index`,`lastUpdated`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, StoryView value) {
    if (value.storyId == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.storyId);
    }
    if (value.lastViewedSlideIndex == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.lastViewedSlideIndex);
    }
    if (value.lastUpdated == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.lastUpdated);
    }
  }
}
