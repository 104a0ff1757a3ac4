package common

import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import java.io.Serializable

/**
 * An app database that React scripts open by name (SQLiteDBModuleImpl) and query as a batch of
 * statements. A batch runs in one transaction: a failing statement throws and leaves nothing of the
 * batch written. The answer's "response" holds one entry a statement, in order, with the rows it gave.
 */
class SQLiteDBHelper private constructor(
    private val context: Context,
    private val name: String,
    private val database: SQLiteDatabase,
) {

    fun close() {
        database.close()
    }

    /** Deletes the database file of [dbName], closing this one first when it is that database. */
    fun delete(dbName: String) {
        if (dbName == name && database.isOpen) database.close()
        context.deleteDatabase(dbName)
    }

    fun executeQueries(queries: ArrayList<String>): HashMap<String, Serializable> {
        val response = ArrayList<HashMap<String, Any?>>()
        database.beginTransaction()
        try {
            queries.forEach { response.add(hashMapOf<String, Any?>("rows" to execute(it))) }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return hashMapOf<String, Serializable>("response" to response)
    }

    private fun execute(query: String): ArrayList<HashMap<String, Any?>> {
        val rows = ArrayList<HashMap<String, Any?>>()
        val type = DatabaseUtils.getSqlStatementType(query)
        if (type != DatabaseUtils.STATEMENT_SELECT && type != DatabaseUtils.STATEMENT_PRAGMA) {
            database.execSQL(query)
            return rows
        }
        database.rawQuery(query, null).use { cursor ->
            while (cursor.moveToNext()) {
                rows.add(HashMap<String, Any?>().apply {
                    for (i in 0 until cursor.columnCount) put(cursor.getColumnName(i), value(cursor, i))
                })
            }
        }
        return rows
    }

    private fun value(cursor: Cursor, index: Int): Any? = when (cursor.getType(index)) {
        Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(index)
        Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(index)
        Cursor.FIELD_TYPE_STRING -> cursor.getString(index)
        Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(index)
        else -> null
    }

    companion object {
        /** Opens the app database [dbName], creating it when it doesn't exist. */
        @JvmStatic
        fun open(context: Context, dbName: String): SQLiteDBHelper =
            SQLiteDBHelper(context, dbName, context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null))
    }
}
