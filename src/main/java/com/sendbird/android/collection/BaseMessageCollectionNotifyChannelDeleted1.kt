/*
 * Function object that tells a collection handler its channel was deleted, choosing the callback
 * by handler type. Message handlers get a GroupChannelContext and notification handlers a
 * FeedChannelContext, both built from the stored source and detail along with the url.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import kotlin.jvm.internal.Lambda

internal class BaseMessageCollectionNotifyChannelDeleted1(
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail,
    private val channelUrl: String
) : Lambda<Unit>(1),
    Function1<BaseMessageCollectionHandler, Unit> {
    override fun invoke(it: BaseMessageCollectionHandler) {
        // Handlers of any other type receive nothing.
        when (it) {
            is MessageCollectionHandler -> it.onChannelDeleted(
                GroupChannelContext(
                    collectionEventSource,
                    eventDetail
                ), channelUrl
            )

            is NotificationCollectionHandler -> it.onChannelDeleted(
                FeedChannelContext(
                    collectionEventSource,
                    eventDetail
                ), channelUrl
            )
        }
    }
}
