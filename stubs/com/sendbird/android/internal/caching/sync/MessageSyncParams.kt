// Stand-in for the chat SDK's message sync request (the SDK's core is not in this source): which
// channel's cached messages to sync, and why; its kinds say how far.
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import kotlin.jvm.internal.DefaultConstructorMarker

abstract class MessageSyncParams(val channel: BaseChannel, val trigger: MessageSyncTrigger) {
  /** The form the tree's Java kinds call. */
  constructor(channel: BaseChannel, trigger: MessageSyncTrigger, marker: DefaultConstructorMarker?) : this(channel, trigger)
}
