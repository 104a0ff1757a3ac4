package com.sendbird.android.internal.stats.collector

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.stats.StatType

internal interface StatCollectorContract {

    /**
     * Called with the batch just before it is sent.
     */
    var onBeforeStatsFlushed: ((List<@JvmWildcard BaseStat>) -> Unit)?

    /**
     * Receives the send error, or null on success.
     */
    var onAfterStatFlushed: ((SendbirdException?) -> Unit)?

    /**
     * Returns false when the stat is rejected instead of stored.
     */
    fun appendStats(state: StatCollectorManager.State, stat: BaseStat): Boolean

    fun clearAll()

    /**
     * The force flag lets a caller relax the usual count and interval checks; delayMs, when
     * given, is the delay in ms before the flush instead of a random one.
     */
    fun tryToSendStats(
        config: StatConfig,
        allowedStatTypes: Set<@JvmWildcard StatType>,
        force: Boolean = false,
        delayMs: Long? = null,
    )

    fun onStatStatusChanged(state: StatCollectorManager.State, statConfig: StatConfig)

    fun clearDisallowedStats(allowedStatTypes: Set<@JvmWildcard StatType>)

    fun destroy()

    val repository: StatRepository
}
