// Stand-in for the chat SDK's internal group channel listener (the SDK's core is not in this
// source): a group channel listener that the SDK's own parts (the message windows) subscribe
// beside the app's, which also hears the SDK's internal events and hands them to its delegate
// (none: they are dropped), as the tree's InternalFeedChannelHandler does for feed channels.
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.PollVoteEvent

abstract class InternalGroupChannelHandler(
  private val internalChannelHandler: BaseInternalChannelHandler? = null
) : GroupChannelHandler(), BaseInternalChannelHandler {
  override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {
    internalChannelHandler?.onMessageOffsetTimestampChanged(channel)
  }

  override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {
    internalChannelHandler?.onLocalMessageUpserted(upsertResult)
  }

  override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {
    internalChannelHandler?.onLocalMessageCancelled(canceledMessage)
  }

  override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
    internalChannelHandler?.onMessageUpdateAckReceived(channel, message)
  }

  override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {
    internalChannelHandler?.onPollVoteAckReceived(channel, event)
  }

  override fun onFeedbackUpdated(message: BaseMessage) {
    internalChannelHandler?.onFeedbackUpdated(message)
  }
}
