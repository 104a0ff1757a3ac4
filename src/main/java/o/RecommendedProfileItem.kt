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
)
