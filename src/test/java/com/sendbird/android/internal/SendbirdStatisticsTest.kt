package com.sendbird.android.internal

import android.os.Looper
import app.ConfigKeys
import o.FeatureRegistry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SendbirdStatisticsTest {
    @After
    fun restoreTheRemoteConfig() = o.StartedExperiments.remoteConfig(null)

    @Test
    fun aNotificationStatIsKeptOnceTheAppHasStartedTheSdkAndOneMissingAFieldIsNot() {
        // The chat switch and the chat app id, as the remote config gives them.
        o.StartedExperiments.remoteConfig(mapOf("can_sendbird_SDKInitialised" to true, ConfigKeys.getConfigKey() to "chat-app-1"))
        FeatureRegistry.getInstance().chatFeature
        shadowOf(Looper.getMainLooper()).idle()

        val stat = mapOf(
            "action" to "clicked", "template_key" to "t1", "channel_url" to "c1", "tags" to listOf("a"),
            "message_id" to 5L, "source" to "push", "message_ts" to 1_000L
        )
        assertTrue(SendbirdStatistics.appendStat("noti:stats", stat))
        assertFalse(SendbirdStatistics.appendStat("noti:stats", stat - "message_id"))
        assertFalse(SendbirdStatistics.appendStat("api:result", stat))
    }
}
