/*
 * Adapts a chat-service group channel for group chats and one-on-one chats, exposing a display
 * name, a picture URL, operator status, refresh and the inviter. Group chats take the channel's
 * own name and cover URL. One-on-one chats take the other member's team name and picture, which
 * the data extractor resolves. Refresh is handed to the base class's channel refresh.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.isGroupChat
import com.app.dream11.chat.isOneOnOneChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import io.reactivex.Observable

class Dream11GroupChatChannel(
  groupChannel: GroupChannel,
  dataExtractor: ISendbirdDataExtractor
) : BaseChatChannel(groupChannel, dataExtractor), IGroupChatChannel {
  /**
   * Computed once on first access and cached, so a later refresh() does not change it. A null
   * result, or a channel that is neither kind, yields "".
   */
  private val profilePicToShow: String by lazy {
    when {
      isGroupChat(groupChannel) -> {
        groupChannel.coverUrl
      }
      // Needs at least two members. It uses member 0 unless that member is the current user, and
      // otherwise member 1; for members [me, other] it returns other's picture.
      isOneOnOneChat(groupChannel) && (groupChannel.members.size >= 2) -> {
        val groupUser = dataExtractor.getGroupUser(groupChannel.members[0])
        if (!groupUser.isCurrentUser) groupUser.profilePicUrl
        else {
          dataExtractor.getGroupUser(groupChannel.members[1]).profilePicUrl
        }
      }
      else -> {
        ""
      }
    } ?: ""
  }

  /**
   * Cached on first access like the picture, with the same member choice for one-on-one chats and
   * "" as the fallback.
   */
  private val groupName: String by lazy {

    when {
      isGroupChat(groupChannel) -> {
        groupChannel.name
      }
      isOneOnOneChat(groupChannel) && (groupChannel.members.size >= 2) -> {
        val groupUser = dataExtractor.getGroupUser(groupChannel.members[0])
        if (!groupUser.isCurrentUser) groupUser.teamName
        else {
          dataExtractor.getGroupUser(groupChannel.members[1]).teamName
        }
      }
      else -> {
        ""
      }
    } ?: ""
  }

  override fun getChannelName(): String = groupName

  override fun getChannelProfileUrl(): String = profilePicToShow

  override fun isUserOperator(): Boolean {
    return groupChannel.myRole == Role.OPERATOR
  }

  override fun refresh(): Observable<Boolean> {
    return refreshChannel()
  }

  /**
   * Returns null when the channel has no inviter; otherwise the data extractor converts the
   * inviter into user info.
   */
  override fun getInviter() = groupChannel.inviter?.let { dataExtractor.getUserInfo(it) }
}
