// Stand-in for the chat SDK's main object (the SDK's core is not in this source), made when
// SendbirdChat is initialised: it holds the context the SDK's parts share, the request queue, the
// channel manager, the network watcher, and the parts that hear the SDK's commands (logins, logouts, changes of the
// connection): the tree's session manager (SessionManagerImpl: the user's session and its key)
// and stats collector (StatCollectorManager), which keeps the stats the app reports and uploads
// them through the queue once a login allows it.
package com.sendbird.android.internal.main

import android.content.Context
import android.net.ConnectivityManager
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.NetworkReceiver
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

  /** The connected user's session. */
  internal val sessionManager = SessionManagerImpl(sendbirdContext)

  private val eventListeners: List<EventListener> = listOf(sessionManager, statCollectorManager)

  /** Hands the command (a login, a logout, a change of the connection) to the SDK's parts that listen. */
  internal fun dispatch(command: Command) = eventListeners.forEach { it.onEvent(command) {} }
}
