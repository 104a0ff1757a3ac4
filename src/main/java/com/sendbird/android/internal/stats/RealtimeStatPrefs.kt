/*
 * Stores pending RealtimeStat records as Gson JSON strings in one string set of its own
 * SharedPreferences file, together with the time stats were last sent. It mirrors the default-stat
 * store except that it keeps no count. Every write method is synchronized and replaces the whole
 * set in one edit, and stats decodes the set on each read.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.getDeviceTimestamp

internal class RealtimeStatPrefs(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }
    /**
     * Copied with toSet because the set SharedPreferences returns must not be modified; an absent
     * key gives an empty set.
     */
    private val statsAsString: Set<String>
        get() = preferences.getStringSet(PREFERENCE_KEY_STATS, LinkedHashSet())?.toSet() ?: LinkedHashSet()
    internal val stats: List<RealtimeStat>
        get() = statsAsString.mapNotNull { it.toRealtimeStat() }

    @Synchronized
    internal fun clearAll() {
        Logger.d("clearAll()")
        // Removes every key in this file, including the last-sent time, so lastSentAt then falls
        // back to the current device time.
        preferences.edit().clear().apply()
    }

    @Synchronized
    internal fun appendStat(stat: RealtimeStat) {
        Logger.d("appendStat(stat: $stat)")
        // Because values are kept as a set, appending a stat whose JSON equals a stored one leaves
        // a single entry.
        val newValue = stats + stat
        preferences.edit {
            putStringSet(
                PREFERENCE_KEY_STATS,
                newValue.mapNotNull { GsonHolder.gson.toJson(it) }.toSet()
            )
        }
    }

    @Synchronized
    internal fun setStats(stats: List<RealtimeStat>) {
        preferences.edit {
            putStringSet(
                PREFERENCE_KEY_STATS,
                stats.map { GsonHolder.gson.toJson(it) }.toSet()
            )
        }
    }

    @Synchronized
    internal fun clearStats() {
        Logger.d("clearStats()")
        preferences.edit {
            remove(PREFERENCE_KEY_STATS)
        }
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        val newStats = stats.filter { allowedStatTypes.contains(it.type) }
        setStats(newStats)
    }

    internal val lastSentAt: Long
        get() = preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, getDeviceTimestamp())

    @Synchronized
    internal fun updateLastSentAt(timestamp: Long = getDeviceTimestamp()) {
        Logger.d("updateLastSentAt()")
        // The first call always stores its timestamp; later calls store it only when it is newer
        // than the saved value.
        if (!preferences.contains(PREFERENCE_KEY_LAST_SENT_AT) || lastSentAt < timestamp) {
            preferences.edit().putLong(PREFERENCE_KEY_LAST_SENT_AT, timestamp).apply()
        }
    }

    private companion object {
        const val PREFERENCES_FILE_NAME = "com.sendbird.sdk.messaging.realtime_stats_preference"

        const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
        const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
    }
}
