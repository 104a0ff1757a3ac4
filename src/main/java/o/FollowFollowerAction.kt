package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

/** A follow, unfollow or unblock answer: the connection to the other user now and the server's message. */
data class FollowFollowerAction(val followStatus: MyConnectionStatus?, val message: String?) {
    /** The same connection, under the follow button's name for it. */
    val connectionStatus: MyConnectionStatus?
        get() = followStatus
}
