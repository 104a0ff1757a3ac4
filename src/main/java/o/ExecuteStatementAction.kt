/*
 * Runs a statement that returns nothing, for the driver's execute path.
 */
package o

internal object ExecuteStatementAction : (SqlStatement) -> Unit {
  override fun invoke(statement: SqlStatement) = statement.execute()
}
