package o

import android.content.Context
import com.app.dream11.social.SocialHelper

/**
 * A tap on a recommended profile's message button: the connection to the profile, its name and
 * picture, its user id and display name, the chat with it (null when none), the screen that shows
 * what the button does, the context its texts come from, the page, the profile's place on it and
 * why it was recommended.
 */
data class MessageRequest(
    val connectionStatus: SocialHelper.ConnectionStatus,
    val name: String?,
    val icon: String?,
    val userId: Int,
    val displayName: String?,
    val channelUrl: String?,
    val view: ProfileContract.ProfileView,
    val context: Context?,
    val pageName: String,
    val sectionName: String?,
    val reason: String
)
