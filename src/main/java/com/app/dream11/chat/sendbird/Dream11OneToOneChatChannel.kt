/*
 * Models a one-on-one chat around a single opponent, who is resolved when the object is built and
 * again after each refresh. The channel name, picture and the opponent's invite and join checks
 * all read that cached opponent. The current user's own invite and join state comes straight from
 * the channel.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.isOnOnOneGhostChannel
import com.app.dream11.chat.isOneOnOneChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.MemberState
import io.reactivex.Observable

class Dream11OneToOneChatChannel(
  groupChatChannel: GroupChannel,
  dataExtractor: ISendbirdDataExtractor,
) : BaseChatChannel(groupChatChannel, dataExtractor), IOneToOneChatChannel {
  /**
   * Stays null when the channel has fewer than two members. In that case the name and picture
   * become "" and both opponent state checks return false.
   */
  private var opponentUser: IGroupUser? = null

  /**
   * Runs during construction, so getOpponent() already has a value before any refresh.
   */
  init {
    initializeOpponent()
  }

  override fun getOpponent(): IGroupUser? {
    return opponentUser
  }

  override fun amInInvitedState() = groupChannel.myMemberState == MemberState.INVITED

  override fun amInJoinedState() = groupChannel.myMemberState == MemberState.JOINED

  override fun isOpponentInInvitedState() = opponentUser?.isMemberInvited ?: false

  override fun isOpponentInJoinedState() = opponentUser?.hasMemberJoined ?: false

  override fun isDM(): Boolean = isOneOnOneChat(groupChannel)

  // The opponent is whichever of the first two members is not the current user
  private fun initializeOpponent() {
    // Every condition in this class requires at least two members, so a lone member never becomes
    // the opponent.
    opponentUser = if ((groupChannel.members.size >= 2)) {
      val groupUser = dataExtractor.getGroupUser(groupChannel.members[0])
      if (!groupUser.isCurrentUser) {
        groupUser
      } else {
        dataExtractor
          .getGroupUser(groupChannel.members[1])
      }
    } else {
      null
    }
  }

  override fun getChannelName(): String {
    return getOpponent()?.teamName ?: ""
  }

  override fun getChannelProfileUrl(): String {
    return getOpponent()?.profilePicUrl ?: ""
  }

  override fun isUserOperator(): Boolean {
    return false
  }

  override fun isGhostChannel(): Boolean {
    return isOnOnOneGhostChannel(groupChannel)
  }

  private fun reinitializeData() {
    initializeOpponent()
  }

  override fun refresh(): Observable<Boolean> {
    // The opponent is re-resolved only when refreshChannel() emits. The emitted value passes
    // through unchanged, and the opponent is reset each time a value is emitted.
    return refreshChannel().map {
      reinitializeData()
      it
    }
  }
}
