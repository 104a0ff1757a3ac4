/*
 * Inserts InitData entities into init_data, binding the four fields in column order; each nullable
 * field binds SQL NULL when it is unset.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import so.plotline.insights.Database.InitData;

public class InitDataInsertionAdapter extends EntityInsertionAdapter<InitData> {
  public InitDataInsertionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so an entity left at id 0 is inserted with a NULL
    // id while any other id is used as given. OR ABORT makes a constraint conflict abort the
    // statement.
    return "INSERT OR ABORT INTO `init_data`(`id`,`initData`,`lastInitTime`,`ttl`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final InitData value) {
    statement.bindLong(1, value.id);
    if (value.initData == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.initData);
    }
    if (value.lastInitTime == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, value.lastInitTime);
    }
    if (value.ttl == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, value.ttl);
    }
  }
}
