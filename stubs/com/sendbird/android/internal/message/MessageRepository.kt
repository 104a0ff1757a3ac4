// Stand-in for the chat SDK's message repository (the SDK's core is not in this source): where a
// message window reads its channel's messages, from the local cache or the chat service (the
// message manager). With the local cache on, the cache holds the channel's messages that a sync
// has read (the channel's chunk); with it off, the cache holds none. The service's pages say
// whether later messages remain. A gap check reads what lies between the window's loaded and
// synced edges, unless that is more than a window takes in at once (a huge gap). A disposed
// repository reads nothing.
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.sync.MessageChangeLogsResult
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.handler.TokenDataSourceKt
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.GapCheckParams
import com.sendbird.android.params.MessageListParams

internal class MessageRepository(
  private val context: SendbirdContext,
  private val channel: BaseChannel,
  private val params: MessageListParams,
  private val channelManager: ChannelManager,
  private val messageManager: MessageManager
) {
  /** A page read: its messages, the local messages it turned into sent ones, and where it came from. */
  class LoadBundle(
    val messagesResult: GetMessagesResult,
    val upsertResults: List<MessageUpsertResult>,
    val source: LoadSource,
    val isCacheHit: Boolean,
    val isChunkExtended: Boolean
  )

  /** What a gap check read each side, and whether more is left there. */
  class GapCheckResult(
    val prevMessages: List<BaseMessage>,
    val prevHasMore: Boolean,
    val nextMessages: List<BaseMessage>,
    val nextHasMore: Boolean,
    val upsertResults: List<MessageUpsertResult>
  )

  @Volatile
  private var disposed = false

  @Throws(SendbirdException::class)
  private fun checkNotDisposed() {
    if (disposed) throw SendbirdException("Collection has been disposed.", 800600)
  }

  private fun pageParams(previous: Int, next: Int, inclusive: Boolean): MessageListParams = params.clone().apply {
    previousResultSize = previous
    nextResultSize = next
    isInclusive = inclusive
  }

  /** The messages the local cache holds: none with the cache off, else those in the channel's chunk. */
  private fun cachedMessages(): List<BaseMessage> {
    if (!context.useLocalCache) return emptyList()
    val chunk = channel.eitherGroupOrFeed { it.messageChunk } ?: return emptyList()
    return try {
      messageManager.channelMessages(channel).filter { chunk.contains(it.createdAt) && params.belongsTo(it) }
    } catch (e: SendbirdException) {
      Logger.dev(e)
      emptyList()
    }
  }

  private fun ordered(messages: List<BaseMessage>): List<BaseMessage> = if (params.reverse) messages.reversed() else messages

  /** The cached messages around the time, as many each way as the params ask. */
  @Throws(SendbirdException::class)
  fun loadPreviousAndNextFromCache(ts: Long, inclusive: Boolean): GetMessagesResult {
    checkNotDisposed()
    val cached = cachedMessages()
    val before = cached.filter { it.createdAt < ts || (inclusive && it.createdAt == ts) }.takeLast(params.previousResultSize)
    val after = cached.filter { it.createdAt > ts }.take(params.nextResultSize)
    return GetMessagesResult(ordered(before + after), isContinuous = true)
  }

  /** The service's messages around the time (the later ones only when hasNext). */
  @Throws(SendbirdException::class)
  fun loadPreviousAndNextWithoutCache(ts: Long, hasNext: Boolean): LoadBundle {
    checkNotDisposed()
    val result = messageManager.getMessagesBlocking(
      channel,
      Either.Right(ts),
      pageParams(params.previousResultSize, if (hasNext) params.nextResultSize else 0, params.isInclusive)
    )
    return LoadBundle(result, emptyList(), LoadSource.Api, isCacheHit = false, isChunkExtended = false)
  }

  /** The cached messages after the time, to the newest. */
  @Throws(SendbirdException::class)
  fun loadNextFromCacheUntilEnd(ts: Long): List<BaseMessage> {
    checkNotDisposed()
    return ordered(cachedMessages().filter { it.createdAt > ts })
  }

  /**
   * The messages from the time on (the time's own too), as many as the limit: from the cache when
   * it holds that many, else from the service.
   */
  @Throws(SendbirdException::class)
  fun loadNext(ts: Long, limit: Int = params.nextResultSize, hasNext: Boolean): LoadBundle {
    checkNotDisposed()
    val cached = cachedMessages().filter { it.createdAt >= ts }
    if (cached.size > limit) {
      return LoadBundle(GetMessagesResult(ordered(cached.take(limit + 1)), hasNext = true, isContinuous = true), emptyList(), LoadSource.Cache(true), isCacheHit = true, isChunkExtended = false)
    }
    val result = messageManager.getMessagesBlocking(channel, Either.Right(ts), pageParams(0, limit, true))
    return LoadBundle(result, emptyList(), LoadSource.Api, isCacheHit = false, isChunkExtended = false)
  }

  /** The messages up to the time (the time's own too), as many as the limit: from the cache when it holds that many, else from the service. */
  @Throws(SendbirdException::class)
  fun loadPrevious(ts: Long, limit: Int = params.previousResultSize): LoadBundle {
    checkNotDisposed()
    val cached = cachedMessages().filter { it.createdAt <= ts }
    if (cached.size > limit) {
      return LoadBundle(GetMessagesResult(ordered(cached.takeLast(limit + 1)), isContinuous = true), emptyList(), LoadSource.Cache(true), isCacheHit = true, isChunkExtended = false)
    }
    val result = messageManager.getMessagesBlocking(channel, Either.Right(ts), pageParams(limit, 0, true))
    return LoadBundle(result, emptyList(), LoadSource.Api, isCacheHit = false, isChunkExtended = false)
  }

  /** Reads the channel's message changes since the token or time the source gives; the handler gets them or the error. */
  fun requestMessageChangeLogs(tokenDataSource: TokenDataSource, handler: (Either<MessageChangeLogsResult, SendbirdException>) -> Unit) {
    val result = try {
      checkNotDisposed()
      val tokenOrTs = TokenDataSourceKt.getTokenOrTs(tokenDataSource)
        ?: throw SendbirdException("No token nor time to read changes from.", SendbirdException.INVALID_PARAMETER)
      Either.Left(messageManager.getMessageChangeLogsBlocking(channel, tokenOrTs))
    } catch (e: SendbirdException) {
      Either.Right(e)
    }
    handler(result)
  }

  /**
   * Reads the messages between the loaded and the synced edges (older: from the oldest loaded to
   * the oldest synced; newer: from the newest synced to the newest loaded), a page each way;
   * true when more are missing than a window takes in at once (a huge gap), and then nothing is read.
   */
  @Throws(SendbirdException::class)
  fun checkHugeGap(gapParams: GapCheckParams): Pair<Boolean, GapCheckResult?> {
    checkNotDisposed()
    val all = messageManager.channelMessages(channel).filter { params.belongsTo(it) }
    val prev = all.filter { it.createdAt >= gapParams.prevStartTs && it.createdAt <= gapParams.prevEndTs }
    val next = all.filter { it.createdAt >= gapParams.nextStartTs && it.createdAt <= gapParams.nextEndTs }
    val missing = (prev.size - gapParams.prevCacheCount).coerceAtLeast(0) + (next.size - gapParams.nextCacheCount).coerceAtLeast(0)
    Logger.dev("checkHugeGap($gapParams). missing: $missing")
    if (missing > HUGE_GAP_LIMIT) return true to null
    val prevPage = prev.takeLast(GAP_PAGE)
    val nextPage = next.take(GAP_PAGE)
    return false to GapCheckResult(ordered(prevPage), prev.size > GAP_PAGE, ordered(nextPage), next.size > GAP_PAGE, emptyList())
  }

  fun dispose() {
    disposed = true
  }

  private companion object {
    /** A gap check's page each way, as a sync reads. */
    const val GAP_PAGE = 100

    /** More missing messages than this are a huge gap: the window is to be made anew. */
    const val HUGE_GAP_LIMIT = 300
  }
}
