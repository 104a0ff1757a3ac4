// Stand-in for the chat SDK's channel event listener base (the SDK's core is not in this source):
// the events every kind of channel raises, each doing nothing unless a listener overrides it.
// Group channel listeners (GroupChannelHandler) and feed channel listeners (the tree's
// FeedChannelHandler) stand on it.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import kotlin.jvm.internal.DefaultConstructorMarker

abstract class BaseChannelHandler(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?) {
  /** The channel changed (e.g. its last message). */
  open fun onChannelChanged(channel: BaseChannel) {}

  open fun onChannelFrozen(channel: BaseChannel) {}

  open fun onChannelUnfrozen(channel: BaseChannel) {}

  open fun onMetaCountersCreated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}

  open fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {}

  open fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}

  open fun onMetaDataCreated(channel: BaseChannel, metaDataMap: Map<String, String>) {}

  open fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {}

  open fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {}

  open fun onOperatorUpdated(channel: BaseChannel) {}

  /** A message was sent to the channel. */
  open fun onMessageReceived(channel: BaseChannel, message: com.sendbird.android.message.BaseMessage) {}

  open fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}

  open fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}

  open fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}

  open fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}

  open fun onUserUnbanned(channel: BaseChannel, user: User) {}

  open fun onUserUnmuted(channel: BaseChannel, user: User) {}
}
