/*
 * Function object that forwards a channel update to a collection handler with a context matching
 * the handler's kind. The stored channel is cast to the type each handler expects, and the call is
 * skipped when the cast fails.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import kotlin.jvm.internal.Lambda

internal class BaseMessageCollectionNotifyChannelUpdated1(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail
) : Lambda<Unit>(1),
    Function1<BaseMessageCollectionHandler, Unit> {
    override fun invoke(it: BaseMessageCollectionHandler) {
        when (it) {
            is MessageCollectionHandler -> {
                // A message handler is called only for a group channel, with a GroupChannelContext
                // built from the stored source and detail.
                val groupChannel = channel as? GroupChannel
                if (groupChannel != null) {
                    it.onChannelUpdated(
                        GroupChannelContext(
                            collectionEventSource,
                            eventDetail
                        ), groupChannel
                    )
                }
            }

            is NotificationCollectionHandler -> {
                // A notification handler is called only for a feed channel, with a
                // FeedChannelContext built from the same values.
                val feedChannel = channel as? FeedChannel
                if (feedChannel != null) {
                    it.onChannelUpdated(
                        FeedChannelContext(
                            collectionEventSource,
                            eventDetail
                        ), feedChannel
                    )
                }
            }
        }
    }
}
