/*
 * Keeps realtime stats both in memory and in RealtimeStatPrefs, and routes each new stat by
 * collector state. Stats saved while PENDING wait in pendingStats until onStatStatusChanged
 * replays them into the cache. A sender reads a batch from the front of cachedStats with take.
 * onStatsSent then drops that many entries, records them as sent and rewrites the prefs with what
 * remains. isSendable decides when a batch is due from count thresholds and the time since the
 * last successful send.
 */
package com.sendbird.android.internal.stats.collector

import android.content.Context
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.RealtimeStat
import com.sendbird.android.internal.stats.RealtimeStatPrefs
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.utils.copyAndClear
import com.sendbird.android.internal.utils.getDeviceTimestamp

internal class RealtimeStatRepository(context: Context) : StatRepository {

    /**
     * Delivered stats. saveStats rejects any stat equal to one in this set, and clearStats leaves
     * it untouched.
     */
    private val sentStats: MutableSet<BaseStat> = HashSet()

    /**
     * Stats ready to send, in append order; take and onStatsSent both depend on that order staying
     * the same between calls.
     */
    internal val cachedStats: MutableList<RealtimeStat> = ArrayList()
    /**
     * Stats saved while the state is PENDING, held back from sending until the state changes.
     */
    internal val pendingStats: MutableList<RealtimeStat> = ArrayList()

    internal val statsPrefs: RealtimeStatPrefs by lazy {
        RealtimeStatPrefs(context)
    }

    override fun saveStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        Logger.dev(">> RealtimeStatRepository::saveStats(stat: $stat) state: $state")

        if (stat !is RealtimeStat) {
            Logger.dev(">> RealtimeStatCollector::appendStats(stat: $stat) invalid stat type")
            return false
        }

        synchronized(sentStats) {
            if (sentStats.contains(stat)) {
                Logger.dev(">> RealtimeStatCollector::appendStats(stat: $stat) already sent")
                return false
            }
        }

        synchronized(cachedStats) {
            if (cachedStats.contains(stat)) {
                Logger.dev(">> RealtimeStatCollector::appendStats(stat: $stat) already cached")
                return false
            }
        }

        // DISABLED stores nothing and returns false. PENDING and ENABLED/COLLECT_ONLY store in
        // their list and in prefs. Any other state stores nothing yet still returns true.
        when (state) {
            StatCollectorManager.State.DISABLED -> return false

            StatCollectorManager.State.PENDING -> {
                synchronized(pendingStats) { pendingStats.add(stat) }
                statsPrefs.appendStat(stat)
            }

            StatCollectorManager.State.ENABLED,
            StatCollectorManager.State.COLLECT_ONLY -> {
                synchronized(cachedStats) { cachedStats.add(stat) }
                statsPrefs.appendStat(stat)
            }

            else -> {}
        }

        return true
    }

    override fun clearStats() {
        synchronized(cachedStats) { cachedStats.clear() }
        synchronized(pendingStats) { pendingStats.clear() }
        statsPrefs.clearAll()
    }

    override fun take(count: Int): List<BaseStat> {
        return synchronized(cachedStats) { cachedStats.take(count) }
    }

    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> RealtimeStatRepository::onStatsSent(stats: ${stats.size}, e: $e")
        // On a failed send nothing changes, so the next take offers the same stats again.
        if (e != null) return

        // The sent batch is taken to be the first stats.size cached entries. For example, with 10
        // cached and 4 sent, entries 4 to 9 remain. If more were sent than are cached, subList
        // throws and the cache is emptied.
        val remainings = synchronized(cachedStats) {
            val remainings = try {
                cachedStats.subList(stats.size, cachedStats.size).toList()
            } catch (e: Exception) {
                emptyList()
            }

            cachedStats.clear()
            cachedStats.addAll(remainings)

            Logger.dev("sent stats: ${stats.size}, remaining: ${remainings.size}, cached stat count: ${cachedStats.size}")
            remainings
        }

        synchronized(sentStats) { sentStats.addAll(stats) }

        // The timestamp feeds the interval check in isSendable, and the prefs are rewritten to
        // hold only the unsent stats.
        statsPrefs.updateLastSentAt()
        statsPrefs.clearStats()
        statsPrefs.setStats(remainings)
    }

    override fun isSendable(statConfig: StatConfig, force: Boolean): Boolean {
        val count = cachedStats.size
        val minimumStatCount = statConfig.minStatCount
        val lowerThreshold = statConfig.lowerThreshold

        Logger.dev("++ RealtimeStatCollector appendStatAsJson. count: $count, minStatCount: $minimumStatCount, lowerThreshold=$lowerThreshold")

        // With lowerThreshold 2, minStatCount 10 and minIntervalSec 60: 2 stats never send. 5
        // stats send only after an earlier success at least 60000 ms ago. 10 stats always send.
        // force is not read.
        if (count <= lowerThreshold) return false

        val countReached = count >= minimumStatCount
        val previousSuccessTs = statsPrefs.lastSentAt

        if (!countReached && previousSuccessTs > 0) {
            val minimumInterval = (statConfig.minIntervalSec * 1000).toLong()
            val interval = getDeviceTimestamp() - previousSuccessTs

            Logger.dev("interval: $interval, minInterval: $minimumInterval")
            if (interval >= minimumInterval) {
                return true
            }
        }

        return countReached
    }

    override fun onStatStatusChanged(state: StatCollectorManager.State, statConfig: StatConfig) {
        Logger.dev(">> RealtimeStatCollector::onStatStatusChanged() stats: $state")

        when (state) {
            StatCollectorManager.State.DISABLED -> {
                clearStats()
            }

            StatCollectorManager.State.COLLECT_ONLY,
            StatCollectorManager.State.ENABLED -> {
                // Each pending stat is moved once through saveStats, which still skips any stat
                // already sent or cached.
                val pendingStats = pendingStats.copyAndClear()
                for (pendingStat in pendingStats) {
                    saveStats(state, pendingStat)
                }
            }

            else -> {}
        }
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        synchronized(cachedStats) {
            cachedStats.removeAll { !allowedStatTypes.contains(it.type) }
        }

        synchronized(pendingStats) {
            pendingStats.removeAll { !allowedStatTypes.contains(it.type) }
        }

        // Prefs get the same filter, so initInBackground cannot reload a removed type.
        statsPrefs.clearDisallowedStats(allowedStatTypes)
    }

    override fun initInBackground() {
        // Persisted stats come back as pending, so they reach the cache only after a change to
        // ENABLED or COLLECT_ONLY.
        pendingStats.addAll(statsPrefs.stats)
    }
}
