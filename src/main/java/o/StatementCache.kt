/*
 * Holds up to 20 prepared statements by identifier and closes a statement when the cache evicts
 * it, while an explicit remove leaves it open for the caller.
 */
package o

import android.util.LruCache

internal class StatementCache : LruCache<Int, SqlStatement>(20) {
  override fun entryRemoved(
    evicted: Boolean,
    key: Int,
    oldValue: SqlStatement,
    newValue: SqlStatement?
  ) {
    closeIfEvicted(evicted, oldValue)
  }

  protected fun closeIfEvicted(
    evicted: Boolean,
    oldValue: SqlStatement
  ) {
    if (evicted) {
      oldValue.close()
    }
  }
}
