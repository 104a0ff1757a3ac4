/*
 * Binds a Contact to the INSERT OR REPLACE statement for the contacts table, with one placeholder
 * per column in the order createQuery lists them. Each nullable field binds SQL NULL when it is
 * null and its value otherwise. Room's insertion adapter calls bind once for each entity before
 * the statement executes.
 */
package o

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class ContactInsertAdapter(__db: RoomDatabase) : EntityInsertionAdapter<Contact>(__db) {
    override fun bind(statement: SupportSQLiteStatement, entity: Contact){
        this.bindContact(statement, entity)
    }

    fun bindContact(statement: SupportSQLiteStatement, value: Contact) {
        // In the SQL, contact_id passes through nullif(?, 0), so a contactId of 0 is inserted as
        // NULL rather than 0.
        statement.bindLong(1, value!!.contactId.toLong())
        if (value!!.contactName == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, value!!.contactName)
        }

        if (value!!.phoneNumber == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, value!!.phoneNumber)
        }

        if (value!!.profilePic == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, value!!.profilePic)
        }

        // dream11UserId is bound with no null check. The registered and unregistered searches in
        // ContactDao filter on this column being above 0 or equal to 0.
        statement.bindLong(5, value!!.dream11UserId)
        if (value!!.dream11UserGuid == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, value!!.dream11UserGuid!!)
        }

        if (value!!.loyaltyLevel == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, value!!.loyaltyLevel!!.toLong())
        }

        if (value!!.teamName == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, value!!.teamName!!)
        }

        if (value!!.userName == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, value!!.userName!!)
        }

        if (value!!.dream11ProfilePic == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, value!!.dream11ProfilePic!!)
        }

        // SQLite has no boolean type, so isFollowing is stored as 1 or 0.
        val _tmp = if (value!!.isFollowing()) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        if (value!!.socialConnectionStatus == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, value!!.socialConnectionStatus!!)
        }
    }

    override fun createQuery(): String {
        // The column order here must match the bind indices 1 to 12 in bindContact. If either side
        // is reordered, values are stored in the wrong columns.
        val _query = "INSERT OR REPLACE INTO `contacts` (`contact_id`,`contact_name`,`phone_number`,`profile_pic`,`dream11_user_id`,`dream11_user_guid`,`dream11_loyalty_level`,`dream11_user_team_name`,`dream11_user_name`,`dream11_profile_pic`,`is_following`,`social_connection_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
        return _query
    }
}
