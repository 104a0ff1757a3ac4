/*
 * Connects user 91 through the app's chat feature, then creates the SDK's push service with
 * Robolectric and feeds it a new token and a chat push. The token should appear in the local
 * store's push tokens for the user once the looper is idled. The delivery acknowledgement is sent
 * off the main looper, so the test polls the store's delivery list for up to two seconds. It then
 * checks that the acknowledgement carries the push's tracking ID and the new token.
 */
package com.sendbird.android.push

import android.os.Looper
import app.ConfigKeys
import com.app.dream11.dream11.DreamApplication
import com.huawei.hms.push.RemoteMessage
import com.sendbird.android.LocalChatStore
import com.sendbird.android.user.User
import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat SDK's push service, as the push service hands it a token and a chat message's push. */
@RunWith(RobolectricTestRunner::class)
class SendbirdHmsMessagingServiceTest {

    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aNewTokenIsRegisteredForTheUserAndAChatPushIsAcknowledgedAsDelivered() {
        synchronized(LocalChatStore) { LocalChatStore.users.getOrPut("91") { User("91", metaData = mapOf("fn" to "enc-91")) } }
        StartedExperiments.remoteConfig(mapOf("can_sendbird_SDKInitialised" to true, ConfigKeys.getConfigKey() to "chat-app-1"))
        DreamApplication.getInstance().preferenceStore.apply {
            putInt("user_id", 91)
            putString("sb_user_id", "91")
            putString("sb_user_token", "token-91")
            putBoolean("is_notification_token_registered", true)
        }
        FeatureRegistry.getInstance().chatFeature.also { idle() }.connectChat().test()
        idle()
        // Robolectric builds the service and runs its onCreate before any push call is made on it.
        val service = Robolectric.buildService(SendbirdHmsMessagingService::class.java).create().get()

        service.onNewToken("hms-token-91")
        idle()
        assertTrue("hms-token-91" in LocalChatStore.pushTokens.getValue("91"))

        // The push data holds the SDK's payload under the sendbird key, including the tracking ID
        // that the acknowledgement has to carry back.
        service.onMessageReceived(RemoteMessage(mapOf("sendbird" to """{"push_tracking_id":"push-91","message_id":5}""")))
        val deadline = System.currentTimeMillis() + 2_000
        while (synchronized(LocalChatStore) { LocalChatStore.pushDeliveries.isEmpty() } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        // Reads under the store's lock; if the deadline passed with nothing recorded, last()
        // throws on the empty list and fails the test.
        val delivery = synchronized(LocalChatStore) { LocalChatStore.pushDeliveries.last() }
        assertEquals("push-91", delivery.get("push_tracking_id").asString)
        assertEquals("hms-token-91", delivery.get("device_token").asString)
    }
}
