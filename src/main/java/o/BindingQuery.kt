/*
 * Collects parameter bindings for a read query and runs it against a SupportSQLiteDatabase,
 * wrapping the returned cursor in a CursorResult. Each bind call stores a deferred action keyed by
 * index rather than touching a statement, and the database calls bindTo while preparing the query
 * so the actions are replayed. All binds must happen before query() or executeQuery(), and
 * execute() is not supported.
 */
package o

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import com.squareup.sqldelight.db.SqlCursor

class BindingQuery(
    override val sql: String,
    private val database: SupportSQLiteDatabase,
    override val argCount: Int
) : SupportSQLiteQuery, SqlStatement {
    /**
     * Keyed by parameter index, so binding an index twice replaces its action; the map keeps the
     * order in which each index was first bound.
     */
    private val bindings = mutableMapOf<Int, SupportSQLiteProgram.() -> Unit>()

    override fun executeQuery(): SqlCursor = query()

    override fun close() {
    }

    override fun bindTo(statement: SupportSQLiteProgram) {
        for (binding in bindings.values) {
            binding(statement)
        }
    }

    override fun bindString(index: Int, value: String?) {
        bindings[index] = BindStringLambda(value,index)
    }

    override fun bindBytes(index: Int, bytes: ByteArray?) {
        bindings[index] = { if (bytes == null) bindNull(index) else bindBlob(index, bytes) }
    }

    override fun bindLong(index: Int, long: Long?) {
        bindings[index] = { if (long == null) bindNull(index) else bindLong(index, long) }
    }

    override fun bindDouble(index: Int, double: Double?) {
        bindings[index] = { if (double == null) bindNull(index) else bindDouble(index, double) }
    }

    override fun execute() {
        throw UnsupportedOperationException()
    }

    override fun toString(): String {
        return sql
    }

    fun query(): CursorResult {
        val cursor = database.query(this)
        return CursorResult(cursor)
    }
}
