/*
 * Checks the two stat preference stores on the Robolectric application. DefaultStatPrefs writes a
 * local cache event stat, reads it back as its own type with its count, and drops it once its type
 * is no longer allowed. RealtimeStatPrefs stores a last-sent time and returns that same value.
 */
package com.sendbird.android.internal.stats

import org.robolectric.RuntimeEnvironment
import com.sendbird.android.collection.MessageCollectionInitPolicy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatPrefsTest {

    @Test
    fun aStoredStatIsReadBackAsItsTypeAndDisallowedTypesAreDropped() {
        val prefs = DefaultStatPrefs(RuntimeEnvironment.getApplication())
        prefs.appendStat(
            LocalCacheEventStat(
                "channel-1", 10L, LocalCacheEventMeasuredOn.INITIAL_LOAD, LocalCacheEvent.CACHE_HIT,
                64L, MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API, true
            )
        )

        // single() requires exactly one stored stat, and the cast requires it to come back as a
        // LocalCacheEventStat.
        val stat = prefs.stats.single() as LocalCacheEventStat
        assertEquals(LocalCacheEvent.CACHE_HIT, stat.event)
        assertEquals(1, prefs.statCount)
        // Only API_RESULT is allowed, so the local cache event stat is removed and the list
        // becomes empty.
        prefs.clearDisallowedStats(setOf(StatType.API_RESULT))
        assertEquals(emptyList<DefaultStat>(), prefs.stats)
    }

    @Test
    fun theFirstSendTimeIsStoredAndReadBack() {
        val prefs = RealtimeStatPrefs(RuntimeEnvironment.getApplication())
        val sentAt = System.currentTimeMillis()
        prefs.updateLastSentAt(sentAt)
        // The pause means the read must return the stored value rather than a fresh clock reading,
        // which would differ by at least 10 ms.
        Thread.sleep(10)
        assertEquals(sentAt, prefs.lastSentAt)
    }
}
