/*
 * Stores daily stats in private shared preferences, each as JSON under its own key, beside one
 * Long key for the last send time. Writes merge into the stored stat, and removals leave a
 * "deleted" marker that later upserts skip. Reads leave out the last-sent key and drop values that
 * yield no stat, and keys holding today's date are kept back from upload.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.deviceTimestamp
import com.sendbird.android.internal.utils.toDateString

internal class DailyRecordStatPrefs(context: Context) {

    internal val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("com.sendbird.sdk.messaging.daily_record_stats_preference", Context.MODE_PRIVATE)
    }

    internal val dailyRecordStats: List<DailyRecordStat>
        get() = preferences.all.keys
            .filter { it != "PREFERENCE_KEY_LAST_SENT_AT" }
            .mapNotNull { key -> preferences.getString(key, null)?.toDailyRecordStat() }

    internal val lastSentAt: Long
        get() = preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", 0L)

    internal val uploadCandidateStats: List<DailyRecordStat>
        get() = preferences.all.keys
            .filter { it != "PREFERENCE_KEY_LAST_SENT_AT" && it.contains(deviceTimestamp.toDateString("yyyyMMdd") ?: "").not() }
            .mapNotNull { key -> preferences.getString(key, null)?.toDailyRecordStat() }

    /**
     * Counts keys without parsing their values, so it can exceed the size of uploadCandidateStats.
     */
    internal val uploadCandidateStatCount: Int
        get() = preferences.all.keys
            .count { it != "PREFERENCE_KEY_LAST_SENT_AT" && it.contains(deviceTimestamp.toDateString("yyyyMMdd") ?: "").not() }

    internal fun upsert(stat: DailyRecordStat) {
        synchronized(this) {
            // Stats marked as deleted are not written again.
            if (preferences.getString(stat.key, null) != "deleted") {
                val oldStat = preferences.getString(stat.key, null)?.toDailyRecordStat()
                // An existing stat is merged with the new one through update; otherwise the new
                // stat is stored as given.
                preferences.edit().putString(stat.key, GsonHolder.gson.toJson(oldStat?.update(stat) ?: stat)).apply()
            }
        }
    }

    internal fun remove(stat: DailyRecordStat) = synchronized(this) {
        // The nested synchronized on the same object is reentrant, so this call cannot deadlock.
        remove(listOf(stat))
    }

    internal fun remove(stats: List<BaseStat>) {
        synchronized(this) {
            // Other BaseStat kinds are ignored.
            val statsKeys = stats
                .filterIsInstance<DailyRecordStat>()
                .map { it.key }
                .toSet()

            preferences.edit().apply {
                // A marker rather than a removed key keeps upsert from writing the stat back.
                statsKeys.forEach { key ->
                    putString(key, "deleted")
                }
            }.apply()
        }
    }

    internal fun clearAll() {
        synchronized(this) {
            preferences.edit().clear().apply()
        }
    }

    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        synchronized(this) {
            Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
            val disallowedTypePreferencesEntries = preferences.all.filter { entry ->
                val key = entry.key
                if (key == "PREFERENCE_KEY_LAST_SENT_AT") return@filter false
                // Any non-string value is removed, as is one that yields no stat or has a type
                // outside the allowed set.
                val statValue = entry.value as? String ?: return@filter true
                val stat = statValue.toDailyRecordStat()
                stat == null || allowedStatTypes.contains(stat.type).not()
            }

            preferences.edit().apply {
                disallowedTypePreferencesEntries.forEach { remove(it.key) }
            }.apply()
        }
    }

    internal fun updateLastSentAt(lastSentAt: Long = deviceTimestamp) {
        synchronized(this) {
            Logger.d("DailyStats updateLastSentAt()")

            val oldLastSentAt = this.lastSentAt
            // Only moves forward: with 500 stored, passing 300 changes nothing and passing 800
            // stores 800.
            if (oldLastSentAt < lastSentAt) {
                preferences.edit().putLong("PREFERENCE_KEY_LAST_SENT_AT", lastSentAt).apply()
            }
        }
    }
}
