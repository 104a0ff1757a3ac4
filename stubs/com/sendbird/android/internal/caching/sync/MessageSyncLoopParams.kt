// Stand-in for the chat SDK's message sync request around a time (the SDK's core is not in this
// source): a chunk of the channel's messages is made from the starting time, a page each way.
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel

class MessageSyncLoopParams(
  channel: BaseChannel,
  trigger: MessageSyncTrigger,
  val startingTs: Long
) : MessageSyncParams(channel, trigger) {
  override fun toString(): String = "MessageSyncLoopParams(channel=${channel.url}, trigger=$trigger, startingTs=$startingTs)"
}
