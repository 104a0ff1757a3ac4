// Stand-in for Sendbird's channel event listener (SDK not served); the events the app listens to.
// With no chat server none of them is ever raised here.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

abstract class GroupChannelHandler {
  abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)

  open fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}

  open fun onTypingStatusUpdated(channel: GroupChannel) {}

  open fun onUserLeft(channel: GroupChannel, user: User) {}

  open fun onUserReceivedInvitation(channel: GroupChannel, inviter: User?, invitees: List<User>) {}

  open fun onUserJoined(channel: GroupChannel, user: User) {}

  open fun onChannelFrozen(channel: BaseChannel) {}

  open fun onChannelUnfrozen(channel: BaseChannel) {}

  open fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}
}
