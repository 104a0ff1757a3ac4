/*
 * Supplies a reusable SQL statement that deletes every row of init_data, with no parameters to
 * bind.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class InitDataDeleteStatement extends SharedSQLiteStatement {
  public InitDataDeleteStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM init_data";
  }
}
