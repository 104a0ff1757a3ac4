/*
 * Drives the app's push service the way Firebase would, under Robolectric, and then checks what
 * the notification manager and the in-memory chat store hold. Chat pushes run on a worker thread
 * while the main looper is idled, so work the push posts to the main thread can still run. Before
 * each test, a real main-process service's binder is registered for binding. App pushes go
 * straight through onMessageReceived. A new token is checked against the chat store once chat is
 * connected, and the remote config is cleared after each test.
 */
package com.app.dream11.chat

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.ConfigKeys
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.react.D11ReactJSIModuleImpl
import com.app.dream11.utils.MainProcessServerService
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.shell.MainReactPackage
import com.google.firebase.messaging.RemoteMessage
import com.sendbird.android.LocalChatStore
import com.sendbird.android.user.User
import common.AppPreferences
import o.AppReactNativeHost
import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's push service as Firebase starts it: chat and app pushes, and a new push token. */
@RunWith(RobolectricTestRunner::class)
class D11PushNotificationServiceTest {

    /**
     * Passing null drops whatever remote config a test installed, so later tests in this process
     * start without it.
     */
    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    private val app = DreamApplication.getInstance()
    /**
     * One real service instance, created through its lifecycle; every push in a test goes to it.
     */
    private val service = Robolectric.buildService(D11PushNotificationService::class.java).create().get()
    /**
     * Read to find the notifications the service posted, by tag and id.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Runs all work queued on the main looper, so posted callbacks take effect before an
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A later duplicate key in data overwrites an earlier one, since the pairs become a map.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("app@fcm.googleapis.com").setMessageId("m1").setData(mapOf(*data)).build()

    private fun push(vararg data: Pair<String, String>) = service.onMessageReceived(message(*data))

    /** Firebase hands a push to the service off the main thread; a chat push asks the main process's service. */
    private fun chatPush(payload: String) {
        val worker = Thread { service.onMessageReceived(message("sendbird" to payload)) }
        worker.start()
        // Alternates idling the main looper with a 20 ms join, so main-thread work the worker
        // waits on can run, and stops as soon as the worker ends.
        while (worker.isAlive) {
            idle()
            worker.join(20)
        }
    }

    private fun chatPayload(group: String, text: String) =
        """{"channel":{"channel_url":"$group","name":"Strikers","custom_type":"GROUP_CHAT"},"message":"$text","message_id":"5"}"""

    /** The device binds the main process's service (declared in the manifest) for the asking process. */
    @Before
    fun bindTheMainProcessService() {
        // The binder a real MainProcessServerService returns from onBind.
        val binder = Robolectric.buildService(MainProcessServerService::class.java).create().get().onBind(Intent())
        // Without this, a bindService to that component would find no binder to connect to.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MainProcessServerService::class.java), binder)
    }

    /**
     * A missing title gives the string "null", because a null CharSequence's toString is called.
     */
    private val Notification.title get() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    @Test
    fun aChatPushShowsTheGroupsMessageAndClearsTheOldGroupKeyOnlyOnce() {
        val preferences = AppPreferences.getInstance(app)
        // A fresh install's settings (another test's chat push may have run in this process).
        preferences.remove("requiredToClearGroupNotification")
        preferences.putBoolean("groupNotificationKey", true)
        val payload = """{"channel":{"channel_url":"group-9","name":"Strikers","custom_type":"GROUP_CHAT"},"message":"toss won","message_id":"5"}"""

        chatPush(payload)
        // Chat notifications are posted with the channel url as tag and 1 as id.
        val shown = notifications.getNotification("group-9", 1)
        assertEquals("Strikers", shown.title)
        assertEquals("toss won", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertFalse(preferences.getBoolean("groupNotificationKey", false))

        // Re-marking the key after the first push shows the second push does not clear it again.
        preferences.putBoolean("groupNotificationKey", true)
        chatPush(payload)
        assertTrue(preferences.getBoolean("groupNotificationKey", false))
    }

    @Test
    fun aPhotoReplyPushWithNoDataStillShowsTheGroupsNotification() {
        // An image reply with an empty message and an empty data field.
        chatPush("""{"channel":{"channel_url":"group-6","name":"Strikers","custom_type":"GROUP_CHAT"},"message":"","message_id":"6","custom_type":"FILE_IMAGE_REPLY_MESSAGE","data":""}""")
        assertEquals("Strikers", notifications.getNotification("group-6", 1).title)
    }

    @Test
    fun aChatPushForTheChatOpenOnScreenPostsNothingWhileAnotherChatsDoes() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val context = ReactApplicationContext(app).apply { onHostResume(home) }
        // Finds the app's own D11JSIModule among the native modules of every package except the
        // stock MainReactPackage.
        val module = (app.reactNativeHost as AppReactNativeHost).packages.filter { it !is MainReactPackage }
            .flatMap { it.createNativeModules(context) }.first { it.name == "D11JSIModule" } as D11ReactJSIModuleImpl
        module.triggerFromNative("CHAT_WINDOW_IN_FOCUS", hashMapOf("groupId" to "group-7"))
        idle()

        chatPush(chatPayload("group-7", "Toss won by MI"))
        chatPush(chatPayload("group-8", "Match starts"))
        assertNull(notifications.getNotification("group-7", 1))
        assertEquals("Match starts", notifications.getNotification("group-8", 1).extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Clears the focus again so later tests in this process do not see group-7 as open.
        module.triggerFromNative("CHAT_WINDOW_LOST_FOCUS", hashMapOf())
        idle()
    }

    @Test
    fun anAppPushShowsItsTitleAndANewTokenIsRegisteredWithChat() {
        push("firebase_notification" to "1", "title" to "Match starts", "body" to "Join now")
        // List equality proves this push posted exactly one notification.
        assertEquals(listOf("Match starts"), notifications.allNotifications.map { it.title })

        // getOrPut keeps a user 91 an earlier test may have stored.
        synchronized(LocalChatStore) { LocalChatStore.users.getOrPut("91") { User("91", metaData = mapOf("fn" to "enc-91")) } }
        StartedExperiments.remoteConfig(mapOf("can_sendbird_SDKInitialised" to true, ConfigKeys.getConfigKey() to "chat-app-1"))
        app.preferenceStore.apply {
            putInt("user_id", 91)
            putString("sb_user_id", "91")
            putString("sb_user_token", "token-91")
        }
        // test() subscribes to the connection; idling lets it finish before the token arrives.
        FeatureRegistry.getInstance().chatFeature.connectChat().test()
        idle()
        service.onNewToken("push-token-1")
        idle()
        // orEmpty treats a user with no tokens as an empty list.
        assertTrue("push-token-1" in LocalChatStore.pushTokens["91"].orEmpty())
    }
}
