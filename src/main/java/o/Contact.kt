package o

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A phone-book contact as the contact sync stores it in the "contacts" table, with the platform
 * user it matched (dream11UserId is 0 for a contact that matched no user). The sync builds a row from
 * the phone book's name, number and label, then fills in the matched user's fields.
 */
@Entity(tableName = "contacts")
data class Contact(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "contact_id") val contactId: Int,
    @ColumnInfo(name = "contact_name") val contactName: String?,
    @ColumnInfo(name = "phone_number") val phoneNumber: String?,
    @ColumnInfo(name = "profile_pic") val profilePic: String?,
    @ColumnInfo(name = "dream11_user_id") var dream11UserId: Long = 0,
    @ColumnInfo(name = "dream11_user_guid") var dream11UserGuid: String? = null,
    @ColumnInfo(name = "dream11_loyalty_level") val loyaltyLevel: Int? = null,
    @ColumnInfo(name = "dream11_user_team_name") var teamName: String? = null,
    @ColumnInfo(name = "dream11_user_name") var userName: String? = null,
    @ColumnInfo(name = "dream11_profile_pic") var dream11ProfilePic: String? = null,
    @ColumnInfo(name = "is_following") private val following: Boolean = false,
    @ColumnInfo(name = "social_connection_status") var socialConnectionStatus: String? = ""
) {
    fun isFollowing(): Boolean = following

    /** Registered contacts are the ones the sync matched to a user (the DAO's "dream11_user_id > 0"). */
    fun isRegistered(): Boolean = dream11UserId > 0
}
