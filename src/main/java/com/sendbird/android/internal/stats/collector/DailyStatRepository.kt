/*
 * Keeps DailyRecordStat records only in DailyRecordStatPrefs, with no in-memory list, so every
 * read and write goes through the prefs. saveStats upserts a record in the PENDING, ENABLED and
 * COLLECT_ONLY states. take returns upload candidates, isSendable gates on candidate count and
 * time since the last send, and a successful onStatsSent stamps the send time and removes the sent
 * records. Switching to DISABLED wipes the stored records.
 */
package com.sendbird.android.internal.stats.collector

import android.content.Context
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.DailyRecordStat
import com.sendbird.android.internal.stats.DailyRecordStatPrefs
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.utils.getDeviceTimestamp

internal class DailyStatRepository(
    context: Context,
) : StatRepository {

    /**
     * Lazy, so the prefs object is only created on first use.
     */
    internal val dailyRecordStatPrefs by lazy { DailyRecordStatPrefs(context) }

    override fun saveStats(state: StatCollectorManager.State, stat: BaseStat): Boolean {
        Logger.dev(">> DailyStatRepository::saveStats(stat: $stat) state: $state")

        // Any other stat type is refused with false, telling the caller it was not stored.
        if (stat !is DailyRecordStat) {
            Logger.dev(">> DailyStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }

        when (state) {
            StatCollectorManager.State.DISABLED -> return false
            // PENDING upserts just like the active states, so daily records are kept even before
            // collection is enabled.
            StatCollectorManager.State.PENDING -> dailyRecordStatPrefs.upsert(stat)
            StatCollectorManager.State.ENABLED,
            StatCollectorManager.State.COLLECT_ONLY,
                -> dailyRecordStatPrefs.upsert(stat)
            else -> {}
        }

        return true
    }

    override fun take(count: Int): List<BaseStat> {
        return dailyRecordStatPrefs.uploadCandidateStats.take(count)
    }

    /**
     * On failure nothing is touched, so the same records are offered again by the next take.
     */
    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.dev(">> DailyStatRepository::onStatsSent(stats: ${stats.size}, e: $e)")
        if (e == null) {
            dailyRecordStatPrefs.updateLastSentAt()
            dailyRecordStatPrefs.remove(stats)
        }
    }

    /**
     * Seconds are scaled to milliseconds to compare with the timestamp difference. Example:
     * minIntervalSec 10800 gives 10,800,000 ms; if the last send was 7,200,000 ms ago, this
     * returns false.
     */
    override fun isSendable(statConfig: StatConfig, isAuthApiTrigger: Boolean): Boolean {
        val minInterval = statConfig.minIntervalSec * 1000
        val count = dailyRecordStatPrefs.uploadCandidateStatCount
        Logger.dev("isSendable() count: $count")
        // With no candidates it is never sendable, whatever the interval.
        if (count <= 0) return false

        val lastSentAt = dailyRecordStatPrefs.lastSentAt
        val interval = getDeviceTimestamp() - lastSentAt
        Logger.dev("isSendable() interval: $interval, count: $count, minimum interval: $minInterval")
        return interval >= minInterval
    }

    override fun onStatStatusChanged(state: StatCollectorManager.State, statConfig: StatConfig) {
        Logger.dev(">> DailyStatRepository::onStatStatusChanged() stats: $state")

        when (state) {
            StatCollectorManager.State.PENDING -> {}
            StatCollectorManager.State.DISABLED -> clearStats()
            StatCollectorManager.State.ENABLED,
            StatCollectorManager.State.COLLECT_ONLY,
                -> {}
            else -> {}
        }
    }

    override fun initInBackground() {}

    override fun clearStats() {
        dailyRecordStatPrefs.clearAll()
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        dailyRecordStatPrefs.clearDisallowedStats(allowedStatTypes)
    }
}
