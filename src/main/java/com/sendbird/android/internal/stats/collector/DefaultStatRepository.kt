/*
 * Buffers DefaultStat values in two in-memory lists and also appends each one to DefaultStatPrefs.
 * While PENDING, stats collect in pendingDefaultStats. When the state becomes ENABLED or
 * COLLECT_ONLY, onStatStatusChanged moves them into cachedDefaultStats, the only list that take,
 * isSendable and onStatsSent read. initInBackground reloads the persisted stats into the pending
 * list, so they wait there until the next enabling state change. Each list is locked by
 * synchronizing on the list itself.
 */
package com.sendbird.android.internal.stats.collector

import android.content.Context
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.DefaultStat
import com.sendbird.android.internal.stats.DefaultStatPrefs
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.utils.copyAndClear
import com.sendbird.android.internal.utils.getDeviceTimestamp

internal class DefaultStatRepository(
    context: Context,
) : StatRepository {

    /**
     * Upload queue in insertion order; take reads from its head and a successful onStatsSent drops
     * that many entries from the head.
     */
    internal val cachedDefaultStats: MutableList<DefaultStat> = mutableListOf()
    /**
     * Stats saved or restored while not yet enabled, held until onStatStatusChanged moves them to
     * the cache.
     */
    internal val pendingDefaultStats: MutableList<DefaultStat> = mutableListOf()
    internal val defaultStatPrefs by lazy { DefaultStatPrefs(context) }

    override fun saveStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        Logger.dev(">> DefaultStatRepository::saveStats(stat: $stat) state: $state")

        if (stat !is DefaultStat) {
            Logger.dev(">> DefaultStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }

        when (state) {
            // Returning false tells the caller the stat was dropped; an unmatched state still
            // returns true without storing.
            StatCollectorManager.State.DISABLED -> return false
            StatCollectorManager.State.PENDING -> {
                synchronized(pendingDefaultStats) {
                    pendingDefaultStats.add(stat)
                }

                defaultStatPrefs.appendStat(stat)
            }
            StatCollectorManager.State.ENABLED,
            StatCollectorManager.State.COLLECT_ONLY,
                -> {
                synchronized(cachedDefaultStats) {
                    cachedDefaultStats.add(stat)
                }

                defaultStatPrefs.appendStat(stat)
            }
            else -> {}
        }

        return true
    }

    override fun clearStats() {
        synchronized(cachedDefaultStats) {
            cachedDefaultStats.clear()
        }

        synchronized(pendingDefaultStats) {
            pendingDefaultStats.clear()
        }

        defaultStatPrefs.clearAll()
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        synchronized(cachedDefaultStats) {
            cachedDefaultStats.removeAll { stat -> !allowedStatTypes.contains(stat.type) }
        }

        synchronized(pendingDefaultStats) {
            pendingDefaultStats.removeAll { stat -> !allowedStatTypes.contains(stat.type) }
        }

        defaultStatPrefs.clearDisallowedStats(allowedStatTypes)
    }

    override fun onStatStatusChanged(state: StatCollectorManager.State, statConfig: StatConfig) {
        Logger.dev(">> DefaultStatRepository::onStatStatusChanged() stats: $state")

        when (state) {
            StatCollectorManager.State.PENDING -> {}
            StatCollectorManager.State.DISABLED -> clearStats()
            StatCollectorManager.State.ENABLED,
            StatCollectorManager.State.COLLECT_ONLY,
                -> {
                // Moves the pending stats into the cache.
                // They are already stored in prefs, so prefs are left as they are.
                pendingDefaultStats.copyAndClear()
                    .forEach { stat ->
                        synchronized(cachedDefaultStats) { cachedDefaultStats.add(stat) }
                    }
            }
        }
    }

    override fun initInBackground() {
        // Restored stats go to the pending list, not the cache, so they are not uploadable until
        // an enabling state change.
        pendingDefaultStats.addAll(defaultStatPrefs.stats)
    }

    override fun take(count: Int): List<BaseStat> {
        return synchronized(cachedDefaultStats) {
            cachedDefaultStats.take(count)
        }
    }

    /**
     * Assumes the sent stats are the first stats.size cache entries, as returned by take. Example:
     * with 150 cached and 100 sent, entries 100 to 149 stay. If stats.size exceeds the cache size,
     * subList throws, remaining is empty and the cache is emptied.
     */
    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> DefaultStatRepository::onStatsSent(stats: ${stats.size}, e: $e)")
        if (e == null) {
            val remainingStats = synchronized(cachedDefaultStats) {
                val remaining = try {
                    cachedDefaultStats.subList(stats.size, cachedDefaultStats.size).toList()
                } catch (e: Exception) {
                    listOf()
                }
                cachedDefaultStats.clear()
                cachedDefaultStats.addAll(remaining)
                Logger.dev("sent stats: ${stats.size}, remaining: ${remaining.size}, cached stat count: ${cachedDefaultStats.size}")
                remaining
            }

            // The prefs are rewritten to hold exactly the remaining cached stats.
            defaultStatPrefs.updateLastSentAt()
            defaultStatPrefs.clearStats()
            defaultStatPrefs.setStats(remainingStats)
        }
    }

    /**
     * Example with lowerThreshold 10 and minStatCount 100: without an auth trigger, counts 10 and
     * 55 give false, while 40 (a multiple of 20) and 100 give true. With an auth trigger, a count
     * above 10 is enough once minIntervalSec has passed since the last send.
     */
    override fun isSendable(statConfig: StatConfig, isAuthApiTrigger: Boolean): Boolean {
        val statCount = cachedDefaultStats.size
        Logger.dev("++ DefaultStatRepository appendStatAsJson. count: $statCount lowerThreshold=${statConfig.lowerThreshold}, fromAuth=$isAuthApiTrigger")
        if (statCount <= statConfig.lowerThreshold) return false

        if (!isAuthApiTrigger) {
            val threshold = statConfig.minStatCount
            // A negative minStatCount turns off every send that is not triggered by auth.
            if (threshold < 0) return false

            // Sends only when the count equals minStatCount or is a multiple of 20, so most calls
            // between those points return false.
            if (statCount != threshold && statCount % 20 != 0) return false
        } else {
            val lastSentAt = defaultStatPrefs.lastSentAt
            val minInterval = statConfig.minIntervalSec * 1000
            val interval = getDeviceTimestamp() - lastSentAt
            Logger.dev("++ DefaultStatRepository lastSentAt: $lastSentAt, interval: $interval, minInterval: $minInterval")
            if (interval < minInterval) return false
        }

        return true
    }
}
