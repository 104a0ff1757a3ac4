/*
 * Keeps an ordered, in-memory window of one channel's messages around a starting timestamp and
 * reports changes to a collection handler. initialize fills the window first from the local cache
 * and then from the API. After that, loadNext and loadPrevious page outward on a single worker
 * thread, while real-time events, local send results and changelogs are merged through
 * upsertMessagesToCache and the notify methods. Two timestamps, oldestSyncedTs and latestSyncedTs,
 * mark the span treated as synced, and comparing them with the window's edges decides when gap
 * checks and the gap-fill loops run on their own workers. The lifecycle moves from CREATED through
 * INITIALIZE_STARTED and INITIALIZED_CACHE to INITIALIZED, and cleanUp shuts every worker and may
 * extend the stored chunk afterwards.
 */
package com.sendbird.android.collection

import android.util.Log
import com.sendbird.android.SortOrder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.handler.RemoveFailedMessagesHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalGroupChannelHandler
import com.sendbird.android.internal.channel.MutedInfoResult
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.LoadSource
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.message.MessageRepository
import com.sendbird.android.internal.message.SortedMessageList
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.stats.LocalCacheEvent
import com.sendbird.android.internal.stats.LocalCacheEventMeasuredOn
import com.sendbird.android.internal.stats.LocalCacheEventStat
import com.sendbird.android.internal.stats.LocalCacheStat
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.CancelableExecutorService
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.TimeoutScheduler
import com.sendbird.android.internal.utils.filterMapToSentMessages
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.internal.utils.submitIfEnabled
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.params.GapCheckParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.RestrictionInfo
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import kotlin.math.min

/**
 * Closed range from the oldest to the latest createdAt; an empty collection gives
 * Long.MAX_VALUE..0, an empty range that contains no timestamp.
 */
private fun tsRangeIfSorted(collection: Collection<BaseMessage>): LongRange =
    LongRange(
        getOldestTsIfSorted(collection),
        getLatestTsIfSorted(collection)
    )

// Only the first and last entries are compared, so the collection is expected to be sorted.
internal fun getOldestTsIfSorted(collection: Collection<BaseMessage>): Long {
    Logger.dev("getOldestTs(). size: ${collection.size}")

    // An empty collection returns Long.MAX_VALUE, the same value oldestSyncedTs uses for nothing
    // synced yet, so a smaller-wins comparison against any real timestamp picks the other value.
    if (collection.isEmpty()) {
        return Long.MAX_VALUE
    }

    // Taking the smaller of both ends works for either sort direction: [100, 200, 300] ascending
    // and [300, 200, 100] descending both yield 100.
    return collection.let { Pair(it.first(), it.last()) }
        .also { (first, last) ->
            Logger.dev("getOldest(). firstMessage: [${first.messageId}/${first.createdAt}], lastMessage: [${last.messageId}/${last.createdAt}]")
        }
        .let { (first, last) -> min(first.createdAt, last.createdAt) }
}

// Only the first and last entries are compared, so the collection is expected to be sorted.
internal fun getLatestTsIfSorted(collection: Collection<BaseMessage>): Long {
    Logger.dev("getLatestTs(). size: ${collection.size}")

    // An empty collection returns 0, matching the unsynced value of latestSyncedTs.
    if (collection.isEmpty()) {
        return 0
    }

    // The larger of both ends is the newest timestamp in either order; [100, 200, 300] and [300,
    // 200, 100] both yield 300.
    return collection.let { Pair(it.first(), it.last()) }
        .also { (first, last) ->
            Logger.dev("getLatestTs(). firstMessage: [${first.messageId}/${first.createdAt}], lastMessage: [${last.messageId}/${last.createdAt}]")
        }
        .let { (first, last) -> max(first.createdAt, last.createdAt) }
}

// More messages are needed only when the list is full and endTs lies outside its timestamp range.
internal fun List<BaseMessage>.shouldFillMore(requestLimit: Int = 100, endTs: Long): Boolean {
    Logger.dev("BaseMessageCollection::shouldFillMore(). list size=$size, requestLimit: $requestLimit, endTs=$endTs")
    // A page shorter than requestLimit ends the gap-fill loops that call this, whatever endTs is.
    if (size < requestLimit) {
        return false
    }
    // With requestLimit 100 and a full page spanning 1000..2000, endTs 2500 gives true and another
    // page is requested, while endTs 1500 gives false because the target was reached.
    return endTs !in tsRangeIfSorted(this)
}

/**
 * Generic over the channel type it serves. startingPoint anchors the window: Long.MAX_VALUE starts
 * with _hasNext false and latestSyncedTs at 0, 0 leaves oldestSyncedTs at Long.MAX_VALUE, and any
 * other value seeds both synced bounds with itself. Subclasses supply refreshChannelByApiBlocking,
 * which refreshChannelBlocking calls at the end of initialize.
 */
