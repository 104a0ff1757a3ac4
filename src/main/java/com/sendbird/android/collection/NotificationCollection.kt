/*
 * Keeps a cached list of a feed channel's messages in sync and reports notification read-status
 * changes to a NotificationCollectionHandler. On construction it subscribes an internal feed
 * channel handler under a per-instance id. Most callbacks in that handler are empty. Status
 * updates and last-read changes for the watched channel rewrite matching cached messages and are
 * reported with EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED, while offset timestamp changes go to
 * the base class. Foreground, network-connected and refresh commands run checkChanges only when
 * the command reports no WebSocket use, and unregisterEventHandler removes the subscription by the
 * same id.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.channel.BaseInternalChannelHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalFeedChannelHandler
import com.sendbird.android.internal.command.EnterForegroundCommand
import com.sendbird.android.internal.command.NetworkConnectedCommand
import com.sendbird.android.internal.command.RefreshNotificationCollectionCommand
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.PollVoteEvent
import com.google.gson.JsonObject

/**
 * Represents a collection that manages and caches BaseMessages in the notification channel, providing efficient synchronization
 * of the local cache with the remote message data.
 */
public class NotificationCollection internal constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    withEventDispatcher: ((EventDispatcher) -> Unit) -> Unit,
    userId: String,
    channel: FeedChannel,
    params: MessageListParams,
    messageUpdatedTimestamp: Long,
    cacheEnabled: Boolean,
    statsCollectorManager: StatCollectorManager,
) : BaseMessageCollection<FeedChannel>(
    context = context,
    manager = channelManager,
    messageManager = messageManager,
    dispatcher = withEventDispatcher,
    initialChannelUrl = channel.url,
    channel = channel,
    params = params,
    startingPoint = messageUpdatedTimestamp,
    prefetchMessagesOnReconnect = cacheEnabled,
    statsCollectorManager = statsCollectorManager
) {
    /**
     * The identity hash gives each instance its own subscription id. unregisterEventHandler
     * unsubscribes with this same value, so it must stay fixed for the collection's lifetime.
     */
    internal val notificationCollectionGroupChannelHandlerId: String =
        "NOTIFICATION_COLLECTION_GROUP_CHANNEL_HANDLER_ID_${System.identityHashCode(this)}"

    init {
        // Kotlin runs initializers in declaration order, so this block must stay below the handler
        // id property, which the subscription reads.
        registerEventHandler()
    }

    /**
     * The unique [FeedChannel] that this collection is watching.
     * Since the members of the [FeedChannel] can be updated, use this property to access the latest version of the [FeedChannel].
     */
    public val feedChannel: FeedChannel get() = _channel

    /**
     * A listener set on the [NotificationCollection], listening for notification updates and changes.
     * @see [NotificationCollectionHandler] class reference for details.
     */
    public var notificationCollectionHandler: NotificationCollectionHandler?
        get() = _baseChannelMessageCollectionHandler as? NotificationCollectionHandler
        set(handler) {
            // A disposed collection rejects a new handler, but assigning null is still allowed so
            // the handler can be cleared.
            if (handler != null && isDisposed) {
                Logger.w("MessageCollectionHandler is not set because collection has been disposed")
                return
            }
            _baseChannelMessageCollectionHandler = handler
        }

    override fun registerEventHandler() {
        super.registerEventHandler()

        // The subscription replaces nothing in the base class; super.registerEventHandler has
        // already run, and this adds a second handler under the instance's own id.
        channelManager.subscribeInternal(
            notificationCollectionGroupChannelHandlerId,
            object : InternalFeedChannelHandler(object : BaseInternalChannelHandler {
                // Empty overrides make the collection ignore these events.
                override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {
                }

                override fun onFeedbackUpdated(message: BaseMessage) {
                }

                override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {
                }

                override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {
                }

                override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
                }

                // This is the only inner callback that does any work; it passes offset changes to
                // the base collection.
                override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {
                    handleMessageOffsetTimestampChanged(channel)
                }
            }) {
                override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                }

                override fun onNotificationMessageStatusUpdated(channel: BaseChannel, messages: List<BaseMessage>) {
                    // Events for channels other than the watched one are dropped here and in
                    // onMyLastReadUpdated.
                    if (isCurrentChannel(channel.url)) {
                        updateAllNotificationMessageStatus(messages)
                    }
                }

                override fun onMyLastReadUpdated(channel: BaseChannel, timestamp: Long) {
                    if (isCurrentChannel(channel.url)) {
                        updateAllNotificationMessageStatusBefore(timestamp)
                    }
                }
            }
        )
    }

    override fun unregisterEventHandler() {
        super.unregisterEventHandler()
        Logger.dev("unregister")
        channelManager.unsubscribe(true, notificationCollectionGroupChannelHandlerId)
    }

    internal fun updateAllNotificationMessageStatusBefore(timestamp: Long) {
        Logger.d(">> updateAllNotificationMessageStatusBefore(ts=$timestamp)")
        // takeWhile stops at the first message whose createdAt is not below the timestamp, so
        // later messages are never checked. For example, with cached messages created at 100, 200
        // and 300 and a timestamp of 250, only the first two are checked. A message created
        // exactly at 250 would end the scan and stay unchanged.
        cachedMessages
            .takeWhile {
                it.createdAt < timestamp
            }.mapNotNull {
                if (it.notificationMessageStatus != NotificationMessageStatus.READ) {
                    // The change is made on a clone, and the cache is then updated through
                    // updateAllIfExist rather than by editing cached instances in place. A null
                    // clone is dropped by mapNotNull.
                    BaseMessage.clone(it)?.apply {
                        notificationMessageStatus = NotificationMessageStatus.READ
                    }
                } else {
                    null
                }
            }.also {
                // When every scanned message is already READ, the list is empty and no update
                // event is sent.
                if (it.isNotEmpty()) {
                    cachedMessages.updateAllIfExist(it)
                    notifyMessagesUpdated(CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED, it)
                }
            }
    }

    /**
     * Unlike the timestamp variant, this takes the incoming messages as they are and only replaces
     * cached entries that already exist.
     */
    internal fun updateAllNotificationMessageStatus(messages: List<BaseMessage>) {
        Logger.d(">> updateAllNotificationMessageStatus()")
        val updated = mutableListOf<BaseMessage>()
        messages.forEach {
            // Messages not found in the cache are not added and are left out of the notification.
            if (cachedMessages.updateIfExist(it)) {
                updated += it
            }
        }

        if (updated.isNotEmpty()) {
            notifyMessagesUpdated(CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED, updated)
        }
    }

    @Throws(SendbirdException::class)
    override fun refreshChannelByApiBlocking(): FeedChannel {
        val type = ChannelType.FEED
        val url = feedChannel.url
        // An empty URL fails with SendbirdInvalidArgumentsException before any request is queued.
        if (url.isEmpty()) {
            val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
            Logger.w(e.message)
            throw e
        }
        channelManager.channelCacheManager.getChannelFromCache(url)
        val request: GetRequest = when (type) {
            ChannelType.OPEN -> GetOpenChannelRequest(url, true)
            ChannelType.GROUP -> GetGroupChannelRequest(url, true)
            ChannelType.FEED -> GetFeedChannelRequest(url, true)
        }
        Logger.dev("fetching channel from api: $url")
        // get() blocks the calling thread until the queued request completes. A Failure response
        // rethrows its exception to the caller.
        return when (val response = channelManager.requestQueue.send(request).get()) {
            is Response.Success -> {
                Logger.dev("return from remote")
                val value: JsonObject = response.value
                // The returned JSON is turned into a channel by the cache manager and then cast to
                // FeedChannel.
                channelManager.channelCacheManager.createChannel(type, value, false, true) as FeedChannel
            }
            is Response.Failure -> throw response.e
        }
    }

    /**
     * Refreshing is the base class's change check, with no extra steps.
     */
    internal fun refresh() {
        checkChanges()
    }

    override fun handleCommand(command: Command) {
        // The base class handles the command first, and the extra refresh below runs after it.
        super.handleCommand(command)

        when (command) {
            is EnterForegroundCommand -> {
                // Each of these three commands triggers a refresh only when it reports that no
                // WebSocket is in use.
                if (!command.isUsingWebSocket) refresh()
            }

            is NetworkConnectedCommand -> {
                if (!command.isUsingWebSocket) refresh()
            }

            is RefreshNotificationCollectionCommand -> {
                if (!command.isUsingWebSocket) refresh()
            }
        }
    }
}
