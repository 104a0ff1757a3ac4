// Stand-in for the chat SDK's message sync (the SDK's core is not in this source): a sync walks a
// channel's messages from a time, towards older (PREV) or newer (NEXT) messages, a page of
// fetchLimit messages at a time, for a number of pages (Left) or until a time (Right), and the
// span it read joins the span the channel holds without a gap (its message chunk). There is no chat
// service to sync from: the pages are read from the in-memory channel (LocalChatStore), which holds
// every message sent to it.
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.mergedOrNew
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.BaseMessage
import java.util.concurrent.atomic.AtomicLong

internal abstract class MessageSync(
  context: SendbirdContext,
  channelManager: ChannelManager,
  val channel: BaseChannel,
  val startingTs: Long,
  val prevLoopCountOrTargetTs: Either<Int, Long>,
  val nextLoopCountOrTargetTs: Either<Int, Long>,
  val fetchLimit: Int
) : BaseSync<MessageSyncResult>(context, channelManager, null) {
  enum class Direction {
    PREV,
    NEXT
  }

  /** When the sync was asked for; a copy keeps its original's, so it is ordered as that request. */
  val createdAt = AtomicLong(System.currentTimeMillis())

  /** The run's handler, which hears each page merged into the channel's chunk. */
  @Volatile
  protected var runLoopHandler: RunLoopHandler<MessageSyncResult>? = null

  /** The same sync for other values (the manager's way to redo a sync). */
  abstract fun copy(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long,
    prevLoopCountOrTargetTs: Either<Int, Long>,
    nextLoopCountOrTargetTs: Either<Int, Long>,
    fetchLimit: Int
  ): MessageSync

  /**
   * Reads the channel's messages from ts (included) in the direction, a page at a time, while the
   * sync runs, until the direction's page count or target time is reached or no further page is
   * left. With runLoop, each page's span is merged into the channel's chunk when it joins it (the
   * channel is then kept in the cache) and the run's handler hears the chunk and whether more
   * pages wait. Returns the span of what was read, null when nothing was.
   */
  @Throws(Exception::class)
  protected fun runInDirection(direction: Direction, ts: Long, runLoop: Boolean = true): MessageChunk? {
    val held = channel.eitherGroupOrFeed { it.messages() } ?: return null
    val limit = if (direction == Direction.PREV) prevLoopCountOrTargetTs else nextLoopCountOrTargetTs
    var read: MessageChunk? = null
    var from = ts
    var first = true
    var loops = 0
    while (shouldContinueLoading()) {
      val page = page(held, direction, from, first)
      if (page.isEmpty()) break
      first = false
      loops++
      val span = MessageChunk(page.minOf { it.createdAt }, page.maxOf { it.createdAt })
      read = read.mergedOrNew(span)
      from = if (direction == Direction.PREV) span.oldestTs else span.latestTs
      val reached = when (limit) {
        is Either.Left -> loops >= limit.value
        is Either.Right -> if (direction == Direction.PREV) from <= limit.value else from >= limit.value
      }
      val more = page.size >= fetchLimit && page(held, direction, from, false).isNotEmpty()
      if (runLoop) {
        val merged = channel.eitherGroupOrFeed { it.updateMessageChunk(span) } ?: false
        if (merged) channelManager.channelCacheManager.upsertChannel(channel)
        runLoopHandler?.onNext(MessageSyncResult(direction, channel.eitherGroupOrFeed { it.messageChunk }, more && !reached))
      }
      if (reached || !more) break
    }
    return read
  }

  /** Up to fetchLimit messages next to from: the latest older ones for PREV, the earliest newer ones for NEXT. */
  private fun page(held: List<BaseMessage>, direction: Direction, from: Long, inclusive: Boolean): List<BaseMessage> =
    if (direction == Direction.PREV) {
      held.filter { if (inclusive) it.createdAt <= from else it.createdAt < from }.takeLast(fetchLimit)
    } else {
      held.filter { if (inclusive) it.createdAt >= from else it.createdAt > from }.take(fetchLimit)
    }

  override fun toString(): String =
    "MessageSync(channel=${channel.url}, startingTs=$startingTs, prev=$prevLoopCountOrTargetTs, next=$nextLoopCountOrTargetTs, fetchLimit=$fetchLimit, lifecycle=$lifecycle)"
}
