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

  /** [getEventName] of a status that may be missing (UNKNOWN: a follow). */
  @JvmStatic
  fun actionName(status: ConnectionStatus?): String = getEventName(status ?: ConnectionStatus.UNKNOWN)

  /**
   * What the follow button shows once its tap on [status] goes through: a follow adds the user's
   * side (FOLLOW, the other user following, becomes BOTH), an unfollow takes it away; a block stays.
   */
  @JvmStatic
  fun toDisplayStatus(status: ConnectionStatus?): ConnectionStatus = when (status) {
    ConnectionStatus.FOLLOW -> ConnectionStatus.BOTH
    ConnectionStatus.FOLLOWING -> ConnectionStatus.NOT_CONNECTED
    ConnectionStatus.BOTH -> ConnectionStatus.FOLLOW
    ConnectionStatus.BLOCK, ConnectionStatus.BLOCKED_BY -> status
    else -> ConnectionStatus.FOLLOWING
  }

  /** The event a follow button's answer is tracked as: a follow (the user now follows) or an unfollow. */
  @JvmStatic
  fun eventSource(displayStatus: ConnectionStatus): String = when (displayStatus) {
    ConnectionStatus.FOLLOWING, ConnectionStatus.BOTH -> "FollowButtonClient"
    else -> "UnfollowButtonClient"
  }
}
