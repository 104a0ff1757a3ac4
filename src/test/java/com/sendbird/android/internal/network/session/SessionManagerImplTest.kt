/*
 * Connects a user through the app's chat feature against the local chat store, then checks the
 * session manager that the SDK holds afterwards. connectedSession seeds the store with the user
 * and turns the SDK on through remote config. It then writes the stored login values and connects,
 * so each test calls it first. The @After step clears that config again. Idling the main looper
 * drains the posted work that the connection, refresh and logout depend on before each assertion.
 */
package com.sendbird.android.internal.network.session

import android.os.Looper
import app.ConfigKeys
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.user.User
import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The connected user's chat session, as the app's chat feature connects the user. */
@RunWith(RobolectricTestRunner::class)
class SessionManagerImplTest {

    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    /**
     * Runs every task queued on the Robolectric main looper, so callbacks the SDK posts there land
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun connectedSession(userId: Int): SessionManagerImpl {
        // The store is shared with the SDK's background threads, so writes go under its lock;
        // getOrPut keeps an already seeded user, so calling this twice with one ID adds no second
        // entry.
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
        // The looper is idled once the feature exists and before connecting, so work queued while
        // it starts has finished; the idle after the connection lets its callbacks run.
        FeatureRegistry.getInstance().chatFeature.also { idle() }.connectChat().test()
        idle()
        return SendbirdChat.sendbirdChatMain.sessionManager
    }

    @Test
    fun theSessionHoldsTheLoginsKeyOnTheDeviceUntilTheLogout() {
        val session = connectedSession(81)
        // After connecting, the key is held in memory and also saved, and the session uses the web
        // socket; disconnecting clears both the key and the saved flag.
        assertNotNull(session.sessionKey)
        assertTrue(session.hasSavedSessionKey)
        assertTrue(session.useWebSocket)

        SendbirdChat.disconnect {}
        idle()
        assertNull(session.sessionKey)
        assertFalse(session.hasSavedSessionKey)
    }

    @Test
    fun anExpiredSessionGetsANewKeyWithTheUsersTokenAndIsClosedOnceTheTokenIsNoLongerIts() {
        val session = connectedSession(82)
        val first = session.sessionKey

        // With the user's own token still in the store, refreshSession(0) completes its future
        // with SessionRefreshed(true) and leaves a key different from the first one.
        assertEquals(SessionRefreshed(true), session.refreshSession(0)!!.get())
        assertNotEquals(first, session.sessionKey)

        // Replacing the stored login answer with another token makes the next refresh report
        // SessionRevoked, and once the looper is idled the SDK has no current user.
        LocalChatStore.loginAnswer(SendbirdChat.currentUser!!, "a token from another login", null)
        assertEquals(SessionRevoked, session.refreshSession(0)!!.get())
        idle()
        assertNull(SendbirdChat.currentUser)
    }
}
