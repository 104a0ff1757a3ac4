/*
 * Builds a message chunk for a group or feed channel around startingTs and keeps it on the
 * channel. run first checks whether the channel's current chunk already covers startingTs and, if
 * so, ends at once. Otherwise createNewChunk fetches in both directions through runInDirection and
 * combines the results. That result is then merged into the current chunk, or replaces it when the
 * current one is older. The whole run holds this instance's monitor, and the lifecycle ends as
 * DONE, or as DISPOSED when a fetch fails.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.message.mergedOrNew
import com.sendbird.android.internal.utils.Either

/**
 * Creates a message snapshot(chunk) with the given message timestamp.
 */
internal class CreateMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long = Long.MAX_VALUE,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit
) : MessageSync(context, channelManager, channel, startingTs, prevLoopCountOrTargetTs, nextLoopCountOrTargetTs, fetchLimit) {

    override val tag: String
        get() = this::class.simpleName ?: ""

    @Throws(SendbirdException::class)
    override fun run(handler: RunLoopHandler<MessageSyncResult>) {
        synchronized(this) {
            // Set inside the lock, so a concurrent run on the same instance cannot swap the
            // handler partway through a sync.
            runLoopHandler = handler

            // currentChunk is null when the channel has no chunk yet, or when eitherGroupOrFeed
            // yields null for this channel.
            val currentChunk = channel.eitherGroupOrFeed { groupChannel ->
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "MessageChunkCreateSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}, startingTs: $startingTs")
                groupChannel.messageChunk
            }

            // If the existing chunk already spans startingTs, nothing is fetched and the lifecycle
            // goes straight to DONE without passing RUNNING. For example, a chunk spanning
            // 100..200 with startingTs 150 ends here.
            if (currentChunk != null && currentChunk.contains(startingTs)) {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk exists($currentChunk) and chunk contains the startingTs($startingTs)")
                changeLifecycle(SyncLifeCycle.DONE)
                return
            }

            changeLifecycle(SyncLifeCycle.RUNNING)

            try {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "creating new chunk")
                val newChunk = createNewChunk(startingTs)
                // A null result leaves the channel's chunk untouched and still finishes as DONE.
                if (newChunk == null) {
                    changeLifecycle(SyncLifeCycle.DONE)
                    return
                }

                // Merging is tried first. When the merge is refused, the new chunk replaces the
                // current one only if a current chunk exists and isOlderThan the new one;
                // otherwise this method keeps the current chunk.
                if (!tryMergeWithCurrentChunk(newChunk)) {
                    if (currentChunk != null && currentChunk.isOlderThan(newChunk)) {
                        channel.eitherGroupOrFeed { groupChannel ->
                            Logger.devt(PredefinedTag.MESSAGE_SYNC, "replace with new chunk. ${groupChannel.messageChunk}")
                            groupChannel.resetMessageChunk(newChunk)
                        }
                        // Upserting makes the channel cache hold the replacement chunk, just as a
                        // successful merge does in tryMergeWithCurrentChunk.
                        channelManager.channelCacheManager.upsertChannel(channel)
                    }
                }
            } catch (e: Exception) {
                // Exceptions are wrapped to satisfy the declared SendbirdException, and the sync
                // is marked DISPOSED so that it is never reported as DONE after a failure.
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

    /**
     * Fetches forward from startingTs, then backward, and combines the two with mergedOrNew. With
     * startingTs equal to Long.MAX_VALUE, the constructor default, the forward fetch is skipped
     * and nextChunk stays null, so only the PREV result feeds mergedOrNew.
     */
    @Throws(Exception::class)
    private fun createNewChunk(startingTs: Long): MessageChunk? {
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "Create new chunk from: $startingTs")

        val nextChunk = if (startingTs == Long.MAX_VALUE) {
            null
        } else {
            runInDirection(Direction.NEXT, startingTs, false)
        }

        val prevChunk = runInDirection(Direction.PREV, startingTs, false)
        val newChunk = nextChunk.mergedOrNew(prevChunk)

        Logger.devt(PredefinedTag.MESSAGE_SYNC, "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk")
        return newChunk
    }

    /**
     * Returns true only when updateMessageChunk accepts newChunk, and in that case it also upserts
     * the channel. It returns false when the merge is refused or when eitherGroupOrFeed yields
     * null.
     */
    private fun tryMergeWithCurrentChunk(newChunk: MessageChunk): Boolean {
        return channel.eitherGroupOrFeed { groupChannel ->
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "tryMergeWithCurrentChunk. currentChunk: ${groupChannel.messageChunk}, newChunk: $newChunk")
            if (groupChannel.updateMessageChunk(newChunk)) {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "merged with existing chunk. ${groupChannel.messageChunk}")
                channelManager.channelCacheManager.upsertChannel(channel)
                true
            } else {
                false
            }
        } ?: false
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
        // Built from the given arguments, but createdAt is carried over, so the copy keeps the
        // original's creation time.
        val new = CreateMessageChunkSync(context, channelManager, channel, startingTs, prevLoopCountOrTargetTs, nextLoopCountOrTargetTs, fetchLimit)
        new.createdAt.set(createdAt.get())
        return new
    }

    override fun toString(): String {
        return "CreateMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}
