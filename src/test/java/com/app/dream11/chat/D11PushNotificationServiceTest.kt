package com.app.dream11.chat

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.ConfigKeys
import com.app.dream11.dream11.DreamApplication
import com.google.firebase.messaging.RemoteMessage
import com.sendbird.android.LocalChatStore
import com.sendbird.android.user.User
import common.AppPreferences
import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's push service as Firebase starts it: chat and app pushes, and a new push token. */
@RunWith(RobolectricTestRunner::class)
class D11PushNotificationServiceTest {

    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    private val app = DreamApplication.getInstance()
    private val service = Robolectric.buildService(D11PushNotificationService::class.java).create().get()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun push(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setMessageId("m1").setData(mapOf(*data)).build())

    private val Notification.title get() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    @Test
    fun aChatPushShowsTheGroupsMessageAndClearsTheOldGroupKeyOnlyOnce() {
        val preferences = AppPreferences.getInstance(app)
        preferences.putBoolean("groupNotificationKey", true)
        val payload = """{"channel":{"channel_url":"group-9","name":"Strikers","custom_type":"GROUP_CHAT"},"message":"toss won","message_id":"5"}"""

        push("sendbird" to payload)
        val shown = notifications.getNotification("group-9", 1)
        assertEquals("Strikers", shown.title)
        assertEquals("toss won", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertFalse(preferences.getBoolean("groupNotificationKey", false))

        preferences.putBoolean("groupNotificationKey", true)
        push("sendbird" to payload)
        assertTrue(preferences.getBoolean("groupNotificationKey", false))
    }

    @Test
    fun anAppPushShowsItsTitleAndANewTokenIsRegisteredWithChat() {
        push("firebase_notification" to "1", "title" to "Match starts", "body" to "Join now")
        assertEquals(listOf("Match starts"), notifications.allNotifications.map { it.title })

        synchronized(LocalChatStore) { LocalChatStore.users.getOrPut("91") { User("91", metaData = mapOf("fn" to "enc-91")) } }
        StartedExperiments.remoteConfig(mapOf("can_sendbird_SDKInitialised" to true, ConfigKeys.getConfigKey() to "chat-app-1"))
        app.preferenceStore.apply {
            putInt("user_id", 91)
            putString("sb_user_id", "91")
            putString("sb_user_token", "token-91")
        }
        FeatureRegistry.getInstance().chatFeature.connectChat().test()
        idle()
        service.onNewToken("push-token-1")
        idle()
        assertTrue("push-token-1" in LocalChatStore.pushTokens["91"].orEmpty())
    }
}
