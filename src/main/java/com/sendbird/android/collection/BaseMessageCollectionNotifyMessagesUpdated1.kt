/*
 * Function object that hands updated messages to a collection handler, choosing the group or feed
 * callback by handler type and casting the stored channel to match. A failed cast skips the call,
 * and handlers of other types receive nothing.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage
import kotlin.jvm.internal.Lambda

internal class BaseMessageCollectionNotifyMessagesUpdated1(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>
) : Lambda<Unit>(1),
    Function1<BaseMessageCollectionHandler, Unit> {
    override fun invoke(it: BaseMessageCollectionHandler) {
        when (it) {
            is MessageCollectionHandler -> {
                // Group path: the context carries the sending status of the first message, so the
                // list must not be empty; notifyMessagesUpdated returns early on empty lists
                // before building this.
                val groupChannel = channel as? GroupChannel
                if (groupChannel != null) {
                    it.onMessagesUpdated(
                        MessageContext(
                            collectionEventSource,
                            messages[0].sendingStatus
                        ),
                        groupChannel, messages
                    )
                }
            }

            is NotificationCollectionHandler -> {
                // Feed path: the context holds only the event source, and the channel must cast to
                // FeedChannel.
                val feedChannel = channel as? FeedChannel
                if (feedChannel != null) {
                    it.onMessagesUpdated(
                        NotificationContext(
                            collectionEventSource
                        ), feedChannel, messages
                    )
                }
            }
        }
    }
}
