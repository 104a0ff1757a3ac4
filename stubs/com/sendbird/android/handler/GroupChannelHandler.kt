// Stand-in for Sendbird's channel event listener (SDK not served); the events the app listens to.
// The events every channel raises stand in BaseChannelHandler; the group channels here raise
// messages, reactions, typing, joins, leaves and freezes to it.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User

abstract class GroupChannelHandler : BaseChannelHandler(null) {
  abstract override fun onMessageReceived(channel: BaseChannel, message: BaseMessage)

  open fun onTypingStatusUpdated(channel: GroupChannel) {}

  open fun onUserLeft(channel: GroupChannel, user: User) {}

  open fun onUserReceivedInvitation(channel: GroupChannel, inviter: User?, invitees: List<User>) {}

  open fun onUserJoined(channel: GroupChannel, user: User) {}
}
