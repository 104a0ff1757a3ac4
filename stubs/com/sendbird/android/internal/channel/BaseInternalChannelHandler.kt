// Stand-in for the chat SDK's internal channel listener (SDK not served): the SDK's own events on
// a channel that its collections hear beside the public channel events (the tree's
// InternalFeedChannelHandler hands them on to one of these).
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.PollVoteEvent

interface BaseInternalChannelHandler {
  fun onMessageOffsetTimestampChanged(channel: BaseChannel)

  fun onLocalMessageUpserted(upsertResult: MessageUpsertResult)

  fun onLocalMessageCancelled(canceledMessage: BaseMessage)

  fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage)

  fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent)

  fun onFeedbackUpdated(message: BaseMessage)
}
