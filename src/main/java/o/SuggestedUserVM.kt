package o

import com.app.dream11.core.service.graphql.api.type.UserType

/**
 * One suggested user as its row shows it: picture, name (with the tick that the message action's
 * url gives for official users), team name and team code (not shown for pages and celebrities);
 * taps on the row and on its action go to the listener.
 */
class SuggestedUserVM(
    val profilePicUrl: String?,
    val displayName: String?,
    val teamName: String?,
    val teamCode: String?,
    val userType: UserType?,
    val messageActionName: String?,
    val itemSelectedListener: NavItemSelectedListener?
)
