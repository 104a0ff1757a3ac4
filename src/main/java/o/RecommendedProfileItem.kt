package o

import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.social.SocialHelper

/** The user's connection to a recommended profile: the profile's guid and the connection's status. */
data class ProfileConnection(val userGuid: String, val status: SocialHelper.ConnectionStatus)

/**
 * One recommended profile as its row shows it: id, team name, picture and official tick (empty when
 * none), user type, skill score text, the reason it is recommended, the connection to it and the
 * url of the chat with it (null when there is none).
 */
data class RecommendedProfileItem(
    val id: Int,
    val teamName: String,
    val profilePic: String,
    val userType: UserType?,
    val officialTick: String,
    val skillScore: String,
    val reason: String?,
    val connection: ProfileConnection,
    val channelUrl: String?
) {
    /** The profile's user id, as the screens that open it pass it on. */
    val index: Int get() = id

    /** Why the profile is recommended, as the message button and the click tracking send it. */
    val teamCode: String? get() = reason

    /** The profile's user as the message button and the profile screen read it. */
    val profile: Profile get() = Profile(User(connection.status, teamName))

    fun details(): Profile = profile

    fun profileName(): String = teamName

    fun profileImageUrl(): String = profilePic

    data class Profile(val user: User) {
        fun user(): User = user
    }

    /** The user's connection to the signed-in user and the name shown for them. */
    data class User(val connectionStatus: SocialHelper.ConnectionStatus, val displayName: String) {
        fun displayName(): String = displayName
    }
}
