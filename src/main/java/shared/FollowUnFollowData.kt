package shared

import com.app.dream11.social.SocialHelper

/**
 * What a follow button acts on: the other user (id, profile, name and picture), the screen it is
 * shown on, and where messages about the follow go (nowhere when null).
 */
data class FollowUnFollowData(
    val userId: Int?,
    val profile: FollowProfile?,
    val displayName: String?,
    val imageUrl: String?,
    val source: String = "",
    val messageListener: MessageListener? = null
) {
    /** The other user's profile as a follow names it, and the user's connection to it. */
    data class FollowProfile(val profileId: String, val status: SocialHelper.ConnectionStatus?)

    /** Shows the user a message about the follow. */
    fun interface MessageListener {
        fun showMessage(message: String)
    }
}
