/*
 * Implements the SQLDelight driver over a SupportSQLiteDatabase, which is obtained lazily from the
 * open helper or from the constructor argument. Transactions nest per thread through a
 * thread-local chain, and only the outermost one begins or ends the database transaction.
 * Statements with an identifier are taken from an LRU cache and returned to it, while the rest are
 * compiled for each call and closed afterwards.
 */
package o

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.squareup.sqldelight.Transacter.Transaction
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement

class SqliteDriver(database: SupportSQLiteDatabase? = null) : SqlDriver {

  /**
   * Resolved on first access, so an openHelper assigned before any database call still takes
   * precedence over the constructor argument.
   */
  private val lazyDatabase = lazy(WritableDatabaseProvider(this, database))
  internal var openHelper: SupportSQLiteOpenHelper? = null
  private val threadLocal = ThreadLocal<Transaction?>()
  private val statementCache = StatementCache()

  private val database
    get() = lazyDatabase.value

  override fun newTransaction(): Transaction {
    val enclosing = threadLocal.get()
    val transaction = SqliteTransaction(enclosing)
    threadLocal.set(transaction)
    // Nested transactions only push themselves onto the thread-local chain; just the outermost one
    // opens a real database transaction.
    if (enclosing == null) {
      database.beginTransactionNonExclusive()
    }
    return transaction
  }

  inner class SqliteTransaction constructor(
    private val enclosing: Transaction?
  ) : Transaction() {

    override val enclosingTransaction: Transaction?
      get() = enclosing

    /**
     * An inner transaction only restores its parent as current; the outermost one marks success if
     * asked, then ends the database transaction.
     */
    override fun endTransaction(successful: Boolean) {
      if (enclosingTransaction == null) {
        if (successful) {
          database.setTransactionSuccessful()
          database.endTransaction()
        } else {
          database.endTransaction()
        }
      }
      threadLocal.set(enclosingTransaction)
    }
  }

  override fun currentTransaction(): Transaction? {
    return threadLocal.get()
  }

  // Reuses the cached statement for a non-null identifier and puts it back afterwards;
  // statements without an identifier are closed after use.
  private fun <T> withStatement(
    identifier: Int?,
    create: () -> SqlStatement,
    binders: ((SqlPreparedStatement) -> Unit)?,
    block: SqlStatement.() -> T
  ): T {
    // The statement is removed from the cache while it is in use, so a nested call with the same
    // identifier compiles its own statement instead of sharing one.
    var statement = identifier?.let(statementCache::remove) ?: create()
    try {
      binders?.invoke(statement)
      return statement.block()
    } finally {
      if (identifier != null) {
        // put returns any statement stored under this identifier in the meantime, and that one is
        // closed; statements pushed out for space are closed by the cache.
        statementCache.put(identifier, statement)?.close()
      } else {
        statement.close()
      }
    }
  }

  override fun execute(
    identifier: Int?,
    sql: String,
    parameters: Int,
    binders: ((SqlPreparedStatement) -> Unit)?
  ) = withStatement(
      identifier,
      { SupportSqlStatement(database.compileStatement(sql)) },
      binders,
      ExecuteStatementAction
  )

  override fun executeQuery(
    identifier: Int?,
    sql: String,
    parameters: Int,
    binders: ((SqlPreparedStatement) -> Unit)?
  ) = withStatement(
      identifier,
      { BindingQuery(sql, database, parameters) },
      binders,
      ExecuteQueryAction
  )

  /**
   * Cached statements are closed before the helper or database they belong to.
   */
  override fun close() {
    statementCache.evictAll()
    if (openHelper != null) {
      openHelper!!.close()
    } else {
      database.close()
    }
  }
}
