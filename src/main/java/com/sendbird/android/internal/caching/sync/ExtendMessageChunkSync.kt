/*
 * Grows the channel's existing message chunk outward in both directions. run reads the chunk of
 * the group or feed channel, then fetches newer messages from its latestTs and older ones from its
 * oldestTs through runInDirection. These fetches are bounded by the loop counts or target
 * timestamps given at construction. The base startingTs is fixed at -1; run never reads it and
 * starts from the chunk's bounds instead. The lifecycle ends as DONE, or as DISPOSED when there is
 * no chunk or a fetch fails.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.utils.Either

/**
 * Extend the latest or an existing message snapshot(chunk).
 */
internal class ExtendMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit
) : MessageSync(
    context,
    channelManager,
    channel,
    -1,
    prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs,
    fetchLimit
) {

    override val tag: String
        get() = this::class.simpleName ?: ""

    @Throws(SendbirdException::class)
    override fun run(handler: RunLoopHandler<MessageSyncResult>) {
        synchronized(this) {
            runLoopHandler = handler
            val chunk = channel.eitherGroupOrFeed { groupChannel ->
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "MessageChunkExtendSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}")
                // RUNNING is set inside the lambda, so it happens only when eitherGroupOrFeed
                // invokes it.
                changeLifecycle(SyncLifeCycle.RUNNING)
                groupChannel.messageChunk
            }

            // Without a chunk there is nothing to extend, so no fetch runs and the sync is
            // DISPOSED rather than DONE.
            if (chunk == null) {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk doesn't exist")
                changeLifecycle(SyncLifeCycle.DISPOSED)
                return
            }

            try {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "extending the chunk $chunk until [$prevLoopCountOrTargetTs, $nextLoopCountOrTargetTs]")
                // NEXT runs before PREV. For a chunk spanning 100..200, newer messages are fetched
                // from 200 and then older ones from 100. If the NEXT fetch throws, the PREV fetch
                // is never attempted.
                runInDirection(Direction.NEXT, chunk.latestTs)
                runInDirection(Direction.PREV, chunk.oldestTs)
            } catch (e: Exception) {
                // Wrapped to satisfy the declared SendbirdException, after marking the sync
                // DISPOSED.
                changeLifecycle(SyncLifeCycle.DISPOSED)
                throw SendbirdException(e)
            } catch (e: Throwable) {
                // Non-exception throwables also dispose the sync before being rethrown.
                changeLifecycle(SyncLifeCycle.DISPOSED)
                throw e
            }
            changeLifecycle(SyncLifeCycle.DONE)
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}")
        }
    }

    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync {
        // The startingTs argument is dropped because the constructor always passes -1. createdAt
        // is copied over so the copy keeps the original's creation time.
        val new = ExtendMessageChunkSync(context, channelManager, channel, prevLoopCountOrTargetTs, nextLoopCountOrTargetTs, fetchLimit)
        new.createdAt.set(createdAt.get())
        return new
    }

    override fun toString(): String {
        return "ExtendMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}
