// Stand-in for the chat SDK's main object (the SDK's core is not in this source), made when
// SendbirdChat is initialised: it holds the context the SDK's parts share, the request queue, the
// channel manager, the network watcher, and the parts that hear the SDK's commands (logins, logouts, changes of the
// connection): the tree's session manager (SessionManagerImpl: the user's session and its key)
// and stats collector (StatCollectorManager), which keeps the stats the app reports and uploads
// them through the queue once a login allows it. With caching on, init opens the local cache
// database (the tree's PlainDB), and each login syncs the channels changed since the last one into
// the channel cache. File messages go out through the tree's FileMessageCommandQueue.
package com.sendbird.android.internal.main

import android.content.Context
import android.net.ConnectivityManager
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.NetworkReceiver
import com.sendbird.android.internal.caching.DB
import com.sendbird.android.internal.caching.PlainDB
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.sync.ChannelChangeLogsSync
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.message.FileMessageCommandQueue
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.params.GroupChannelChangeLogsParams
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.network.RequestQueue
import com.sendbird.android.internal.network.RequestQueueImpl
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.session.SessionManagerImpl
import com.sendbird.android.internal.stats.BaseStatKt
import com.sendbird.android.internal.stats.RealtimeStat
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.stats.StatType

class SendbirdChatMain(context: Context) {
  val requestQueue: RequestQueue = RequestQueueImpl()

  /** The context the SDK's parts share. */
  val sendbirdContext = SendbirdContext(context, requestQueue)

  /** The channels the SDK has made from the chat service's answers. */
  internal val channelManager = ChannelManager(sendbirdContext)

  /** Reads the channels' messages for the message windows. */
  internal val messageManager = com.sendbird.android.internal.message.MessageManager(sendbirdContext, channelManager)

  /** Sends each channel's file messages one after another. */
  internal val fileMessageCommandQueue = FileMessageCommandQueue(sendbirdContext, channelManager)

  internal val statCollectorManager = StatCollectorManager(context)

  /** Tells the connection when the device goes online or offline. */
  internal val networkReceiver = NetworkReceiver(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
    SendbirdChat.onNetworkChanged(it)
  }.apply { start() }

  /** Keeps the stat the type and data make; false when they make none (an unknown or internal type, a missing field). */
  fun appendStat(type: String, data: Map<String, Any>): Boolean {
    val statType = StatType.values().firstOrNull { it.value == type } ?: return false
    val stat = BaseStatKt.toBaseStat(data, statType) as? RealtimeStat ?: return false
    return statCollectorManager.append(stat).get()
  }

  /** The local cache of channels and messages. */
  internal val db: DB = PlainDB()

  /** Opens the local cache; [onMigrationStarted] hears when a cache of an older version is migrated. */
  internal fun openLocalCache(context: Context, onMigrationStarted: () -> Unit) {
    if (localCacheOpenedAt == null) localCacheOpenedAt = System.currentTimeMillis()
    db.open(context, object : DBInitHandler {
      override val dbName = "sendbird_master.db"
      override val dbVersion = 4006
      override fun onCreate() {}
      override fun onUpgrade(oldVersion: Int, newVersion: Int) = onMigrationStarted()
      override fun onOpened() {}
      override fun onStarted() {}
      override fun onCompleted() {}
    })
  }

  /** Where the next sync of channel changes starts: the last answer's token, or else the time the cache opened. */
  @Volatile
  internal var channelChangeLogsToken: String? = null

  @Volatile
  private var localCacheOpenedAt: Long? = null

  private val syncWorker = NamedExecutors.INSTANCE.newSingleThreadExecutor("sync-w")

  /**
   * With the local cache open, reads the user's channels that changed since the last sync into the
   * channel cache (the tree's ChannelChangeLogsSync), on the sync's own thread.
   */
  internal fun syncChannelChangeLogs() {
    if (!db.isOpened) return
    val tokens = object : TokenDataSource {
      override fun getToken(): String? = channelChangeLogsToken
      override fun getDefaultTimestamp(): Long? = localCacheOpenedAt
      override fun invalidateToken() {
        channelChangeLogsToken = null
      }
    }
    val sync = ChannelChangeLogsSync(sendbirdContext, channelManager, GroupChannelChangeLogsParams(), tokens)
    syncWorker.execute {
      try {
        sync.execute { result -> result.token?.takeIf { it.isNotEmpty() }?.let { channelChangeLogsToken = it } }
      } catch (e: SendbirdException) {
        Logger.w(e)
      }
    }
  }

  /** The connected user's session. */
  internal val sessionManager = SessionManagerImpl(sendbirdContext)

  private val eventListeners: List<EventListener> = listOf(sessionManager, statCollectorManager)

  /** The SDK's collections subscribe here for the commands. */
  internal val eventDispatcher = com.sendbird.android.internal.eventdispatcher.EventDispatcher()

  /** Hands the command (a login, a logout, a change of the connection) to the SDK's parts that listen. */
  internal fun dispatch(command: Command) {
    eventListeners.forEach { it.onEvent(command) {} }
    eventDispatcher.dispatch(command)
  }
}
