/*
 * Applies one nullable double to a SQLite program at a fixed parameter index, binding SQL NULL in
 * place of a null value.
 */
package o

import androidx.sqlite.db.SupportSQLiteProgram

class BindDoubleLambda(
    private val  value: Double?,private val index:Int):
    Function1<SupportSQLiteProgram, Unit>
{
    override fun invoke(statement: SupportSQLiteProgram) {
            if (value == null) {
                statement.bindNull(index)
            } else {
                statement.bindDouble(index, value)
            }
        }
    }
