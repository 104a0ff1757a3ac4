// Stand-in for the chat SDK's message sync manager (the SDK's core is not in this source): the
// size of the page a message sync reads at a time (the tree's CreateMessageChunkSync and
// ExtendMessageChunkSync take it as their default). A collection's window asks for 100 messages a
// request (BaseMessageCollection's shouldFillMore), and so does a sync. A message window hands it
// a sync request: one around a time makes the channel's chunk there (CreateMessageChunkSync), one
// up to times extends the chunk (ExtendMessageChunkSync); the sync runs on the manager's own
// thread and the caller hears each page it read.
package com.sendbird.android.internal.message

import com.sendbird.android.internal.caching.sync.CreateMessageChunkSync
import com.sendbird.android.internal.caching.sync.ExtendMessageChunkSync
import com.sendbird.android.internal.caching.sync.MessageSyncLoopParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncTargetTsParams
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Future

class MessageSyncManagerImpl(private val context: SendbirdContext, private val channelManager: ChannelManager) {
  private val worker by lazy { NamedExecutors.INSTANCE.newSingleThreadExecutor("msm-w") }

  /** Runs the sync the params ask for; [onPageSynced] hears each page read. */
  fun run(params: MessageSyncParams, onPageSynced: () -> Unit): Future<*> = worker.submit {
    val sync = when (params) {
      is MessageSyncLoopParams -> CreateMessageChunkSync(context, channelManager, params.channel, params.startingTs)
      is MessageSyncTargetTsParams -> ExtendMessageChunkSync(
        context,
        channelManager,
        params.channel,
        if (params.prevTargetTs > 0) Either.Right(params.prevTargetTs) else Either.Left(0),
        if (params.nextTargetTs > 0) Either.Right(params.nextTargetTs) else Either.Left(0)
      )
      else -> return@submit
    }
    try {
      sync.execute { onPageSynced() }
    } catch (e: Exception) {
      Logger.dev(e)
    }
  }

  companion object {
    /** Messages a sync reads a page. */
    @JvmStatic
    var messageSyncFetchLimit: Int = 100
  }
}
