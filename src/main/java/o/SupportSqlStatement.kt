package o

import androidx.sqlite.db.SupportSQLiteStatement
import com.squareup.sqldelight.db.SqlCursor

/**
 * SqliteDriver's compiled statement for SQL that returns no rows: binders write straight into the
 * database's statement, a null binding SQL NULL.
 */
internal class SupportSqlStatement(
  private val statement: SupportSQLiteStatement
) : SqlStatement {
  override fun bindBytes(index: Int, bytes: ByteArray?) {
    if (bytes == null) statement.bindNull(index) else statement.bindBlob(index, bytes)
  }

  override fun bindLong(index: Int, long: Long?) {
    if (long == null) statement.bindNull(index) else statement.bindLong(index, long)
  }

  override fun bindDouble(index: Int, double: Double?) {
    if (double == null) statement.bindNull(index) else statement.bindDouble(index, double)
  }

  override fun bindString(index: Int, string: String?) {
    if (string == null) statement.bindNull(index) else statement.bindString(index, string)
  }

  override fun execute() {
    statement.execute()
  }

  // A statement gives no rows; queries run as BindingQuery.
  override fun executeQuery(): SqlCursor = throw UnsupportedOperationException()

  override fun close() {
    statement.close()
  }
}
