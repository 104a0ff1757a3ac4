/*
 * Base class for table-specific stores over an SQLCipher database. Subclasses name a table and
 * convert between Cursor rows and entities. The shared helpers send every write (delete, insert,
 * upsert, update) to the writer handle and every query to the reader handle. Queries return raw
 * Cursors, which the caller must close.
 */
package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor
import net.zetetic.database.sqlcipher.SQLiteDatabase

internal abstract class SqlcipherContentProvider<T>(val writer: SQLiteDatabase, val reader: SQLiteDatabase) {
    abstract fun getTableName(): String
    abstract fun cursorToEntity(cursor: Cursor): T
    abstract fun toContentValues(entity: T): ContentValues

    /**
     * Returns the number of rows removed, and a null whereClause matches every row.
     */
    fun delete(table: String, whereClause: String?, whereArgs: Array<out String>?) = writer.delete(table, whereClause, whereArgs)

    /**
     * Returns the new row id, or -1 on failure, whereas insertOrThrow below raises an exception
     * instead.
     */
    fun insert(table: String, values: ContentValues?) = writer.insert(table, null, values)

    fun insertOrThrow(table: String, values: ContentValues?) = writer.insertOrThrow(table, null, values)

    /**
     * CONFLICT_REPLACE deletes the conflicting row and inserts a fresh one, so columns missing
     * from values get their defaults rather than keeping old data.
     */
    fun upsert(table: String, values: ContentValues): Long {
        return writer.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * With CONFLICT_IGNORE, a row whose update would break a constraint is left unchanged instead
     * of aborting the statement, and the return value counts only the changed rows.
     */
    fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<out String>?): Int {
        return writer.updateWithOnConflict(table, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_IGNORE)
    }

    fun query(
        table: String, columns: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor = reader.query(table, columns, selection, selectionArgs, null, null, sortOrder)

    fun query(
        table: String,
        columns: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
        limitString: String?
    ): Cursor = reader.query(table, columns, selection, selectionArgs, null, null, sortOrder, limitString)

    fun query(
        table: String,
        columns: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?
    ): Cursor = reader.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit)

    companion object {
        const val _AND_ = " AND "
        const val _OR_ = " OR "
        const val _IN_ = " IN "
        const val DESC = "DESC"
        const val ASC = "ASC"

        @JvmStatic
        fun toQueryString(args: List<*>) = args.joinToString(",", "(", ")") { "\"$it\"" }
    }
}
