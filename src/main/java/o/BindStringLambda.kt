/*
 * Binds a nullable string at a fixed parameter index of a SQLite program, and binds SQL NULL
 * instead when the string is null.
 */
package o

import androidx.sqlite.db.SupportSQLiteProgram

class BindStringLambda(
    private val  value: String?,private val index:Int):
    Function1<SupportSQLiteProgram, Unit>
{
    override fun invoke(statement: SupportSQLiteProgram) {
        if (value == null) {
            statement.bindNull(index)
        } else {
            statement.bindString(index, value)
        }
    }
}
