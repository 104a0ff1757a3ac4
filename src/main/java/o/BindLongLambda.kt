/*
 * Binds a nullable long at a fixed parameter index of a SQLite program, with null becoming an SQL
 * NULL binding.
 */
package o

import androidx.sqlite.db.SupportSQLiteProgram

class BindLongLambda(
    private val  value: Long?,private val index:Int):
    Function1<SupportSQLiteProgram, Unit>
{
    override fun invoke(statement: SupportSQLiteProgram) {
        if (value == null) {
            statement.bindNull(index)
        } else {
            statement.bindLong(index, value)
        }
    }
}
