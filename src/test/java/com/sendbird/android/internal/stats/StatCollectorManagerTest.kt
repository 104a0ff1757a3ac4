/*
 * Connects a user through the app's chat feature and checks which stats
 * SendbirdStatistics.appendStat keeps and which reach the local chat store's upload list.
 * connectedChat seeds the user, turns the SDK on through remote config, writes the stored login
 * values and connects. It then sets the realtime configuration on the collector of that session.
 * The upload happens off the main looper, so uploadedMessageIds polls the list from the test
 * thread rather than idling.
 */
package com.sendbird.android.internal.stats

import android.os.Looper
import app.ConfigKeys
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.SendbirdChatFeature
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.SendbirdStatistics
import com.sendbird.android.user.User
import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stats the app reports, kept by the SDK's stats collector and uploaded to the chat service. */
@RunWith(RobolectricTestRunner::class)
class StatCollectorManagerTest {

    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A notification stat carrying every field these tests give; subtracting a key from the map
     * yields a copy that lacks only that field.
     */
    private fun stat(messageId: Long) = mapOf(
        "action" to "clicked", "template_key" to "t1", "channel_url" to "c1", "tags" to listOf("a"),
        "message_id" to messageId, "source" to "push", "message_ts" to 1_000L
    )

    /** The app's chat feature connected as the user; realtime stats are sent as soon as one is kept. */
    private fun connectedChat(userId: Int): IChatFeature {
        synchronized(LocalChatStore) {
            LocalChatStore.users.getOrPut(userId.toString()) { User(userId.toString(), metaData = mapOf("fn" to "enc-$userId")) }
        }
        StartedExperiments.remoteConfig(mapOf("can_sendbird_SDKInitialised" to true, ConfigKeys.getConfigKey() to "chat-app-1"))
        DreamApplication.getInstance().preferenceStore.apply {
            putInt("user_id", userId)
            putString("sb_user_id", userId.toString())
            putString("sb_user_token", "token-$userId")
            putBoolean("is_notification_token_registered", true)
        }
        val chat = FeatureRegistry.getInstance().chatFeature.also { idle() }
        chat.connectChat().test()
        idle()
        // Set after connecting, on the collector that belongs to the session just opened; the
        // StatConfig values are passed exactly as given.
        SendbirdChat.sendbirdChatMain.statCollectorManager
            .setConfiguration(StatConfigType.REALTIME, StatConfig(1, 0L, 1000, 0, 0L))
        return chat
    }

    private fun uploadedMessageIds(): List<Long> {
        // Polls up to 100 times with 20 ms pauses, about two seconds, reading the uploaded message
        // IDs under the store's lock, and returns the first non-empty read or an empty list if
        // nothing arrived.
        repeat(100) {
            val ids = synchronized(LocalChatStore) {
                LocalChatStore.uploadedStats.map { it.getAsJsonObject("data").get("message_id").asLong }
            }
            if (ids.isNotEmpty()) return ids
            Thread.sleep(20)
        }
        return emptyList()
    }

    @Test
    fun aStatReportedWhileAUserIsLoggedInIsUploadedToTheChatServiceAndOneMissingAFieldIsNotKept() {
        connectedChat(61)

        // Only the noti:stats type with all fields is kept: the same stat without message_id and a
        // complete stat under api:result are both refused.
        assertTrue(SendbirdStatistics.appendStat("noti:stats", stat(611)))
        assertFalse(SendbirdStatistics.appendStat("noti:stats", stat(612) - "message_id"))
        assertFalse(SendbirdStatistics.appendStat("api:result", stat(613)))

        // Membership is checked, so other entries in the upload list do not fail the test.
        assertTrue(611L in uploadedMessageIds())
    }

    @Test
    fun noStatIsKeptAfterTheLogoutNorWhenTheApplicationAllowsNone() {
        val chat = connectedChat(62) as SendbirdChatFeature
        // disconnectSendbird(true) logs the user out; once the looper is idled, even a stat with
        // every field is refused.
        chat.disconnectSendbird(true)
        idle()
        assertFalse(SendbirdStatistics.appendStat("noti:stats", stat(621)))

        // Copies the store's application attributes and empties them, so the next connection gets
        // none; the finally block puts the copy back even if the assertion fails, keeping later
        // tests unaffected.
        val attributes = LocalChatStore.appAttributes.toSet()
        LocalChatStore.appAttributes.clear()
        try {
            connectedChat(63)
            // With no application attributes, the stat is refused even while a user is connected.
            assertFalse(SendbirdStatistics.appendStat("noti:stats", stat(631)))
        } finally {
            LocalChatStore.appAttributes.addAll(attributes)
        }
    }
}
