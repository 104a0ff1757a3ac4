/*
 * Supplies the driver's database, preferring the open helper's writable database and otherwise the
 * database given at construction.
 */
package o

import androidx.sqlite.db.SupportSQLiteDatabase

internal class WritableDatabaseProvider(
  private val owner: SqliteDriver,
  private val database: SupportSQLiteDatabase?
) : () -> SupportSQLiteDatabase {

  override fun invoke(): SupportSQLiteDatabase {
    return owner.openHelper?.writableDatabase ?: database!!
  }
}
