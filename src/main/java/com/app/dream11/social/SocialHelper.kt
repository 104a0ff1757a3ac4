package com.app.dream11.social

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

/**
 * The user's social connection to another user, as the screens and the contact store use it.
 */
object SocialHelper {

  /** One user's connection to another, named as the server names it. */
  enum class ConnectionStatus {
    FOLLOW,
    FOLLOWING,
    BOTH,
    NOT_CONNECTED,
    BLOCK,
    BLOCKED_BY,
    UNKNOWN;

    /** The status as events report it: its name. */
    val text: String
      get() = name
  }

  /** The two lists of a user's follow screen. */
  enum class FOLLOW_FOLLOWER {
    FRIENDS,
    FOLLOWERS
  }

  /**
   * The server's value of a connection, as the contact store keeps it; null when there is none.
   */
  @JvmStatic
  fun getUserConnectionStatusString(status: MyConnectionStatus?): String? = status?.rawValue

  /**
   * The server's connection in the app's terms; none, or one this app doesn't know, is UNKNOWN.
   */
  @JvmStatic
  fun getUserConnectionStatus(status: MyConnectionStatus?): ConnectionStatus =
    ConnectionStatus.values().firstOrNull { it.name == status?.rawValue } ?: ConnectionStatus.UNKNOWN

  /**
   * The event that a tap on the follow button sends while the connection is [status]: an unfollow
   * while the user follows the other (FOLLOWING, BOTH), an unblock while blocked, else a follow.
   */
  @JvmStatic
  fun getEventName(status: ConnectionStatus): String = when (status) {
    ConnectionStatus.FOLLOWING, ConnectionStatus.BOTH -> "UnfollowButtonClicked"
    ConnectionStatus.BLOCK -> "UnblockClicked"
    else -> "FollowButtonClicked"
  }
}
