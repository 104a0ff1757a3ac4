/*
 * Supplies the SQL that deletes every row from contacts as a reusable shared statement.
 */
package o

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteAllContactsStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    override fun createQuery(): String {
        val _query = "DELETE FROM contacts"
        return _query
    }
}
