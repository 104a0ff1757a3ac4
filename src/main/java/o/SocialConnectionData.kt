package o

import com.app.dream11.social.SocialHelper

/**
 * The user's connection to another user as a follow button shows it: the connection's id (what a
 * follow request names) and its status.
 */
data class SocialConnectionData(
    val connectionId: String,
    var status: SocialHelper.ConnectionStatus?
)
