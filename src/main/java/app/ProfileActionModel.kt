package app

import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.social.SocialHelper

/**
 * What a recommended profile's action buttons act on: the user's connection to the profile, the
 * profile (user name, id, type), the screen and slot it is shown in, and where messages go.
 */
data class ProfileActionModel(
    val profileState: SocialHelper.ConnectionStatus,
    val userName: String,
    val source: String,
    val slotPosition: Int,
    val userId: Int,
    val userType: UserType?,
    val messageListener: MessageListener? = null
)
