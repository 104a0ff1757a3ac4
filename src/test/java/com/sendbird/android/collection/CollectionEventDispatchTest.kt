/*
 * Hands collection event objects to two listeners, one for group-channel collections and one for
 * feed collections, each writing what it heard into one shared list. An added-messages event is
 * invoked on both listeners, and only the one matching the channel's kind records it. A
 * channel-deleted event carries only a url and reaches both. Each test compares the whole list, so
 * both which calls happen and their order matter.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import org.junit.Assert.assertEquals
import org.junit.Test

/** A message collection's events reach the listener of the channel's kind only. */
class CollectionEventDispatchTest {
    /**
     * Fresh for each test, since JUnit builds a new instance for every test method.
     */
    private val heard = ArrayList<String>()

    private val groupListener = object : MessageCollectionHandler {
        override fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {
            // Records the channel url, the context's sending status and event source, and the
            // message count.
            heard += "group added ${channel.url} ${context.messagesSendingStatus} ${context.collectionEventSource} ${messages.size}"
        }
        override fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {}
        override fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {}
        override fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel) {}
        override fun onChannelDeleted(context: GroupChannelContext, channelUrl: String) {
            heard += "group deleted $channelUrl"
        }
        override fun onHugeGapDetected() {}
    }

    private val feedListener = object : NotificationCollectionHandler {
        override fun onMessagesAdded(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>) {
            // Unlike the group record, this one leaves out the sending status.
            heard += "feed added ${channel.url} ${context.collectionEventSource} ${messages.size}"
        }
        override fun onMessagesUpdated(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>) {}
        override fun onMessagesDeleted(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>) {}
        override fun onChannelUpdated(context: FeedChannelContext, channel: FeedChannel) {}
        override fun onChannelDeleted(context: FeedChannelContext, channelUrl: String) {
            heard += "feed deleted $channelUrl ${context.collectionEventSource}"
        }
        override fun onHugeGapDetected() {}
    }

    @Test
    fun addedMessagesReachTheListenerOfTheChannelsKindWithTheFirstMessagesStatus() {
        val group = GroupChannel("group-1")
        val feed = FeedChannel(GroupChannel("feed-1"))
        // The first message is PENDING and the second SUCCEEDED; the expected group record shows
        // PENDING, the first message's status.
        val messages = listOf(
            UserMessage(message = "a", sendingStatus = SendingStatus.PENDING),
            UserMessage(message = "b", sendingStatus = SendingStatus.SUCCEEDED)
        )

        val toGroup = BaseMessageCollectionNotifyMessagesAdded1(group, CollectionEventSource.EVENT_MESSAGE_SENT, messages)
        toGroup.invoke(groupListener)
        // The feed listener must not record a group channel's event.
        toGroup.invoke(feedListener)
        val toFeed = BaseMessageCollectionNotifyMessagesAdded1(feed, CollectionEventSource.EVENT_MESSAGE_SENT, messages)
        // And the reverse: a feed channel's event must not reach the group listener.
        toFeed.invoke(groupListener)
        toFeed.invoke(feedListener)

        // Exactly two records, one for each matching listener and channel pair, in invocation
        // order.
        assertEquals(listOf("group added group-1 PENDING EVENT_MESSAGE_SENT 2", "feed added feed-1 EVENT_MESSAGE_SENT 2"), heard)
    }

    @Test
    fun aDeletedChannelReachesEitherListenerByUrl() {
        // Known only by url, the deleted channel reaches both listeners; only the feed record
        // includes the source.
        val deleted = BaseMessageCollectionNotifyChannelDeleted1(CollectionEventSource.EVENT_CHANNEL_CHANGED, EventDetail.OnChannelDeleted, "gone-1")
        deleted.invoke(groupListener)
        deleted.invoke(feedListener)

        assertEquals(listOf("group deleted gone-1", "feed deleted gone-1 EVENT_CHANNEL_CHANGED"), heard)
    }
}
