/*
 * Wraps an InternalFeedChannelHandler around a recording delegate and around null, then calls the
 * six shown callbacks on each. The handler with a delegate must add exactly one record per
 * callback. The null-backed handler, run second, must neither throw nor add anything, so heard
 * ends with six entries, not twelve.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.poll.PollVoteEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/** A feed channel's internal events reach the collection's delegate, and none is lost without one. */
class InternalFeedChannelHandlerTest {
    /**
     * Each delegate callback appends one string naming the event and a value taken from its
     * arguments.
     */
    private val heard = ArrayList<String>()

    private val delegate = object : BaseInternalChannelHandler {
        override fun onMessageOffsetTimestampChanged(channel: BaseChannel) { heard += "offset ${channel.url}" }
        override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) { heard += "upserted ${upsertResult.type}" }
        override fun onLocalMessageCancelled(canceledMessage: BaseMessage) { heard += "cancelled ${canceledMessage.message}" }
        override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) { heard += "updated ${message.message}" }
        override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) { heard += "voted ${event.pollId}" }
        override fun onFeedbackUpdated(message: BaseMessage) { heard += "feedback ${message.message}" }
    }

    /**
     * The anonymous subclass has an empty body, so every callback is the one
     * InternalFeedChannelHandler itself defines.
     */
    private fun handler(to: BaseInternalChannelHandler?) = object : InternalFeedChannelHandler(to) {}

    @Test
    fun theEventsReachTheDelegateWhenThereIsOne() {
        val feed = FeedChannel(GroupChannel("feed-1"))
        val message = UserMessage(message = "hi")
        for (h in listOf(handler(delegate), handler(null))) {
            h.onMessageOffsetTimestampChanged(feed)
            h.onLocalMessageUpserted(MessageUpsertResult(null, message, MessageUpsertResult.UpsertType.PENDING_CREATED))
            h.onLocalMessageCancelled(message)
            h.onMessageUpdateAckReceived(feed, message)
            // The vote event targets a plain group channel rather than the feed, yet it still
            // reaches the delegate and is recorded by poll id 7.
            h.onPollVoteAckReceived(GroupChannel("group-1"), PollVoteEvent(7L, listOf(1L)))
            h.onFeedbackUpdated(message)
        }
        assertEquals(listOf("offset feed-1", "upserted PENDING_CREATED", "cancelled hi", "updated hi", "voted 7", "feedback hi"), heard)
    }
}
