package o

import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * A statement SqliteDriver has compiled: its binders fill it as a SqlPreparedStatement, then it runs
 * as a statement or as a query, and it is closed when it leaves the statement cache.
 */
interface SqlStatement : SqlPreparedStatement {
  fun execute()

  fun executeQuery(): SqlCursor

  fun close()
}
