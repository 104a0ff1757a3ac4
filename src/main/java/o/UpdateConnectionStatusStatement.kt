/*
 * Supplies reusable SQL that sets social_connection_status on every contact row with a given guid.
 * The status binds first and the guid second.
 */
package o

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateConnectionStatusStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    override fun createQuery(): String {
        val _query = "UPDATE contacts SET social_connection_status = ? WHERE dream11_user_guid = ?"
        return _query
    }
}
