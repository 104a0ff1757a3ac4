// Stand-in for the chat SDK's main object (the SDK's core is not in this source), made when
// SendbirdChat is initialised: it holds the context the SDK's parts share, and keeps the stats the
// app reports in the tree's realtime stat store (RealtimeStatPrefs). Nothing uploads them: there is
// no chat service.
package com.sendbird.android.internal.main

import android.content.Context
import com.sendbird.android.internal.stats.BaseStatKt
import com.sendbird.android.internal.stats.RealtimeStat
import com.sendbird.android.internal.stats.RealtimeStatPrefs
import com.sendbird.android.internal.stats.StatType

class SendbirdChatMain(context: Context) {
  private val realtimeStats = RealtimeStatPrefs(context)

  /** The context the SDK's parts share. */
  val sendbirdContext = SendbirdContext(context)

  /** Keeps the stat the type and data make; false when they make none (an unknown or internal type, a missing field). */
  fun appendStat(type: String, data: Map<String, Any>): Boolean {
    val statType = StatType.values().firstOrNull { it.value == type } ?: return false
    val stat = BaseStatKt.toBaseStat(data, statType) as? RealtimeStat ?: return false
    realtimeStats.appendStat(stat)
    return true
  }
}
