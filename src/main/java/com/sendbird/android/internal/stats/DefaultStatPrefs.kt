/*
 * Keeps pending DefaultStat records in a private SharedPreferences file, together with a stored
 * count and the time stats were last sent. Each record is stored as a Gson JSON string inside one
 * string set. Reading stats decodes that set on every access. The write methods are synchronized
 * and rewrite the whole set in one edit: appendStat, setStats and clearDisallowedStats read the
 * current list, build a new one and store it back. updateLastSentAt only moves the stored time
 * forward.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.getDeviceTimestamp

internal class DefaultStatPrefs(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Copied with toSet because the set SharedPreferences returns must not be modified; an absent
     * key gives an empty set.
     */
    private val statsAsString: Set<String>
        get() = preferences.getStringSet(PREFERENCE_KEY_STATS, LinkedHashSet())?.toSet() ?: LinkedHashSet()

    internal val statCount: Int
        get() = preferences.getInt(PREFERENCE_KEY_STAT_COUNT, 0)

    internal val stats: List<DefaultStat>
        get() = statsAsString.mapNotNull { it.toDefaultStat() }

    @Synchronized
    internal fun clearAll() {
        Logger.d("clearAll()")
        preferences.edit().clear().apply()
    }

    @Synchronized
    internal fun appendStat(stat: DefaultStat) {
        Logger.d("appendStat(stat: $stat)")
        // Read, append and write happen under one lock so concurrent appends on this instance
        // cannot overwrite each other; the set and the count go out in a single apply().
        val newValue = stats + stat
        val count = statCount + 1

        preferences.edit {
            putStringSet(
                PREFERENCE_KEY_STATS,
                newValue.mapNotNull { GsonHolder.gson.toJson(it) }.toSet()
            )
            putInt(PREFERENCE_KEY_STAT_COUNT, count)
        }
    }

    @Synchronized
    internal fun setStats(stats: List<DefaultStat>) {
        preferences.edit {
            putStringSet(
                PREFERENCE_KEY_STATS,
                stats.map { GsonHolder.gson.toJson(it) }.toSet()
            )
            putInt(PREFERENCE_KEY_STAT_COUNT, stats.size)
        }
    }

    @Synchronized
    internal fun clearStats() {
        Logger.d("clearStats()")
        preferences.edit {
            remove(PREFERENCE_KEY_STATS)
            putInt(PREFERENCE_KEY_STAT_COUNT, 0)
        }
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // Stats whose type is missing from allowedStatTypes are dropped, and the count is reset to
        // the number kept: 5 stored with 2 allowed leaves a count of 2.
        val newStats = stats.filter { allowedStatTypes.contains(it.type) }
        setStats(newStats)
    }

    /**
     * Falls back to the current device time when nothing has been stored yet.
     */
    internal val lastSentAt: Long
        get() = preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, getDeviceTimestamp())

    @Synchronized
    internal fun updateLastSentAt(timestamp: Long = getDeviceTimestamp()) {
        Logger.d("updateLastSentAt()")
        // Only moves forward: with 1000 stored, a call with 900 writes nothing and one with 1200
        // stores 1200.
        if (!preferences.contains(PREFERENCE_KEY_LAST_SENT_AT) || lastSentAt < timestamp) {
            preferences.edit().putLong(PREFERENCE_KEY_LAST_SENT_AT, timestamp).apply()
        }
    }

    private companion object {
        const val PREFERENCES_FILE_NAME = "com.sendbird.sdk.messaging.default_stats_preference"

        const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
        const val PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"
        const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
    }
}
