package common

import com.app.dream11.social.SocialHelper

/**
 * The profile whose message button is clicked: the user's id (the direct chat's), the id a message
 * request goes to, the connection to the user, where the profile was opened from (source and
 * session), the opener's two tracking values, and the view that opens the next screen.
 */
class ProfileData(
    private val userId: String?,
    private val relationId: Int?,
    private val connectionStatus: SocialHelper.ConnectionStatus?,
    private val source: String?,
    private val sessionId: String?,
    private val trackingValue1: String?,
    private val trackingValue2: String?,
    private val view: ProfileMessageClickHandler.ProfileView?
) {
    fun userId(): String? = userId

    fun relationId(): Int? = relationId

    fun connectionStatus(): SocialHelper.ConnectionStatus? = connectionStatus

    fun source(): String? = source

    fun sessionId(): String? = sessionId

    fun trackingValue1(): String? = trackingValue1

    fun trackingValue2(): String? = trackingValue2

    fun view(): ProfileMessageClickHandler.ProfileView? = view
}
