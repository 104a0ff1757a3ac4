/*
 * Connects a user through the chat feature, adds a connection handler that records each event in
 * heard, then drives SendbirdChat.onNetworkChanged. Losing the network while connected disconnects
 * but keeps the current user, and the network's return reconnects on its own. After
 * disconnectWebSocket, the state stays CLOSED through a network flip until connectChat runs again.
 * After disconnect, the current user is gone and a flip connects nothing.
 */
package com.sendbird.android.internal.network.connection

import android.os.Looper
import app.ConfigKeys
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.ConnectionState
import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.user.User
import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat connection's disconnected states, as the app's chat feature connects a user. */
@RunWith(RobolectricTestRunner::class)
class DisconnectedStatesTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private val heard = mutableListOf<String>()

    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
        // The handler is added only after connectChat and idle, so the first connect isn't
        // recorded. heard begins with what each test triggers itself.
        SendbirdChat.addConnectionHandler("test", object : ConnectionHandler {
            override fun onConnected(userId: String) { heard.add("connected $userId") }
            override fun onDisconnected(userId: String) { heard.add("disconnected $userId") }
            override fun onReconnectStarted() { heard.add("reconnecting") }
            override fun onReconnectSucceeded() { heard.add("reconnected") }
            override fun onReconnectFailed() { heard.add("reconnect failed") }
        })
        return chat
    }

    @Test
    fun aLostNetworkDropsTheConnectionAndItsReturnMakesItAgainForTheSameUser() {
        val chat = connectedChat(71)

        // Reporting no network while connected records the disconnect, but currentUser stays set,
        // so the return can reconnect the same user.
        SendbirdChat.onNetworkChanged(false)
        idle()
        assertFalse(chat.isConnected())
        assertEquals("71", SendbirdChat.currentUser?.userId)

        SendbirdChat.onNetworkChanged(true)
        idle()
        assertTrue(chat.isConnected())
        assertEquals(listOf("disconnected 71", "reconnecting", "reconnected"), heard)
    }

    @Test
    fun aClosedSocketWaitsForTheNextConnectAndALogoutForgetsTheUser() {
        val chat = connectedChat(72)
        // Closing the socket records "disconnected 72". The network flip after it records nothing
        // and leaves the state CLOSED.
        SendbirdChat.disconnectWebSocket {}
        idle()
        SendbirdChat.onNetworkChanged(false)
        SendbirdChat.onNetworkChanged(true)
        idle()
        assertEquals(ConnectionState.CLOSED, SendbirdChat.connectionState)
        assertEquals("72", SendbirdChat.currentUser?.userId)

        // Only this explicit connect reopens the connection, and it is recorded as "connected 72"
        // rather than as a reconnect.
        chat.connectChat().test()
        idle()
        assertTrue(chat.isConnected())

        // disconnect records the second "disconnected 72" and clears the user. The flip after it
        // adds no events.
        SendbirdChat.disconnect {}
        SendbirdChat.onNetworkChanged(false)
        SendbirdChat.onNetworkChanged(true)
        idle()
        assertNull(SendbirdChat.currentUser)
        assertEquals(ConnectionState.CLOSED, SendbirdChat.connectionState)
        assertEquals(listOf("disconnected 72", "connected 72", "disconnected 72"), heard)
    }
}
