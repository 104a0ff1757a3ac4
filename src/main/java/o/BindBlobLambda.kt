/*
 * Binds an optional byte array to one fixed statement parameter index, and binds SQL NULL there
 * when the array is null.
 */
package o

import androidx.sqlite.db.SupportSQLiteProgram

class BindBlobLambda(
    private val bytes: ByteArray?,private val index:Int):
    Function1<SupportSQLiteProgram, Unit>
{
    override fun invoke(statement: SupportSQLiteProgram) {
        if (bytes == null) {
            statement.bindNull(index)
        } else {
            statement.bindBlob(index, bytes)
        }
    }
}
