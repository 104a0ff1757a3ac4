/*
 * Runs a statement as a query and returns its cursor, for the driver's query path.
 */
package o

import com.squareup.sqldelight.db.SqlCursor

internal object ExecuteQueryAction : (SqlStatement) -> SqlCursor {
  override fun invoke(statement: SqlStatement) = statement.executeQuery()
}