sealed class BaseMessageCollection<T : BaseChannel>(
    context: SendbirdContext,
    manager: ChannelManager,
    private val messageManager: MessageManager,
    dispatcher: ((EventDispatcher) -> Unit) -> Unit,
    initialChannelUrl: String,
    channel: T,
    internal val params: MessageListParams,
    val startingPoint: Long,
    val prefetchMessagesOnReconnect: Boolean,
    private val statsCollectorManager: StatCollectorManager
) : BaseCollection(context, manager, dispatcher, initialChannelUrl) {

    /**
     * Target of every notify method; cleanUp sets it to null, and notifyCacheUpsertResults returns
     * early while it is null.
     */
    internal var _baseChannelMessageCollectionHandler: BaseMessageCollectionHandler? = null

    /**
     * Marks a false _hasPrevious as unconfirmed. It is set when loadPrevious lowers the flag from
     * a non-continuous source, or when the initial API load fails outside the stored chunk.
     * loadPrevious then lets a call through so confirmHasPrevious can re-check with a one-message
     * query.
     */
    private var isDirtyHasPrevious = false

    /**
     * Changelog token from the last successful requestChangeLogs; the token source's
     * invalidateToken clears it.
     */
    internal var lastSyncedToken: String? = null

    /**
     * Policy passed to initialize and attached to each local-cache stat; it stays null until
     * initialize runs and is volatile because worker threads read it.
     */
    @Volatile
    private var messageCollectionInitPolicy: MessageCollectionInitPolicy? = null

    /**
     * At most one mute timer is held: createTimeoutScheduler stops the previous one before storing
     * a new one, and the timer clears this field when it fires.
     */
    internal var timeoutScheduler: TimeoutScheduler? = null
        private set

    /**
     * Replaced by refreshChannelBlocking; notify methods copy it into a local before posting, so
     * the handler gets the channel as it was when the event was raised.
     */
    internal var _channel: T = channel

    /**
     * Random per-instance id sent with each cache stat, so stats from different collections can be
     * told apart.
     */
    private val collectionId = UUID.randomUUID().toString()

    private val className: String by lazy { this.javaClass.simpleName }

    internal val repository = MessageRepository(context, _channel, params, manager, messageManager)

    /**
     * Window order follows params.reverse, the same rule the comparator below applies.
     */
    internal val cachedMessages = SortedMessageList(
        if (params.reverse) SortOrder.DESC else SortOrder.ASC
    )

    /**
     * Single-thread executor for the constructor's sync job, initialize, loadNext, loadPrevious,
     * channel re-reads, mute checks and failed-message removals, so these tasks never overlap each
     * other.
     */
    internal val worker = CancelableExecutorService.newSingleThreadExecutor("mc-w")
    /**
     * Next-gap, previous-gap and huge-gap work each get their own executor, so a long fill loop
     * does not hold up paging on worker; cleanUp shuts all four down.
     */
    private val fillNextGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-ngap")
    private val fillPreviousGapWorker = CancelableExecutorService.newSingleThreadExecutor("mc-pgap")
    private val hugeGapDetectWorker = CancelableExecutorService.newSingleThreadExecutor("mc-hgap")

    /**
     * Starts true unless the starting point is Long.MAX_VALUE, since nothing newer than that can
     * follow; initialize recomputes it.
     */
    @Volatile
    private var _hasNext = startingPoint != Long.MAX_VALUE

    /**
     * Starts true; initialize, loadPrevious, the fill methods and confirmHasPrevious adjust it.
     */
    @Volatile
    private var _hasPrevious = true

    /**
     * Lower edge of the span treated as synced, compared with the oldest cached message to detect
     * a gap. A starting point of 0 leaves it at Long.MAX_VALUE; any other starting point, for
     * example 5000, seeds it with 5000.
     */
    private val oldestSyncedTs = AtomicLongEx(Long.MAX_VALUE).apply {
        set(if (startingPoint != 0L) startingPoint else Long.MAX_VALUE)
    }
    /**
     * Upper edge of the synced span: a starting point of Long.MAX_VALUE leaves it at 0, otherwise
     * it starts at the starting point, so a start of 5000 gives the one-point span 5000..5000.
     */
    private val latestSyncedTs = AtomicLongEx(0L).apply {
        set(if (startingPoint != Long.MAX_VALUE) startingPoint else 0L)
    }

    /**
     * Reads false with a warning until the lifecycle reaches the cache stage, so callers do not
     * see the constructor's value before initialize has loaded anything.
     */
    val hasNext: Boolean
        get() {
            if (!collectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                return false
            }
            return _hasNext
        }

    /**
     * Same gating as hasNext; loadPrevious also consults isDirtyHasPrevious, so a false value here
     * does not by itself stop paging.
     */
    val hasPrevious: Boolean
        get() {
            if (!collectionLifecycle.initializeCache()) {
                Logger.w("Collection is not initialized.")
                return false
            }
            return _hasPrevious
        }

    /**
     * Applies reaction and thread-info events to messages already in the window; events for
     * messages outside it, for other channels, or arriving while not live are dropped.
     */
    internal val internalGroupChannelHandler = object : InternalGroupChannelHandler() {
        override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
            // Check it's live status.
            if (!isLive) return

            // Check collection's channel.
            if (!isCurrentChannel(channel.url)) return

            // Apply
            val message = cachedMessages[reactionEvent.messageId]
            // The message is passed to onMessagesUpdated only when the event changed it; that call
            // runs it through upsertMessagesToCache and notifies under EVENT_REACTION_UPDATED.
            message?.let { notNullMessage ->
                if (notNullMessage.applyReactionEvent(reactionEvent)) {
                    onMessagesUpdated(
                        CollectionEventSource.EVENT_REACTION_UPDATED,
                        channel,
                        listOf(notNullMessage)
                    )
                }
            }
        }

        override fun onThreadInfoUpdated(
            channel: BaseChannel,
            threadInfoUpdateEvent: ThreadInfoUpdateEvent
        ) {
            // Check it's live status.
            if (!isLive) return

            // Check collection's channel.
            if (!isCurrentChannel(channel.url)) return

            // Apply
            val targetMessage = cachedMessages[threadInfoUpdateEvent.targetMessageId]
            // Same pattern for thread info: the target message must be in the window and
            // applyThreadInfoUpdateEvent must report a change.
            targetMessage?.let { notNullMessage ->
                if (notNullMessage.applyThreadInfoUpdateEvent(threadInfoUpdateEvent)) {
                    onMessagesUpdated(
                        CollectionEventSource.EVENT_THREAD_INFO_UPDATED,
                        channel,
                        listOf(notNullMessage)
                    )
                }
            }
        }

        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}
    }

    /**
     * Runs before initialize is called: marks the collection CREATED and queues on worker a
     * possible back sync plus a last-accessed update for the channel.
     */
    init {
        collectionLifecycle = CollectionLifecycle.CREATED

        worker.submitIfEnabled {
            if (context.useLocalCache) {
                // Reads the stored chunk of the current channel; channelFromCache may call the API
                // if the cached channel is missing or dirty.
                val messageChunk = channelFromCache()?.eitherGroupOrFeed { it.messageChunk }
                Logger.d("startingPoint: $startingPoint, messageChunk: $messageChunk")
                // Start a back sync when there's no chunk yet or the starting point is beyond it.
                if (messageChunk == null || startingPoint > messageChunk.latestTs) {
                    // With a chunk whose latestTs is 1000, a starting point of 2000 starts a back
                    // sync from 2000 and a starting point of 500 starts none.
                    runBackSync(
                        MessageSyncLoopParams(_channel, MessageSyncTrigger.CONSTRUCTOR, startingPoint)
                    )
                }
            }
            // Recorded whether or not local caching is on.
            manager.channelCacheManager.updateMessageCollectionLastAccessedAt(_channel.url)
        }
    }

    /**
     * Orders by createdAt ascending, negated when params.reverse is set, so pending and failed
     * lists come out in the same order as the window; equal timestamps compare as equal.
     */
    val comparator: Comparator<BaseMessage> = Comparator { left, right ->
        val leftTs = left.createdAt
        val rightTs = right.createdAt
        var result = leftTs.compareTo(rightTs)
        if (params.reverse) result = -result
        result
    }

    /**
     * Reacts to local send-state changes from the cache layer. The message must belong to this
     * channel and match params before its upsert type picks the notification, and a second step
     * then refreshes per type.
     */
    internal fun handleLocalMessageUpserted(upsertResult: MessageUpsertResult) {
        Logger.d("onLocalMessageUpserted($upsertResult)")

        // A null clone ends handling without notifying.
        val upsertedMessage =
            BaseMessage.clone(upsertResult.upsertedMessage) ?: return
        val deletedMessage = upsertResult.deletedMessage

        // Check channel url
        if (!isCurrentChannel(upsertedMessage.channelUrl)) {
            Logger.d("doesn't belong to current channel. current: ${_channel.url}, upserted channel: ${upsertedMessage.channelUrl}")
            return
        }

        // A no-op upsert is dropped before the params filter is checked.
        if (upsertResult.type == MessageUpsertResult.UpsertType.NOTHING) {
            Logger.dev("result type NOTHING")
            return
        }

        // Check filter
        if (!params.belongsTo(upsertedMessage)) {
            Logger.d("message(${upsertedMessage.summarizedToString()}) doesn't belong to param")
            return
        }

        when (upsertResult.type) {
            MessageUpsertResult.UpsertType.PENDING_CREATED -> {
                // A pending reply, with a parent id above 0, goes through
                // applyParentMessageAndNotify, which attaches the parent on worker before
                // announcing it; top-level messages are announced at once.
                if (upsertedMessage.parentMessageId > 0L) {
                    applyParentMessageAndNotify(upsertedMessage)
                } else {
                    notifyMessagesAdded(
                        CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
                        listOf(upsertedMessage)
                    )
                }
            }

            MessageUpsertResult.UpsertType.PENDING_TO_FAILED -> {
                // A failure is announced only when the upsert also removed a prior entry.
                if (deletedMessage != null) {
                    notifyMessagesUpdated(
                        CollectionEventSource.LOCAL_MESSAGE_FAILED,
                        listOf(upsertedMessage)
                    )
                }
            }

            MessageUpsertResult.UpsertType.FAILED_TO_PENDING -> {
                notifyMessagesUpdated(
                    CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED,
                    listOf(upsertedMessage)
                )
            }

            // A sent message joins the window only when no newer pages remain; it is reported as
            // updated under EVENT_MESSAGE_SENT, and only if insertAllIfNotExist actually added it.
            MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED,
            MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED -> {
                if (!_hasNext) {
                    val addedMessages = cachedMessages.insertAllIfNotExist(listOf(upsertedMessage))
                    if (addedMessages.isNotEmpty()) {
                        notifyMessagesUpdated(
                            CollectionEventSource.EVENT_MESSAGE_SENT,
                            addedMessages
                        )
                    }
                } else {
                    // With newer pages still to load the message is not inserted; only the removed
                    // local copy, if any, is reported as deleted.
                    if (deletedMessage != null) {
                        notifyMessagesDeleted(
                            CollectionEventSource.EVENT_MESSAGE_SENT,
                            listOf(deletedMessage)
                        )
                    }
                }
            }

            MessageUpsertResult.UpsertType.TRANSLATED -> {
                // Translations update a message only if it is already in the window.
                val updated = cachedMessages.updateIfExist(upsertedMessage)
                if (updated) {
                    notifyMessagesUpdated(
                        CollectionEventSource.EVENT_MESSAGE_UPDATED,
                        listOf(upsertedMessage)
                    )
                }
            }

            else -> {
                // Any other type returns here and skips the refresh step below.
                return
            }
        }

        when (upsertResult.type) {
            MessageUpsertResult.UpsertType.PENDING_CREATED,
            MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED -> {
                refreshPendingLiveData()
            }

            MessageUpsertResult.UpsertType.PENDING_TO_FAILED,
            MessageUpsertResult.UpsertType.FAILED_TO_PENDING -> {
                refreshPendingLiveData()
                refreshFailedLiveData()
            }

            MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED -> {
                refreshFailedLiveData()
            }

            else -> {}
        }
    }

    /**
     * Reports a cancelled send for this channel as an update under LOCAL_MESSAGE_CANCELED; the
     * window itself is not changed here.
     */
    protected fun handleLocalMessageCancelled(canceledMessage: BaseMessage) {
        if (!isCurrentChannel(canceledMessage.channelUrl)) {
            return
        }
        notifyMessagesUpdated(CollectionEventSource.LOCAL_MESSAGE_CANCELED, listOf(canceledMessage))
        refreshPendingLiveData()
    }

    /**
     * The acknowledged message is routed through onMessagesUpdated, so params filtering and the
     * window-range rules decide whether it is added, updated or removed.
     */
    protected fun handleMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
        if (!isCurrentChannel(channel.url)) {
            return
        }
        onMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_UPDATED, channel, listOf(message))
    }

    /**
     * Removes the messages that removeAllBefore returns for the channel's messageOffsetTimestamp
     * and reports them as deleted under EVENT_CHANNEL_CHANGED; notifyMessagesDeleted ignores an
     * empty result.
     */
    protected fun handleMessageOffsetTimestampChanged(channel: BaseChannel) {
        if (!isCurrentChannel(channel.url)) {
            return
        }
        channel.eitherGroupOrFeed { groupChannel ->
            Logger.d("onMessageOffsetTimestampChanged. offset: ${groupChannel.messageOffsetTimestamp}")
            val deletedMessages = cachedMessages.removeAllBefore(groupChannel.messageOffsetTimestamp)
            notifyMessagesDeleted(CollectionEventSource.EVENT_CHANNEL_CHANGED, deletedMessages)
        }
    }

    override fun onAuthenticating(fromReconnect: Boolean) {
        Logger.i(">> BaseMessageCollection::onAuthenticating(), fromReconnect$fromReconnect")
    }

    /**
     * Without prefetch on reconnect, _hasNext is forced true, so onMessageAdded stops inserting
     * live messages and newer ones are fetched through loadNext instead; checkChanges then
     * re-reads the channel.
     */
    override fun onAuthenticated() {
        Logger.i(">> BaseMessageCollection::onAuthenticated()")

        Logger.d("prefetchMessagesOnReconnect: $prefetchMessagesOnReconnect, hasNext: $_hasNext")
        if (!prefetchMessagesOnReconnect) {
            _hasNext = true
        }

        checkChanges()
    }

    /**
     * Stops any pending unmute timer.
     */
    override fun onDisconnected(logout: Boolean) {
        Logger.i(">> BaseMessageCollection::onDisconnected(), logout: $logout")
        stopTimeoutScheduler()
    }

    /**
     * Throws for DISPOSED and CREATED; every later state, including INITIALIZE_STARTED, passes, so
     * failed-message removal works while initialization is still running.
     */
    @Throws(SendbirdException::class)
    private fun throwIfNotInitializeStarted() {
        when (collectionLifecycle) {
            CollectionLifecycle.DISPOSED -> throw SendbirdException("Collection has been disposed.", 800600)
            CollectionLifecycle.CREATED -> throw SendbirdException("Collection has not been initialized.", 800100)
            else -> {}
        }
    }

    /**
     * Looks for the parent in the window first and, with local caching on, in the stored messages;
     * the child is announced under LOCAL_MESSAGE_PENDING_CREATED whether or not a parent was
     * found.
     */
    private fun applyParentMessageAndNotify(childMessage: BaseMessage) {
        Logger.dev("messageId: ${childMessage.messageId}, parentMessageId: ${childMessage.parentMessageId}")
        worker.submitIfEnabled {
            var parentMessage = cachedMessages[childMessage.parentMessageId]
            Logger.dev("parent from mem: ${parentMessage?.message}")
            if (parentMessage == null && context.useLocalCache) {
                parentMessage = channelManager.channelCacheManager.loadMessage(
                    childMessage.channelUrl,
                    childMessage.parentMessageId
                )
                Logger.dev("parent from db: ${parentMessage?.message}")
            }
            if (parentMessage != null) {
                childMessage.applyParentMessage(parentMessage)
            }
            runOnThreadOption(this) {
                notifyMessagesAdded(
                    CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
                    listOf(childMessage)
                )
            }
        }
    }

    /**
     * Disposal is cleanUp without a cache clear, so the post-dispose sync job is queued.
     */
    override fun dispose() {
        Logger.i(">> $className::dispose()")
        cleanUp(false)
    }

    override fun cleanUp(postClearCache: Boolean) {
        // Held on lifecycleLock so the teardown steps do not interleave with other code that takes
        // the same lock.
        synchronized(lifecycleLock) {
            // Captured before the base cleanup runs, so runPostDisposeJobs knows whether
            // initialization had completed.
            val hasBeenInitialized = collectionLifecycle.initializeDone()
            Logger.dev(">> $className::cleanUp($postClearCache). hasBeenInitialized: $hasBeenInitialized")
            super.cleanUp(postClearCache)

            stopTimeoutScheduler()

            _baseChannelMessageCollectionHandler = null

            // All four executors are stopped with shutdownNow, and both has-flags are cleared
            // afterwards so later loadNext and loadPrevious calls are refused.
            worker.shutdownNow()
            fillNextGapWorker.shutdownNow()
            fillPreviousGapWorker.shutdownNow()
            hugeGapDetectWorker.shutdownNow()

            repository.dispose()

            _hasNext = false
            _hasPrevious = false

            // Skipped when postClearCache is true. Otherwise the job runs on a fresh single-thread
            // executor because worker has just been shut down; calling shutdown right after
            // submitting lets that one job finish and the thread end.
            if (!postClearCache) {
                val cleanupExecutor = Executors.newSingleThreadExecutor()
                cleanupExecutor.submitIfEnabled {
                    runPostDisposeJobs(hasBeenInitialized)
                    channelManager.channelCacheManager.updateMessageCollectionLastAccessedAt(
                        _channel.url
                    )
                }
                cleanupExecutor.shutdown()
            }
        }
    }

    /**
     * Extends the stored message chunk up to the newest message the window held. It needs local
     * caching, completed initialization, a non-empty window and a channel that can be loaded, and
     * returns early without any of them.
     */
    private fun runPostDisposeJobs(hasBeenInitialized: Boolean) {
        Logger.d(">> $className::runPostDisposeJobs($hasBeenInitialized)")

        if (!context.useLocalCache || !hasBeenInitialized) {
            return
        }

        Logger.d(
            "Message count: ${cachedMessages.size()}" +
                ", Oldest message: ${cachedMessages.oldestMessage?.summarizedToString()}, latest message: ${cachedMessages.latestMessage?.summarizedToString()}"
        )
        val mostRecentMessageTs = cachedMessages.latestMessage?.createdAt ?: return

        val freshChannel = channelFromCache() ?: return
        val chunk = freshChannel.eitherGroupOrFeed { it.messageChunk }

        Logger.d("Previous chunk: $chunk. latest messages ts : $mostRecentMessageTs")
        // With no chunk, a back sync loop starts from the newest timestamp. With a chunk ending
        // earlier it is extended to that timestamp: for a chunk latestTs of 1000, a newest message
        // at 1500 extends it and one at 900 does nothing.
        if (chunk == null) {
            Logger.d("Didn't have chunk. create new chunk from $mostRecentMessageTs")
            val runParams = MessageSyncLoopParams(
                freshChannel,
                MessageSyncTrigger.DISPOSE,
                mostRecentMessageTs
            )
            runBackSync(runParams)
        } else {
            if (mostRecentMessageTs > chunk.latestTs) {
                Logger.d("Extend chunk to $mostRecentMessageTs")
                runBackSync(
                    MessageSyncTargetTsParams(
                        freshChannel,
                        MessageSyncTrigger.DISPOSE,
                        -1L,
                        mostRecentMessageTs
                    )
                )
            }
        }
    }

    /**
     * Hands params to the message sync manager; the callback records a BACK_SYNC cache-fetch stat
     * when the manager invokes it.
     */
    private fun runBackSync(params: MessageSyncParams) {
        Logger.d("runBackSync: $params")
        channelManager.channelCacheManager.messageSyncManager.run(
            params
        ) {
            appendLocalCacheEventStat(
                measuredOn = LocalCacheEventMeasuredOn.BACK_SYNC,
                event = LocalCacheEvent.CACHE_FETCH
            )
        }
    }

    /**
     * Returns an empty list with a warning until the cache stage is reached, and the result of
     * copyToList on the window afterwards.
     */
    fun getSucceededMessages(): List<BaseMessage> {
        return if (collectionLifecycle.initializeCache()) {
            cachedMessages.copyToList()
        } else {
            Logger.w("Collection is not initialized.")
            emptyList()
        }
    }

    /**
     * Compares with the current _channel, which refreshChannelBlocking may replace.
     */
    protected fun isCurrentChannel(channelUrl: String): Boolean {
        return channelUrl == _channel.url
    }

    /**
     * When live, queues a channel re-read on worker; channelFromCache calls the API if the cached
     * channel is missing or dirty.
     */
    protected fun checkChanges() {
        if (!isLive) return

        worker.submitIfEnabled {
            channelFromCache()?.eitherGroupOrFeed { }
        }
    }

    /**
     * Blocking channel refresh run at the end of initialize. A failure with error code 400108 or
     * 400201 reports the channel as deleted; any other failure is logged and ignored.
     */
    private fun refreshChannelBlocking(source: CollectionEventSource, detail: EventDetail) {
        Logger.d("refreshChannel. $source")
        val refreshedChannel = try {
            refreshChannelByApiBlocking()
        } catch (e: SendbirdException) {
            Logger.dev(">> $className::refreshChannel(). e: ${e.code}")
            if (e.code == 400108 || e.code == 400201) {
                notifyChannelDeleted(source, detail, _channel.url)
            }
            return
        }
        // The refreshed channel replaces _channel before notifying. A member state of NONE is
        // reported as deletion, otherwise as an update, and a muted user gets an unmute timer
        // through checkMutedInfo.
        _channel = refreshedChannel
        refreshedChannel.eitherGroupOrFeed {
            if (it.myMemberState == MemberState.NONE) {
                // member is no longer channel member
                notifyChannelDeleted(source, detail, it.url)
            } else {
                notifyChannelUpdated(source, detail)
                if (it.myMutedState == MutedState.MUTED) {
                    checkMutedInfo(MutedState.MUTED)
                }
            }
        }
    }

    /**
     * Live messages are inserted only when the window already reaches the newest end; while
     * _hasNext is true they are left for loadNext rather than inserted beyond the loaded edge.
     */
    override fun onMessageAdded(
        source: CollectionEventSource,
        channel: BaseChannel,
        message: BaseMessage
    ) {
        Logger.i(
            ">> $className::onMessageAdded($source, ${channel.url}, ${message.summarizedToString()})." +
                " currentChannel: ${_channel.url}, hasNext: $_hasNext"
        )

        // Check channel url
        if (!isCurrentChannel(channel.url)) return

        if (_hasNext) return

        // calculateUpdateAction can still classify the message as NONE, for example when it does
        // not match params.
        val upsertResult =
            upsertMessagesToCache(source, listOf(message))
        notifyCacheUpsertResults(upsertResult)
    }

    /**
     * Each updated message is classified against the window, so an update can come out as an add,
     * an update, or a removal when it no longer matches params.
     */
    override fun onMessagesUpdated(
        source: CollectionEventSource,
        channel: BaseChannel,
        messages: List<BaseMessage>
    ) {
        Logger.d(
            ">> $className::onMessageUpdated($source, ${channel.url}, ${messages.map { it.summarizedToString() }})." +
                " currentChannel: ${_channel.url}"
        )

        // Check channel url
        if (!isCurrentChannel(channel.url)) return

        val upsertResult =
            upsertMessagesToCache(source, messages)
        notifyCacheUpsertResults(upsertResult)
    }

    /**
     * Only a message present in the window produces a deletion callback.
     */
    override fun onMessageDeleted(
        source: CollectionEventSource,
        channel: BaseChannel,
        messageId: Long
    ) {
        Logger.d(
            ">> $className::onMessageDeleted($source, ${channel.url}, $messageId). currentChannel: ${_channel.url}"
        )

        // Check channel url
        if (!isCurrentChannel(channel.url)) return

        val deletedMessage = cachedMessages.removeByMessageId(messageId)
        deletedMessage?.let {
            notifyMessagesDeleted(source, listOf(it))
        }
    }

    override fun onChannelUpdated(
        source: CollectionEventSource,
        detail: EventDetail,
        channel: BaseChannel
    ) {
        Logger.d(">> $className::onChannelUpdated() source=$source, detail: $detail")
        if (!isCurrentChannel(channel.url)) return

        notifyChannelUpdated(source, detail)
    }

    /**
     * Only the first channel in the list with the current url triggers a single update
     * notification.
     */
    override fun onChannelsUpdated(
        source: CollectionEventSource,
        detail: EventDetail,
        channels: List<BaseChannel>
    ) {
        Logger.d(">> $className::onChannelsUpdated() source=$source, detail: $detail")
        channels.firstOrNull { isCurrentChannel(it.url) }?.let {
            notifyChannelUpdated(source, detail)
        }
    }

    override fun onChannelDeleted(
        source: CollectionEventSource,
        detail: EventDetail,
        channel: BaseChannel
    ) {
        // Delegates with the channel's url and type.
        onChannelDeleted(source, detail, channel.url, channel.channelType)
    }

    override fun onChannelDeleted(
        source: CollectionEventSource,
        detail: EventDetail,
        channelUrl: String,
        channelType: ChannelType
    ) {
        Logger.d(">> $className::onChannelDeleted() source=$source, detail=$detail")
        if (!isCurrentChannel(channelUrl)) return

        // The unmute timer is stopped before the deletion is reported.
        stopTimeoutScheduler()

        notifyChannelDeleted(source, detail, channelUrl)
    }

    private fun notifyDataSetChanged() {
        notifyDataSetChanged(false)
    }

    /**
     * Skips the data-set refresh for the four local send-state sources listed in isLocalSource.
     */
    private fun notifyDataSetChangedExceptLocalSource(
        collectionEventSource: CollectionEventSource
    ) {
        if (isLocalSource(collectionEventSource)) {
            return
        }
        notifyDataSetChanged()
    }

    /**
     * The local sources are pending creation, failure, cancellation and resend start; while not
     * live, the notify methods still deliver these once initialization has started.
     */
    private fun isLocalSource(source: CollectionEventSource): Boolean {
        return setOf(
            CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
            CollectionEventSource.LOCAL_MESSAGE_FAILED,
            CollectionEventSource.LOCAL_MESSAGE_CANCELED,
            CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED
        ).contains(source)
    }

    /**
     * Delivers updated messages to the handler. Empty lists are dropped, which the handler
     * wrappers need since they read messages[0]. While not live, only local sources get through,
     * and only after initialize has started. Passing doFilter as false lets
     * notifyCacheUpsertResults trigger one data-set refresh itself.
     */
    protected fun notifyMessagesUpdated(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        doFilter: Boolean = true
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")

        if (messages.isEmpty()) {
            return
        }

        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) {
                return
            }
            if (!isLocalSource(source)) {
                return
            }
            Logger.dev("init started. local source: $source")
        }

        // The params' payload filter is applied to each message before it is handed out.
        filterMessagePayload(messages)

        val channel = _channel

        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            BaseMessageCollectionNotifyMessagesUpdated1(channel, source, messages)(it)
        }

        if (doFilter) {
            notifyDataSetChangedExceptLocalSource(source)
        }
    }

    /**
     * Same gating as notifyMessagesUpdated, but deleted messages are passed on without payload
     * filtering.
     */
    private fun notifyMessagesDeleted(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        doFilter: Boolean = true
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")

        if (messages.isEmpty()) {
            return
        }

        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) {
                return
            }
            if (!isLocalSource(source)) {
                return
            }
            Logger.dev("init started. local source: $source")
        }

        val channel = _channel

        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            BaseMessageCollectionNotifyMessagesDeleted1(channel, source, messages)(it)
        }

        if (doFilter) {
            notifyDataSetChangedExceptLocalSource(source)
        }
    }

    /**
     * Same gating and payload filtering as notifyMessagesUpdated, for newly added messages.
     */
    private fun notifyMessagesAdded(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        doFilter: Boolean = true
    ) {
        Logger.dev("source: $source, messages: ${messages.size}")

        if (messages.isEmpty()) {
            return
        }

        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) {
                return
            }
            if (!isLocalSource(source)) {
                return
            }
            Logger.dev("init started. local source: $source")
        }

        filterMessagePayload(messages)

        val channel = _channel

        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            BaseMessageCollectionNotifyMessagesAdded1(channel, source, messages)(it)
        }

        if (doFilter) {
            notifyDataSetChangedExceptLocalSource(source)
        }
    }

    /**
     * Channel updates reach the handler only while live, with no exception for local sources.
     */
    protected fun notifyChannelUpdated(
        source: CollectionEventSource,
        detail: EventDetail
    ) {
        Logger.dev("source: $source, detail: $detail")

        if (!isLive) {
            return
        }

        val channel = _channel

        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            BaseMessageCollectionNotifyChannelUpdated1(channel, source, detail)(it)
        }
    }

    /**
     * Removes the channel from the local cache even when not live; isPublic defaults to false when
     * eitherGroupOrFeed yields no value.
     */
    protected fun notifyChannelDeleted(
        source: CollectionEventSource,
        detail: EventDetail,
        channelUrl: String
    ) {
        Logger.dev("source: $source, detail: $detail")

        val isPublic = _channel.eitherGroupOrFeed { it.isPublic } ?: false
        channelManager.channelCacheManager.deleteChannel(_channel.url, isPublic)

        if (!isLive) {
            return
        }

        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            BaseMessageCollectionNotifyChannelDeleted1(source, detail, channelUrl)(it)
        }
    }

    /**
     * Tells the handler the gap is too large to fill; sent only while live.
     */
    private fun notifyHugeGapDetected() {
        if (!isLive) {
            return
        }

        runOnThreadOption(_baseChannelMessageCollectionHandler) {
            it.onHugeGapDetected()
        }
    }

    /**
     * Synchronized so two racing calls cannot both pass the lifecycle checks. A disposed or
     * already started collection reports the error to both callbacks and returns. Otherwise the
     * policy is stored, the state becomes INITIALIZE_STARTED, and the load runs on worker in two
     * phases, cache then API.
     */
    @Synchronized
    fun initialize(
        initPolicy: MessageCollectionInitPolicy,
        handler: MessageCollectionInitHandler?
    ) {
        Logger.d(">> $className::init(), startingPoint=$startingPoint")
        if (isDisposed) {
            runOnThreadOption(handler) {
                it.onCacheResult(null, SendbirdException("Collection has been disposed.", 800600))
                it.onApiResult(null, SendbirdException("Collection has been disposed.", 800600))
            }
            return
        }

        if (collectionLifecycle.initializeStarted()) {
            runOnThreadOption(handler) {
                it.onCacheResult(
                    null, SendbirdException(
                        "$className is already initialized.",
                        800100
                    )
                )

                it.onApiResult(
                    null, SendbirdException(
                        "$className is already initialized.",
                        800100
                    )
                )
            }
            return
        }

        messageCollectionInitPolicy = initPolicy
        collectionLifecycle = CollectionLifecycle.INITIALIZE_STARTED

        statsCollectorManager.append(
            LocalCacheStat(
                context.useLocalCache,
                LocalCacheStat.CollectionInterfaceStat(null, true, initPolicy)
            )
        )

        worker.submitIfEnabled {
            // Re-checked on the worker because the state may have reached the cache stage between
            // submitting and running.
            if (collectionLifecycle.initializeCache()) {
                runOnThreadOption(handler) {
                    it.onCacheResult(null, SendbirdException("$className is already initialized.", 800100))
                    it.onApiResult(null, SendbirdException("$className is already initialized.", 800100))
                }
                return@submitIfEnabled
            }

            // Both flags are reset from the starting point and the window is emptied before
            // loading.
            val startingPoint = startingPoint
            _hasPrevious = true
            _hasNext = startingPoint != Long.MAX_VALUE
            cachedMessages.clear()

            val fromCacheException = AtomicReference<SendbirdException?>()
            var filteredList: List<BaseMessage> = emptyList()

            try {
                if (isDisposed) {
                    throw SendbirdException("Collection has been disposed.", 800600)
                }

                // Cache phase; a failure here is recorded but does not stop the API phase.
                filteredList = repository.loadPreviousAndNextFromCache(startingPoint, false).messages
                Logger.dev("initialize::cachedList size: ${filteredList.size}")
                cachedMessages.addAll(filteredList)
            } catch (e: Exception) {
                Logger.w(e)
                fromCacheException.set(SendbirdException(e))
            } finally {
                // The state advances and onCacheResult fires even when the cache load failed, with
                // the exception attached.
                collectionLifecycle = CollectionLifecycle.INITIALIZED_CACHE

                runOnThreadOption(this) {
                    handler?.onCacheResult(cachedMessages.copyToList(), fromCacheException.get())
                }
            }

            val loadResult = AtomicReference<LoadResult?>()
            val fromApiException = AtomicReference<SendbirdException?>()
            try {
                try {
                    if (isDisposed) {
                        throw SendbirdException("Collection has been disposed.", 800600)
                    }

                    // API phase, loaded without going through the cache.
                    val loadBundle = repository.loadPreviousAndNextWithoutCache(startingPoint, _hasNext)
                    val messagesResult = loadBundle.messagesResult

                    Logger.d("initialize::api result: ${messagesResult.messages}, policy: $initPolicy")

                    // The load counts as a cache hit only when the message ids from cache and API
                    // form exactly the same set.
                    val cachedIds = filteredList.map { it.messageId }.toSet()
                    val apiIds = messagesResult.messages.map { it.messageId }.toSet()
                    appendLocalCacheEventStat(
                        measuredOn = LocalCacheEventMeasuredOn.INITIAL_LOAD,
                        event = if (cachedIds == apiIds) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS
                    )

                    // Remove and update cache if policy is CACHE_AND_REPLACE_BY_API
                    if (initPolicy == MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API) {
                        // With CACHE_AND_REPLACE_BY_API the cached window is discarded, so
                        // insertAllIfNotExist below reports the API messages as added.
                        cachedMessages.clear()

                        appendLocalCacheEventStat(
                            measuredOn = LocalCacheEventMeasuredOn.INITIAL_LOAD,
                            event = LocalCacheEvent.CACHE_FETCH
                        )
                    }

                    // Remove and get added messages
                    val addedMessages = excludeLocalUpdatedMessages(
                        cachedMessages.insertAllIfNotExist(messagesResult.messages),
                        loadBundle.upsertResults
                    )
                    // Sent local messages found in the upsert results travel in LoadResult
                    // separately from the added ones.
                    loadResult.set(LoadResult(addedMessages, loadBundle.upsertResults.filterMapToSentMessages()))

                    Logger.dev("params size: [${params.previousResultSize},${params.nextResultSize}]")
                    Logger.d("count before/after: [${cachedMessages.getCountBefore(startingPoint, false)} / ${cachedMessages.getCountAfter(startingPoint, false)}]")

                    // After cache clear, confirm whether it has previous or next.
                    _hasPrevious = cachedMessages.getCountBefore(startingPoint, false) >= params.previousResultSize
                    val countAfter = cachedMessages.getCountAfter(startingPoint, false)
                    // hasPrevious above is a count rule: with previousResultSize 40, 40 or more
                    // messages before the starting point give true and 25 give false. hasNext
                    // takes the server's value when present and otherwise applies the same rule to
                    // messages after the starting point.
                    _hasNext = messagesResult.hasNext ?: run {
                        Logger.d("manual hasNext")
                        countAfter >= params.nextResultSize
                    }
                    Logger.d("++ hasPrevious=$_hasPrevious, hasNext=$_hasNext")

                    // Once no newer pages remain, the cached messages after the newest loaded one
                    // are pulled in so the window reaches the newest stored message, and they are
                    // appended to the API result.
                    if (!_hasNext) {
                        val latestTs = cachedMessages.latestMessage?.createdAt ?: 0L
                        val nextMessages = cachedMessages.insertAllIfNotExist(
                            repository.loadNextFromCacheUntilEnd(latestTs)
                        )
                        if (nextMessages.isNotEmpty()) {
                            loadResult.get()?.messages?.addAll(nextMessages)
                        }
                        Logger.d("-- list size = ${nextMessages.size}")
                    }

                    if (cachedMessages.size() == 0) {
                        // Returning here still runs the outer finally, so onApiResult, the
                        // changelog request and the channel refresh still happen; the synced
                        // bounds keep their constructor values.
                        return@submitIfEnabled
                    }

                    // A successful API load makes the window's edges the synced span.
                    cachedMessages.oldestMessage?.let {
                        oldestSyncedTs.set(it.createdAt)
                    }
                    cachedMessages.latestMessage?.let {
                        latestSyncedTs.set(it.createdAt)
                    }
                } catch (e: Exception) {
                    Logger.d("Failed from api: ${e.message}")

                    // On API failure with a non-empty window, if the stored chunk contains the
                    // whole window, the window's edges become the synced span.
                    if (cachedMessages.size() > 0) {
                        val cachedList = cachedMessages.copyToList()
                        val chunk = channelFromCache()?.eitherGroupOrFeed { it.messageChunk }
                        if (chunk != null && chunk.contains(cachedList)) {
                            Logger.dev("expanding syncedTs")
                            cachedMessages.oldestMessage?.let {
                                oldestSyncedTs.set(it.createdAt)
                            }
                            cachedMessages.latestMessage?.let {
                                latestSyncedTs.set(it.createdAt)
                            }
                        } else {
                            // Otherwise the synced span collapses onto one message: the newest for
                            // a starting point of Long.MAX_VALUE and the oldest for 0; other
                            // starting points leave the span unchanged.
                            val currentStartingPoint = this.startingPoint
                            if (currentStartingPoint == Long.MAX_VALUE) {
                                Logger.dev("setting syncedTs to latest message[${cachedMessages.latestMessage?.createdAt}]. (sp=Long.MAX_VALUE)")
                                cachedMessages.latestMessage?.let {
                                    latestSyncedTs.set(it.createdAt)
                                    oldestSyncedTs.set(it.createdAt)
                                }
                            } else if (currentStartingPoint == 0L) {
                                Logger.dev("setting syncedTs to oldest message[${cachedMessages.oldestMessage?.createdAt}]. (sp=0)")
                                cachedMessages.oldestMessage?.let {
                                    latestSyncedTs.set(it.createdAt)
                                    oldestSyncedTs.set(it.createdAt)
                                }
                            }
                            // A false hasPrevious in this state is unconfirmed, so a later
                            // loadPrevious re-checks it.
                            if (!_hasPrevious) {
                                isDirtyHasPrevious = true
                            }
                        }
                    }

                    fromApiException.set(SendbirdException(e))
                }
            } finally {
                // Runs in every case: the state becomes INITIALIZED, onApiResult gets null
                // messages on failure, changelogs are requested, and refreshChannelBlocking runs
                // last on this worker thread.
                collectionLifecycle = CollectionLifecycle.INITIALIZED

                runOnThreadOption(this) {
                    handler?.onApiResult(loadResult.get()?.messages, fromApiException.get())
                }

                requestChangeLogs()

                // Complete initialize.
                refreshChannelBlocking(
                    CollectionEventSource.CHANNEL_REFRESH,
                    EventDetail.ChannelRefresh
                )
            }
        }
    }

    /**
     * Reads pending messages from the channel cache manager, keeps those matching params and sorts
     * them with comparator; unlike getSucceededMessages it works from INITIALIZE_STARTED on.
     */
    fun getPendingMessages(): List<BaseMessage> {
        return if (collectionLifecycle.initializeStarted()) {
            channelManager.channelCacheManager.loadPendingMessages(_channel)
                .filter { params.belongsTo(it) }.sortedWith(comparator)
        } else {
            Logger.w("Collection is not initialized.")
            emptyList()
        }
    }

    /**
     * Same as getPendingMessages, for failed sends.
     */
    fun getFailedMessages(): List<BaseMessage> {
        return if (collectionLifecycle.initializeStarted()) {
            channelManager.channelCacheManager.loadFailedMessages(_channel)
                .filter { params.belongsTo(it) }.sortedWith(comparator)
        } else {
            Logger.w("Collection is not initialized.")
            emptyList()
        }
    }

    /**
     * Queues loadNextInternal when there is more to load and the collection is live. Otherwise the
     * handler gets an error while the lifecycle is before INITIALIZED or disposed, and an empty
     * success list in any other state.
     */
    fun loadNext(handler: BaseMessagesHandler?) {
        Logger.d(">> $className::loadNext(). hasNext: $_hasNext, isLive: $isLive")

        if (hasNext && isLive) {
            worker.submitIfEnabled {
                loadNextInternal(handler)
            }
        } else {
            runOnThreadOption(handler) {
                when (collectionLifecycle) {
                    CollectionLifecycle.CREATED,
                    CollectionLifecycle.INITIALIZE_STARTED,
                    CollectionLifecycle.INITIALIZED_CACHE ->
                        it.onResult(
                            null,
                            SendbirdException("Collection has not been initialized.", 800100)
                        )

                    CollectionLifecycle.DISPOSED ->
                        it.onResult(
                            null,
                            SendbirdException("Collection has been disposed.", 800600)
                        )

                    else -> it.onResult(emptyList(), null)
                }
            }
        }
    }

    private fun loadNextInternal(handler: BaseMessagesHandler?) {
        val exception = AtomicReference<SendbirdException?>()
        val loadResult = AtomicReference<LoadResult?>()
        try {
            // An exception from throwIfNotLive reaches the handler through the catch below.
            throwIfNotLive()

            // Re-checked because an earlier queued load may already have reached the end.
            if (!hasNext) {
                loadResult.set(LoadResult())
                return
            }

            val lastMessage = cachedMessages.latestMessage
            // No gap means the window's newest message lies inside the synced span; an empty
            // window uses Long.MIN_VALUE and counts as gap-free.
            val hasNoGap = (lastMessage?.createdAt ?: Long.MIN_VALUE) <= latestSyncedTs.get()
            // Paging continues from the newest cached message, or from the synced upper edge when
            // the window is empty.
            val latestSyncedTs = lastMessage?.createdAt ?: this.latestSyncedTs.get()
            Logger.d(">> $className::loadNext(). latestMessage: ${lastMessage?.messageId}, hasNoGap: $hasNoGap, ts: $latestSyncedTs")

            val loadBundle = repository.loadNext(latestSyncedTs, hasNext = _hasNext)
            appendLocalCacheEventStat(
                measuredOn = LocalCacheEventMeasuredOn.LOAD_NEXT,
                event = if (loadBundle.isCacheHit) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS
            )
            // A miss that also extended the stored chunk is counted as a cache fetch as well.
            if (!loadBundle.isCacheHit && loadBundle.isChunkExtended) {
                appendLocalCacheEventStat(
                    measuredOn = LocalCacheEventMeasuredOn.LOAD_NEXT,
                    event = LocalCacheEvent.CACHE_FETCH
                )
            }

            val messagesResult = loadBundle.messagesResult

            // Remove and get added messages
            val addedMessages = excludeLocalUpdatedMessages(
                cachedMessages.insertAllIfNotExist(messagesResult.messages),
                loadBundle.upsertResults
            )
            loadResult.set(LoadResult(addedMessages, loadBundle.upsertResults.filterMapToSentMessages()))

            val source = loadBundle.source
            // The count for the manual hasNext comes from countExceptSameTsMessages against the
            // base timestamp.
            val messageCount = params.countExceptSameTsMessages(messagesResult.messages, latestSyncedTs)
            Logger.dev(">> $className::loadNext() result: $messagesResult. params size: ${params.nextResultSize}, count : $messageCount")
            val prevHasNext = _hasNext
            // The server's hasNext is preferred; without it, with nextResultSize 30, 30 counted
            // messages keep hasNext true and 12 clear it.
            _hasNext = messagesResult.hasNext ?: run {
                Logger.d("manual hasNext")
                messageCount >= params.nextResultSize
            }
            Logger.d(
                ">> $className::loadNext(). source: $source, messages: $messagesResult" +
                    ", messageCount: $messageCount, prevHasNext: $prevHasNext, hasNext: $_hasNext"
            )

            // On the step that reaches the end, the cached messages newer than the window are
            // pulled in and appended to the result.
            if (prevHasNext && !_hasNext) {
                val latestMessage = cachedMessages.latestMessage?.createdAt
                if (latestMessage != null) {
                    val nextMessages = cachedMessages.insertAllIfNotExist(
                        repository.loadNextFromCacheUntilEnd(
                            latestMessage
                        )
                    )
                    if (nextMessages.isNotEmpty()) {
                        loadResult.get()?.messages?.addAll(nextMessages)
                    }
                    Logger.d("-- list size = ${nextMessages.size}")
                }
            }

            Logger.d("source=$source, hasNoGap=$hasNoGap")
            // The synced upper edge grows only when the load came from a continuous source and
            // there was no gap before it.
            if (source.isContinuous && hasNoGap) {
                cachedMessages.latestMessage?.let {
                    this.latestSyncedTs.setIfBigger(it.createdAt)
                }
            }

            Logger.d("cached latest=${cachedMessages.latestMessage?.createdAt}, syncedLatest=${this.latestSyncedTs.get()}")
        } catch (e: Exception) {
            exception.set(SendbirdException(e))
        } finally {
            // The handler is called in every case, with null messages if an exception was caught
            // before a result was set.
            runOnThreadOption(this) {
                handler?.onResult(loadResult.get()?.messages, exception.get())
            }
        }
    }

    /**
     * Proceeds when hasPrevious is true or when a false value is marked dirty, so
     * confirmHasPrevious gets a chance; otherwise it reports by lifecycle the same way as
     * loadNext.
     */
    fun loadPrevious(handler: BaseMessagesHandler?) {
        Logger.d(">> $className::loadPrevious(). hasPrevious: $_hasPrevious, unsafe: $isDirtyHasPrevious, isLive: $isLive")
        if (!((hasPrevious || isDirtyHasPrevious) && isLive)) {
            runOnThreadOption(handler) {
                when (collectionLifecycle) {
                    CollectionLifecycle.CREATED,
                    CollectionLifecycle.INITIALIZE_STARTED,
                    CollectionLifecycle.INITIALIZED_CACHE ->
                        it.onResult(
                            null,
                            SendbirdException("Collection has not been initialized.", 800100)
                        )

                    CollectionLifecycle.DISPOSED ->
                        it.onResult(
                            null,
                            SendbirdException("Collection has been disposed.", 800600)
                        )

                    else -> it.onResult(emptyList(), null)
                }
            }
            return
        }
        worker.submitIfEnabled {
            val exception = AtomicReference<SendbirdException?>()
            val loadResult = AtomicReference<LoadResult?>()

            try {
                throwIfNotLive()

                // A dirty false is re-checked with the server first; if it stays false the handler
                // gets an empty result.
                if (!hasPrevious) {
                    if (isDirtyHasPrevious) {
                        confirmHasPrevious()
                    }

                    if (!hasPrevious) {
                        loadResult.set(LoadResult())
                        return@submitIfEnabled
                    }
                }

                val oldestMessage = cachedMessages.oldestMessage
                // No gap means the oldest cached message lies at or above the synced lower edge;
                // an empty window uses Long.MAX_VALUE and counts as gap-free.
                val hasNoGap = (oldestMessage?.createdAt ?: Long.MAX_VALUE) >= oldestSyncedTs.get()

                // Paging goes back from the oldest cached message, or from oldestSyncedTs when the
                // window is empty.
                val baseTs = oldestMessage?.createdAt ?: oldestSyncedTs.get()
                Logger.d(">> $className::loadPrevious(). oldestMessage: ${oldestMessage?.messageId}, hasNoGap: $hasNoGap, ts: $baseTs")

                val loadBundle = repository.loadPrevious(baseTs)
                val messageResult = loadBundle.messagesResult
                val source = loadBundle.source
                val messageCount =
                    params.countExceptSameTsMessages(messageResult.messages, baseTs)
                Logger.dev(">> $className::loadPrevious(). params size: ${params.previousResultSize}, count : $messageCount")

                val prevHasPrevious = _hasPrevious
                // Unlike loadNext there is no server flag here: with previousResultSize 30, 30
                // counted messages keep hasPrevious true and 10 clear it.
                _hasPrevious = messageCount >= params.previousResultSize

                Logger.d(">> $className::loadPrevious(). source: $source, messages: ${messageResult.messages.size}, messageCount: $messageCount, hasPrevious: $_hasPrevious")

                // Remove and get added messages
                val addedMessages = excludeLocalUpdatedMessages(
                    cachedMessages.insertAllIfNotExist(messageResult.messages),
                    loadBundle.upsertResults
                )
                loadResult.set(LoadResult(addedMessages, loadBundle.upsertResults.filterMapToSentMessages()))

                appendLocalCacheEventStat(
                    measuredOn = LocalCacheEventMeasuredOn.LOAD_PREV,
                    event = if (loadBundle.isCacheHit) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS
                )
                if (!loadBundle.isCacheHit && loadBundle.isChunkExtended) {
                    appendLocalCacheEventStat(
                        measuredOn = LocalCacheEventMeasuredOn.LOAD_PREV,
                        event = LocalCacheEvent.CACHE_FETCH
                    )
                }

                // A drop to false from a non-continuous source is marked for confirmation instead
                // of being taken as final.
                if (prevHasPrevious && !_hasPrevious && source.isContinuous.not()) {
                    isDirtyHasPrevious = true
                }

                Logger.d("source=$source, hasNoGap=$hasNoGap")
                // The synced lower edge moves down only after a continuous, gap-free load.
                if (source.isContinuous && hasNoGap) {
                    cachedMessages.oldestMessage?.let {
                        oldestSyncedTs.setIfSmaller(it.createdAt)
                    }
                }
            } catch (e: Exception) {
                exception.set(SendbirdException(e))
            } finally {
                runOnThreadOption(this) {
                    handler?.onResult(loadResult.get()?.messages, exception.get())
                }
            }
        }
    }

    /**
     * Asks the API for one message strictly before the oldest cached one and sets hasPrevious to
     * whether any came back. It runs only when hasPrevious is false and marked dirty. A missing
     * oldest message, channel or API answer returns early and leaves both flags as they were, so
     * the next loadPrevious tries again.
     */
    private fun confirmHasPrevious() {
        Logger.dev(
            "confirmHasPrevious(). hasPrevious: $_hasPrevious, isUnsafe: $isDirtyHasPrevious" +
                ", cachedMessages.oldestMessage=${cachedMessages.oldestMessage?.summarizedToString()}"
        )

        if (_hasPrevious || !isDirtyHasPrevious) {
            return
        }

        val oldestMessage = cachedMessages.oldestMessage ?: return
        val freshChannel = channelFromCache() ?: return

        val hasPrevious = runCatching {
            // The query uses params.clone() narrowed to one previous message, no next messages and
            // a non-inclusive base timestamp.
            val messagesResult = messageManager.getMessagesBlocking(
                freshChannel,
                Either.Right(oldestMessage.createdAt),
                params.clone().apply {
                    previousResultSize = 1
                    nextResultSize = 0
                    inclusive = false
                }
            )
            messagesResult.messages.firstOrNull() != null
        }.getOrElse {
            if (it is SendbirdException) {
                Logger.dev("confirmHasPrevious() api exception. $it")
            } else {
                Logger.dev("confirmHasPrevious() exception. $it")
            }
            return
        }

        _hasPrevious = hasPrevious
        isDirtyHasPrevious = false

        Logger.dev("confirmHasPrevious() done. hasPrevious=$_hasPrevious")
    }

    /**
     * Only while live. The repository gets a token source backed by lastSyncedToken. On success
     * the new token is stored, updated messages go through upsertMessagesToCache, deleted ids are
     * removed from the window, and everything is reported in one notifyCacheUpsertResults call; a
     * failed result is ignored.
     */
    open fun requestChangeLogs() {
        Logger.d(">> $className::requestChangeLogs()")

        if (!isLive) {
            return
        }

        val tokenDataSource = object : TokenDataSource {
            override fun getToken(): String? = lastSyncedToken

            // The default timestamp is the oldest cached message's createdAt, or
            // context.changelogBaseTs when the window is empty.
            override fun getDefaultTimestamp(): Long? {
                cachedMessages.oldestMessage?.let {
                    Logger.dev("oldestMessage=${it.messageId}, ts=${it.createdAt}")
                    return it.createdAt
                }
                Logger.dev("changelogBaseTs=${context.changelogBaseTs}")
                return context.changelogBaseTs
            }

            override fun invalidateToken() {
                lastSyncedToken = null
            }
        }

        repository.requestMessageChangeLogs(tokenDataSource) { result ->
            if (result is Either.Left) {
                val changeLogs = result.value
                lastSyncedToken = changeLogs.token

                // Update cache
                val cacheUpsertResults =
                    upsertMessagesToCache(CollectionEventSource.MESSAGE_CHANGELOG, changeLogs.updatedMessages)
                cacheUpsertResults.addDeletedMessages(cachedMessages.removeAllByMessageId(changeLogs.deletedMessageIds))

                // Notify to main thread
                notifyCacheUpsertResults(cacheUpsertResults)
            }
        }
    }

    /**
     * Fills forward from oldestTs toward targetTs on its own worker. In prefetch mode with newer
     * pages available it fetches one page of nextResultSize. Otherwise it pulls pages of 100 until
     * a page is short, targetTs falls inside a page, or the source is not continuous.
     */
    internal fun fillNextGap(isPrefetch: Boolean, oldestTs: Long, targetTs: Long) {
        Logger.d(">> $className::fillNextGap(). isPrefetch: $isPrefetch, oldestTs=$oldestTs, targetTs=$targetTs, hasNext: $_hasNext")

        if (!fillNextGapWorker.isEnabled) {
            return
        }
        // Captured once at call time, so a later change of _hasNext does not switch the loop
        // between modes.
        val prefetchOnce = isPrefetch && _hasNext
        fillNextGapWorker.submitIfEnabled {
            var baseTs = oldestTs
            try {
                do {
                    val addedList = mutableListOf<BaseMessage>()
                    val upsertResults = mutableListOf<MessageUpsertResult>()

                    // Fetch messages from DB or API
                    val limit = if (prefetchOnce) params.nextResultSize else 100
                    val bundle = repository.loadNext(baseTs, limit, _hasNext)
                    val messageResult = bundle.messagesResult
                    Logger.d(
                        ">> $className::fillNextGap(). fillNextGap source: ${bundle.source}" +
                            ", continuous: ${bundle.source.isContinuous}, size: ${bundle.messagesResult}"
                    )
                    // A non-continuous source ends the whole task, including any pages still
                    // wanted.
                    if (!bundle.source.isContinuous) {
                        Logger.d(">> $className::fillNextGap() not continuous. stopping.")
                        return@submitIfEnabled
                    }
                    if (bundle.source == LoadSource.Api) {
                        appendLocalCacheEventStat(
                            measuredOn = LocalCacheEventMeasuredOn.GAP_CHECK,
                            event = LocalCacheEvent.CACHE_FETCH
                        )
                    }

                    // Sent local messages are dropped from the page before its timestamps are
                    // read.
                    addedList += excludeLocalUpdatedMessages(messageResult.messages, bundle.upsertResults)
                    upsertResults += bundle.upsertResults

                    // The server's hasNext wins; without it the count rule runs only while hasNext
                    // is still true, so it never turns false back into true.
                    val resultHasNext = bundle.messagesResult.hasNext
                    if (resultHasNext != null) {
                        _hasNext = resultHasNext
                    } else if (_hasNext) {
                        Logger.d("manual hasNext in fillNextGap")
                        _hasNext = params.countExceptSameTsMessages(messageResult.messages, baseTs) >= limit
                    }

                    // The next page starts at this page's newest timestamp; an empty page gives 0
                    // and ends the loop, since a short page makes shouldFillMore false.
                    baseTs = addedList.latestTsIfSorted
                    latestSyncedTs.setIfBigger(baseTs)

                    // Prefetch mode never loops; otherwise, with limit 100, a full page covering
                    // 1000..2000 and targetTs 5000, another page is requested from 2000.
                    val shouldLoadMore = prefetchOnce.not() && addedList.shouldFillMore(limit, targetTs)
                    Logger.d("fillNextGap. prefetchOnce: $prefetchOnce baseTs: $baseTs, targetTs: $targetTs, shouldLoadMore: $shouldLoadMore")

                    // Upsert to cache
                    val addedMessages = excludeLocalUpdatedMessages(cachedMessages.insertAllIfNotExist(addedList), upsertResults)
                    // insertAllIfNotExist skips messages already in the window, so only new ones
                    // are announced under MESSAGE_FILL.
                    if (addedMessages.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, addedMessages)
                        }
                    }

                    // Fallback
                    val sentMessages = upsertResults.filterMapToSentMessages()
                    // The sent messages extracted from the upsert results are reported as updates
                    // under EVENT_MESSAGE_SENT rather than as additions.
                    if (sentMessages.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesUpdated(
                                CollectionEventSource.EVENT_MESSAGE_SENT,
                                sentMessages
                            )
                        }
                    }
                } while (shouldLoadMore)
            } catch (e: Exception) {
                Logger.dev(e)
            }
        }
    }

    /**
     * Walks backward from latestTs toward oldestTs in pages of 100 on its own worker; where this
     * class calls it, latestTs is the synced lower edge and oldestTs the oldest cached timestamp.
     * Equal bounds queue nothing.
     */
    private fun fillPreviousGap(oldestTs: Long, latestTs: Long) {
        Logger.d(">> $className::fillPreviousGap(). oldestTs=$oldestTs, latestTs=$latestTs")

        if (!fillPreviousGapWorker.isEnabled) {
            return
        }
        if (oldestTs == latestTs) {
            Logger.d(">> $className::fillPreviousGap(). oldestTs is same as latestTs. stopping.")
            return
        }
        fillPreviousGapWorker.submitIfEnabled {
            var baseTs = latestTs
            try {
                do {
                    val addedList = mutableListOf<BaseMessage>()
                    val upsertResults = mutableListOf<MessageUpsertResult>()

                    // Fetch messages from DB or API
                    val bundle = repository.loadPrevious(baseTs, 100)
                    val messageResult = bundle.messagesResult
                    Logger.d(
                        ">> $className::fillPreviousGap(). fillPreviousGap source: ${bundle.source}" +
                            ", continuous: ${bundle.source.isContinuous}, size: ${bundle.messagesResult}"
                    )
                    if (!bundle.source.isContinuous) {
                        Logger.d(">> $className::fillPreviousGap() not continuous. stopping.")
                        return@submitIfEnabled
                    }
                    if (bundle.source == LoadSource.Api) {
                        appendLocalCacheEventStat(
                            measuredOn = LocalCacheEventMeasuredOn.GAP_CHECK,
                            event = LocalCacheEvent.CACHE_FETCH
                        )
                    }

                    addedList += messageResult.messages
                    upsertResults += bundle.upsertResults

                    // Keeps going while pages are full and oldestTs is not yet inside a page.
                    val shouldLoadMore = addedList.shouldFillMore(100, oldestTs)
                    // On the final page a still-true hasPrevious is re-derived from whether that
                    // page was full, so 100 messages keep it true and 40 clear it.
                    if (!shouldLoadMore && _hasPrevious) {
                        _hasPrevious = addedList.size >= 100
                        Logger.d("hasPrevious: $_hasPrevious, prevSize: ${addedList.size}, param size: ${params.previousResultSize}")
                    }

                    // An empty page leaves baseTs and the synced lower edge where they were.
                    if (addedList.isNotEmpty()) {
                        baseTs = addedList.oldestTsIfSorted
                        oldestSyncedTs.setIfSmaller(baseTs)
                    }

                    // Upsert to cache
                    val addedMessages = excludeLocalUpdatedMessages(cachedMessages.insertAllIfNotExist(addedList), upsertResults)
                    // Only messages new to the window are announced under MESSAGE_FILL; sent
                    // messages follow as updates, as in fillNextGap.
                    if (addedMessages.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, addedMessages)
                        }
                    }

                    // Fallback
                    val sentMessages = upsertResults.filterMapToSentMessages()
                    if (sentMessages.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesUpdated(
                                CollectionEventSource.EVENT_MESSAGE_SENT,
                                sentMessages
                            )
                        }
                    }
                } while (shouldLoadMore)
            } catch (e: Exception) {
                Logger.dev(e)
            }
        }
    }

    /**
     * Reloads messages around baseTs from the API, retrying until a load succeeds or three
     * attempts have failed. An empty successful result clears both has-flags; a non-empty one
     * widens the synced span, adds new messages and resets hasPrevious by count.
     */
    private fun fillPreviousAndNextBlocking(baseTs: Long) {
        Logger.d("fillPreviousAndNextBlocking(). baseTs: $baseTs")

        var messages: List<BaseMessage>? = null
        var retry = 0
        while (true) {
            try {
                val loadBundle = repository.loadPreviousAndNextWithoutCache(baseTs, _hasNext)
                appendLocalCacheEventStat(
                    measuredOn = LocalCacheEventMeasuredOn.GAP_CHECK,
                    event = LocalCacheEvent.CACHE_FETCH
                )
                Logger.d("fillPreviousAndNextBlocking(). messages result: ${loadBundle.messagesResult}")

                val loadedMessages = loadBundle.messagesResult.messages
                messages = loadedMessages
                if (loadedMessages.isNotEmpty()) {
                    val oldestTS = loadedMessages.oldestTsIfSorted
                    val latestTs = loadedMessages.latestTsIfSorted
                    Logger.dev("fillPreviousAndNextBlocking(). oldestTS: $oldestTS, latestTs: $latestTs")
                    oldestSyncedTs.setIfSmaller(oldestTS)
                    latestSyncedTs.setIfBigger(latestTs)

                    val addedMessages = excludeLocalUpdatedMessages(
                        cachedMessages.insertAllIfNotExist(loadedMessages),
                        loadBundle.upsertResults
                    )
                    _hasPrevious = cachedMessages.getCountBefore(baseTs, false) >= params.previousResultSize

                    // In prefetch mode the server's hasNext is not applied; when hasNext is
                    // already false, one prefetch page after the newest message is queued on the
                    // next-gap worker.
                    if (prefetchMessagesOnReconnect) {
                        if (!_hasNext) {
                            cachedMessages.latestMessage?.let {
                                fillNextGap(true, it.createdAt, Long.MAX_VALUE)
                            }
                        }
                    } else {
                        // Without prefetch the server's hasNext wins, and the count rule applies
                        // only while hasNext is still true.
                        val resultHasNext = loadBundle.messagesResult.hasNext
                        if (resultHasNext != null) {
                            _hasNext = resultHasNext
                        } else if (_hasNext) {
                            Logger.d("manual hasNext")
                            _hasNext = cachedMessages.getCountAfter(baseTs, false) >= params.nextResultSize
                        }
                    }

                    if (addedMessages.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, addedMessages)
                        }
                    }

                    // Fallback
                    val sentMessages = loadBundle.upsertResults.filterMapToSentMessages()
                    if (sentMessages.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, sentMessages)
                        }
                    }
                } else {
                    // An empty successful result means there is nothing on either side of baseTs.
                    _hasPrevious = false
                    _hasNext = false
                }
                // A completed load settles any unconfirmed hasPrevious.
                isDirtyHasPrevious = false
            } catch (e: Exception) {
                Logger.dev(e)
                retry += 1
            }
            Logger.dev("++ results size=${messages?.size ?: -1}, retry count=$retry")
            // messages is non-null after any successful load, even an empty one, so only failures
            // repeat the loop and the third failure gives up.
            if (messages != null || retry >= 3) {
                return
            }
        }
    }

    /**
     * Runs on the huge-gap worker. An empty window triggers a full reload around the starting
     * point, a window already inside the synced span only prefetches, and anything else goes
     * through repository.checkHugeGap followed by the gap-fill loops.
     */
    internal fun internalCheckHugeGapAndFillGap() {
        Logger.d("internalCheckHugeGapAndFillGap(). cachedMessages size=${cachedMessages.size()}, hasNext: $_hasNext, prefetchMessagesOnReconnect: $prefetchMessagesOnReconnect")

        if (!hugeGapDetectWorker.isEnabled || !isLive) return
        hugeGapDetectWorker.submitIfEnabled {
            try {
                throwIfNotLive()
            } catch (e: SendbirdException) {
                return@submitIfEnabled
            }

            if (cachedMessages.size() <= 0) {
                fillPreviousAndNextBlocking(startingPoint)
                return@submitIfEnabled
            }

            val oldestSyncedTs = oldestSyncedTs.get()
            val latestSyncedTs = latestSyncedTs.get()
            val oldestCachedTs = cachedMessages.oldestMessage!!.createdAt
            // With no newer pages the upper target is Long.MAX_VALUE, so next-side fills have no
            // upper bound.
            val latestCachedTs = if (_hasNext) cachedMessages.latestMessage!!.createdAt else Long.MAX_VALUE
            // With newer pages still to load and the window inside the synced span there is no
            // gap, and only the optional prefetch runs.
            if (_hasNext && oldestSyncedTs <= oldestCachedTs && latestSyncedTs >= latestCachedTs) {
                Logger.d("internalCheckHugeGapAndFillGap(). messages synced. prefetching")
                if (prefetchMessagesOnReconnect) {
                    fillNextGap(true, latestSyncedTs, latestCachedTs)
                }
                return@submitIfEnabled
            }

            try {
                // The gap check gets the oldest cached and synced timestamps with the count of
                // cached messages before the synced lower edge, and the synced and cached upper
                // timestamps with the count after the synced upper edge.
                val params = GapCheckParams(
                    _channel.url,
                    _channel.channelType,
                    oldestCachedTs,
                    oldestSyncedTs,
                    cachedMessages.getCountBefore(oldestSyncedTs, true),
                    latestSyncedTs,
                    latestCachedTs,
                    cachedMessages.getCountAfter(latestSyncedTs, true)
                )
                val gapCheckBundle = repository.checkHugeGap(params)
                val isHugeGap = gapCheckBundle.first
                val gapCheckResult = gapCheckBundle.second
                Logger.dev("internalCheckHugeGapAndFillGap(). hugeGap: $isHugeGap, hasMore: [${gapCheckResult?.prevHasMore}, ${gapCheckResult?.nextHasMore}]")
                val prevSize = gapCheckResult?.prevMessages?.size
                val nextSize = gapCheckResult?.nextMessages?.size
                Logger.dev("size: [$prevSize, $nextSize]")

                appendLocalCacheEventStat(
                    measuredOn = LocalCacheEventMeasuredOn.GAP_CHECK,
                    event = LocalCacheEvent.CACHE_FETCH
                )

                // A huge gap is only reported; the window and synced bounds stay as they were.
                if (isHugeGap) {
                    runOnThreadOption(this) {
                        notifyHugeGapDetected()
                    }
                    return@submitIfEnabled
                }
                if (gapCheckResult == null) {
                    return@submitIfEnabled
                }

                // Returned messages widen the synced span in their own direction before being
                // merged into the window.
                if (gapCheckResult.prevMessages.isNotEmpty()) {
                    val oldestTs = gapCheckResult.prevMessages.oldestTsIfSorted
                    this.oldestSyncedTs.setIfSmaller(oldestTs)
                }
                if (gapCheckResult.nextMessages.isNotEmpty()) {
                    val latestTs = gapCheckResult.nextMessages.latestTsIfSorted
                    this.latestSyncedTs.setIfBigger(latestTs)
                }

                val messages = mutableListOf<BaseMessage>()
                messages.addAll(gapCheckResult.nextMessages)
                messages.addAll(gapCheckResult.prevMessages)
                if (messages.isNotEmpty()) {
                    // Upsert to cache
                    val addedMessages = excludeLocalUpdatedMessages(
                        cachedMessages.insertAllIfNotExist(messages),
                        gapCheckResult.upsertResults
                    )
                    if (addedMessages.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, addedMessages)
                        }
                    }

                    // Fallback
                    val sentMessages = gapCheckResult.upsertResults.filterMapToSentMessages()
                    if (sentMessages.isNotEmpty()) {
                        runOnThreadOption(this) {
                            notifyMessagesUpdated(
                                CollectionEventSource.EVENT_MESSAGE_SENT,
                                sentMessages
                            )
                        }
                    }
                }

                // The next side is filled when the server says more remain, or when prefetching;
                // the prefetch flag is passed as !nextHasMore, so a single page is fetched only
                // when nothing more remains.
                if (gapCheckResult.nextHasMore || prefetchMessagesOnReconnect) {
                    fillNextGap(!gapCheckResult.nextHasMore, this.latestSyncedTs.get(), latestCachedTs)
                }
                // The previous side is filled back from the synced lower edge toward the oldest
                // cached message.
                if (gapCheckResult.prevHasMore) {
                    fillPreviousGap(oldestCachedTs, this.oldestSyncedTs.get())
                }
            } catch (e: SendbirdException) {
                // If the gap check throws a SendbirdException, both sides fall back to the fill
                // loops, the next side only when prefetching.
                Logger.dev("hugegap exception: ${Log.getStackTraceString(e)}")
                Logger.dev("Manually filling gap.")
                if (prefetchMessagesOnReconnect) {
                    fillNextGap(true, this.latestSyncedTs.get(), latestCachedTs)
                }
                fillPreviousGap(oldestCachedTs, this.oldestSyncedTs.get())
            }
        }
    }

    /**
     * Classifies each message with calculateUpdateAction and applies the groups to the window.
     * With replies enabled and parent info requested, cached children that take new data from an
     * incoming parent join the updated list. The returned groups drive notifyCacheUpsertResults.
     */
    private fun upsertMessagesToCache(source: CollectionEventSource, messages: List<BaseMessage>): MessageCacheUpsertResults {
        Logger.dev("source: $source, messages: ${messages.size}")

        val groupedMessages = messages.groupBy { calculateUpdateAction(it) }

        // Messages classified as NONE land in no list and leave the window unchanged.
        val addedMessages = groupedMessages[UpdateAction.ADD] ?: emptyList()
        val updatedMessages = groupedMessages[UpdateAction.UPDATE]?.toMutableList() ?: mutableListOf()
        val deletedMessages = groupedMessages[UpdateAction.DELETE] ?: emptyList()

        // Update child messages
        if (params.replyType != ReplyType.NONE && params.messagePayloadFilter.includeParentMessageInfo) {
            updatedMessages.addAll(
                messages.filter { it.hasChildMessages() }.flatMap {
                    updateParentMessageInChildMessages(it)
                }
            )
        }

        cachedMessages.insertAllIfNotExist(addedMessages)
        cachedMessages.updateAllIfExist(updatedMessages)
        cachedMessages.removeAllIfExist(deletedMessages)

        return MessageCacheUpsertResults(source, addedMessages, updatedMessages, deletedMessages)
    }

    /**
     * Returns window messages whose parent is parentMessage and for which applyParentMessage
     * reports a change.
     */
    private fun updateParentMessageInChildMessages(parentMessage: BaseMessage): List<BaseMessage> {
        Logger.dev("$className::updateParentMessageInChildMessages(). parentMessage: ${parentMessage.messageId}")
        return cachedMessages.filter {
            it.parentMessageId == parentMessage.messageId
        }.filter {
            it.applyParentMessage(parentMessage)
        }
    }

    /**
     * Decides what an incoming message does to the window. An empty window takes any message
     * matching params. Otherwise a matching message in range is an update if already present and
     * an add if not, a present message that no longer qualifies is removed, and the rest are
     * ignored.
     */
    private fun calculateUpdateAction(message: BaseMessage): UpdateAction {
        val belongsTo = params.belongsTo(message)
        if (cachedMessages.isEmpty()) {
            return if (belongsTo) UpdateAction.ADD else UpdateAction.NONE
        }
        val contains = cachedMessages.contains(message)
        Logger.dev("++ contains = $contains, belongsTo = $belongsTo")
        return when {
            belongsTo && shouldAddMessageToView(message) -> if (contains) UpdateAction.UPDATE else UpdateAction.ADD
            contains -> UpdateAction.DELETE
            else -> UpdateAction.NONE
        }
    }

    /**
     * With an empty window the synced bounds stand in for its edges. For a window spanning
     * 1000..2000, a message at 2500 is shown only when hasNext is false, and one at 500 only when
     * hasPrevious is false.
     */
    private fun shouldAddMessageToView(message: BaseMessage): Boolean {
        val createdAt = message.createdAt
        val oldestCreatedAt = cachedMessages.oldestMessage?.createdAt ?: oldestSyncedTs.get()
        val latestCreatedAt = cachedMessages.latestMessage?.createdAt ?: latestSyncedTs.get()

        // Inside the loaded range, or beyond an edge that has nothing more to load.
        val shouldAdd = (oldestCreatedAt <= createdAt && createdAt <= latestCreatedAt) ||
            (createdAt <= oldestCreatedAt && !_hasPrevious) ||
            (latestCreatedAt <= createdAt && !_hasNext)
        Logger.dev(
            "shouldAddMessageToView(). message: ${message.summarizedToString()}" +
                ", oldestMessage: ${cachedMessages.oldestMessage?.summarizedToString()}" +
                ", oldest/latestTs: [$oldestCreatedAt/$latestCreatedAt], shouldAdd: $shouldAdd"
        )
        return shouldAdd
    }

    private fun filterMessagePayload(messages: List<BaseMessage>) {
        messages.forEach {
            it.filterMessagePayload(params.messagePayloadFilter)
        }
    }

    /**
     * Announces one upsert batch: added, then updated, then deleted, each with doFilter false,
     * followed by a single data-set refresh when anything changed. Nothing is sent without a
     * handler, and while not live only local sources pass, after initialize has started.
     */
    private fun notifyCacheUpsertResults(upsertResult: MessageCacheUpsertResults) {
        Logger.i(">> $className::notifyCacheUpsertResults(). live: $isLive")
        if (_baseChannelMessageCollectionHandler == null) {
            return
        }

        if (!isLive) {
            if (!collectionLifecycle.initializeStarted()) {
                return
            }
            if (!isLocalSource(upsertResult.collectionEventSource)) {
                return
            }
            Logger.dev("init started. local source: ${upsertResult.collectionEventSource}")
        }

        Logger.dev(
            ">> $className::notifyCacheUpsertResults(). context: ${upsertResult.collectionEventSource}" +
                ", added: ${upsertResult.addedMessages.size}, updated: ${upsertResult.updatedMessages.size}, deleted: ${upsertResult.deletedMessages.size}"
        )

        val addedMessages = upsertResult.addedMessages
        if (addedMessages.isNotEmpty()) {
            notifyMessagesAdded(upsertResult.collectionEventSource, addedMessages, doFilter = false)
        }

        val updatedMessages = upsertResult.updatedMessages
        if (updatedMessages.isNotEmpty()) {
            notifyMessagesUpdated(upsertResult.collectionEventSource, updatedMessages, doFilter = false)
        }

        val deletedMessages = upsertResult.deletedMessages
        if (deletedMessages.isNotEmpty()) {
            notifyMessagesDeleted(upsertResult.collectionEventSource, deletedMessages, doFilter = false)
        }

        // Call notifyDataSetChanged() once
        if (upsertResult.hasChanges()) {
            runOnThreadOption(this) {
                notifyDataSetChangedExceptLocalSource(upsertResult.collectionEventSource)
            }
        }
    }

    /**
     * Returns a new mutable list without the messages that the upsert results mark as
     * pending-to-succeeded or failed-to-succeeded; List.remove drops the first element equal to
     * each such message.
     */
    private fun excludeLocalUpdatedMessages(
        messages: List<BaseMessage>,
        upsertResults: List<MessageUpsertResult>
    ): MutableList<BaseMessage> {
        val filteredMessages = messages.toMutableList()
        for (result in upsertResults) {
            val (_, upsertedMessage, type) = result
            if (setOf(
                    MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED,
                    MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
                ).contains(type)
            ) {
                filteredMessages.remove(upsertedMessage)
            }
        }
        return filteredMessages
    }

    /**
     * Checks the lifecycle once before queuing to fail fast, and again on worker because the
     * collection may be disposed in between. The handler receives the request ids returned by
     * deleteFailedMessages.
     */
    fun removeFailedMessages(
        failedMessages: List<BaseMessage>,
        handler: RemoveFailedMessagesHandler?
    ) {
        Logger.d(">> $className::removeFailedMessages(). size: ${failedMessages.size}. lifecycle: $collectionLifecycle")

        try {
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            runOnThreadOption(handler) {
                it.onResult(null, e)
            }
            return
        }

        worker.submitIfEnabled {
            try {
                throwIfNotInitializeStarted()

                val requestIds =
                    channelManager.channelCacheManager.deleteFailedMessages(_channel, failedMessages)
                Logger.dev(">> $className::removeFailedMessages(). deleted: ${requestIds.size}")
                runOnThreadOption(handler) {
                    it.onResult(requestIds, null)
                }
            } catch (e: Exception) {
                runOnThreadOption(handler) {
                    it.onResult(null, SendbirdException(e))
                }
            }
        }
    }

    /**
     * Same two-step lifecycle check as removeFailedMessages; deletes all failed messages of the
     * channel and reports only success or an exception.
     */
    fun removeAllFailedMessages(
        handler: CompletionHandler?
    ) {
        Logger.d(">> $className::removeAllFailedMessages(). lifecycle: $collectionLifecycle")

        try {
            throwIfNotInitializeStarted()
        } catch (e: SendbirdException) {
            runOnThreadOption(handler) {
                it.onResult(e)
            }
            return
        }

        worker.submitIfEnabled {
            try {
                throwIfNotInitializeStarted()

                channelManager.channelCacheManager.deleteAllFailedMessages(_channel)
                runOnThreadOption(handler) {
                    it.onResult(null)
                }
            } catch (e: Exception) {
                runOnThreadOption(handler) {
                    it.onResult(SendbirdException(e))
                }
            }
        }
    }

    /**
     * A positive remaining duration schedules an unmute check after it; a null info or a duration
     * of 0 or less cancels any pending check.
     */
    override fun onCurrentUserMuteChanged(restrictionInfo: RestrictionInfo?) {
        Logger.d("onCurrentUserMuteChanged. restrictionInfo: $restrictionInfo")

        if (restrictionInfo != null && restrictionInfo.remainingDuration > 0) {
            createTimeoutScheduler(restrictionInfo.remainingDuration) {
                checkMutedInfo(MutedState.UNMUTED)
            }
        } else {
            stopTimeoutScheduler()
        }
    }

    /**
     * Group channels only. Expecting MUTED, it schedules the next check while the server still
     * reports a positive remaining duration. Expecting UNMUTED, a non-muted answer or a failed
     * query clears the current user's muted state, stores the channel and, when the context is
     * active, reports EVENT_USER_UNMUTED.
     */
    private fun checkMutedInfo(expectedMutedState: MutedState) {
        Logger.d("checkMuted. expectedMutedState: $expectedMutedState")

        val channel = _channel
        if (channel !is GroupChannel) {
            return
        }

        worker.submitIfEnabled {
            var mutedResult: MutedInfoResult? = null
            // A channel that cannot be loaded ends the check without any notification.
            val localChannel = channelFromCache() as GroupChannel? ?: return@submitIfEnabled

            try {
                mutedResult = localChannel.getMyMutedInfoBlocking()
            } catch (e: SendbirdException) {
                Logger.dev(e)
            }

            Logger.dev("mutedResult: $mutedResult, isActive: ${context.isActive}")

            if (expectedMutedState == MutedState.MUTED) {
                if (mutedResult != null && mutedResult.isMuted && mutedResult.remainingDuration > 0) {
                    createTimeoutScheduler(mutedResult.remainingDuration) {
                        checkMutedInfo(MutedState.UNMUTED)
                    }
                }
            } else {
                // mutedResult is null when the query threw, and that case is treated like unmuted.
                if (mutedResult == null || !mutedResult.isMuted) {
                    context.currentUser?.let {
                        channel.updateMutedState(it, false)
                    }
                    channelManager.channelCacheManager.upsertChannel(localChannel, true)

                    if (context.isActive) {
                        context.currentUser?.let {
                            notifyChannelUpdated(
                                CollectionEventSource.EVENT_USER_UNMUTED,
                                EventDetail.OnUserUnmuted(it)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces any pending timer with a one-shot timer set to timeout plus 1000, so a remaining
     * duration of 5000 gives 6000. The field is cleared before the handler runs, so the handler
     * can schedule a new timer.
     */
    internal fun createTimeoutScheduler(timeout: Long, handler: TimeoutScheduler.TimeoutEventHandler) {
        Logger.d("createTimeoutScheduler. timeout: $timeout, previous: $timeoutScheduler")

        timeoutScheduler?.stop(true)

        val scheduler = TimeoutScheduler("bmc-auh", timeout + 1000) {
            Logger.dev("timeout handler timed out")
            timeoutScheduler = null
            handler.onTimeout(null)
        }
        scheduler.once()
        timeoutScheduler = scheduler
    }

    /**
     * Stops and forgets the pending timer, if any.
     */
    internal fun stopTimeoutScheduler() {
        Logger.d("stopTimeoutScheduler. $timeoutScheduler")

        timeoutScheduler?.stop(true)
        timeoutScheduler = null
    }

    /**
     * Each stat carries the channel url, starting point, configured cache max size, init policy,
     * whether local caching is on, and the collection id.
     */
    private fun appendLocalCacheEventStat(measuredOn: LocalCacheEventMeasuredOn, event: LocalCacheEvent) {
        Logger.dev("appendLocalCacheEventStat(measuredOn: $measuredOn, event: $event)")
        statsCollectorManager.append(
            LocalCacheEventStat(
                _channel.url,
                startingPoint,
                measuredOn,
                event,
                context.initParams.localCacheConfig.maxSize,
                messageCollectionInitPolicy,
                context.useLocalCache,
                collectionId
            )
        )
    }

    // Returns the cached channel if it's fresh, otherwise fetches it; null when fetching fails.
    private fun channelFromCache(): BaseChannel? {
        return try {
            val channelManager = channelManager
            val channelType = _channel.channelType
            val channelUrl = _channel.url

            // An empty url is rejected; the exception is caught below and turns into null.
            if (channelUrl.isEmpty()) {
                val e = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                Logger.w(e.message)
                throw e
            }

            // A cached channel that is not dirty is returned without a request.
            val dirtyChannel = channelManager.channelCacheManager.getChannelFromCache(channelUrl)
            if (dirtyChannel != null && !dirtyChannel.isDirty()) {
                Logger.dev("fetching channel from cache: ${dirtyChannel.url}")
                return dirtyChannel
            }

            val request = when (channelType) {
                ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, true)
                ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, true)
                ChannelType.FEED -> GetFeedChannelRequest(channelUrl, true)
            }
            Logger.dev("fetching channel from api: $channelUrl")
            // Blocks the calling thread until the request queue answers.
            when (
                val result = channelManager.requestQueue.send(request).get()
            ) {
                is Response.Success -> {
                    Logger.dev("return from remote")
                    // A successful response is turned into a channel through the cache manager.
                    channelManager.channelCacheManager.createChannel(
                        channelType,
                        result.value,
                        false,
                        true
                    ) as BaseChannel
                }
                is Response.Failure -> {
                    // On failure the dirty cached copy is returned if there is one; otherwise the
                    // error is rethrown and turned into null by the catch below.
                    if (dirtyChannel == null) {
                        throw result.e
                    } else {
                        Logger.dev("remote failed. return dirty cache ${dirtyChannel.url}")
                        dirtyChannel
                    }
                }
            }
        } catch (e: SendbirdException) {
            Logger.dev("get channel failed: $e")
            null
        }
    }

    private fun notifyDataSetChanged(force: Boolean) {}

    private fun refreshPendingLiveData() {}

    private fun refreshFailedLiveData() {}

    /**
     * Subclasses fetch the channel from the API here; a thrown SendbirdException is handled in
     * refreshChannelBlocking.
     */
    @Throws(SendbirdException::class)
    protected abstract fun refreshChannelByApiBlocking(): T
}
