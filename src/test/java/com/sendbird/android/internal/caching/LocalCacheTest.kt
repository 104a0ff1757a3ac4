/*
 * Starts the chat with the local caching flag set and checks two behaviours. First, a reconnect
 * pulls a channel created after the last change-log sync into the channel cache. Second, an init
 * with another application id empties the cache tables. startCaching first drops the database and
 * change-log token left by an earlier test, then connects. Rows are written straight into the
 * SQLite database behind PlainDB, reached by reflection on its helper field.
 */
package com.sendbird.android.internal.caching

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.ConfigKeys
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.user.User
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.InitParams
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

/** With local caching switched on, the chat SDK's start opens its cache database and logins sync channel changes into it; another application empties it. */
@RunWith(RobolectricTestRunner::class)
class LocalCacheTest {

    /**
     * Clears the remote config startCaching sets, including the caching flag.
     */
    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns a table's row count. moveToFirst is needed because a new cursor sits before its
     * first row, and use closes the cursor afterwards.
     */
    private fun count(db: SQLiteDatabase, table: String) = db.rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }

    /** Starts the chat with caching on; a cache an earlier test opened (in its own files) is closed first. */
    private fun startCaching(userId: Int) {
        // runCatching lets a missing or unopened instance pass without stopping the test. Clearing
        // the token means the later wait for a non-null token sees this login's sync, not an
        // earlier test's.
        runCatching { SendbirdChat.sendbirdChatMain.apply { db.close(); channelChangeLogsToken = null } }
        synchronized(LocalChatStore) { LocalChatStore.users.getOrPut(userId.toString()) { User(userId.toString(), metaData = mapOf("fn" to "enc-$userId")) } }
        // Unlike the config in the other tests here, this one also turns on
        // enable_sendbird_local_caching.
        StartedExperiments.remoteConfig(mapOf("can_sendbird_SDKInitialised" to true, ConfigKeys.getConfigKey() to "chat-app-1",
            "enable_sendbird_local_caching" to true))
        DreamApplication.getInstance().preferenceStore.apply {
            putInt("user_id", userId)
            putString("sb_user_id", userId.toString())
            putString("sb_user_token", "token-$userId")
            putBoolean("is_notification_token_registered", true)
        }
        FeatureRegistry.getInstance().chatFeature.also { idle() }.connectChat().test()
        idle()
    }

    /**
     * This is the same bounded poll of 500 rounds of 5 ms sleep and idle. It has no failure of its
     * own.
     */
    private fun waitFor(done: () -> Boolean) = repeat(500) {
        if (!done()) {
            Thread.sleep(5)
            idle()
        }
    }

    @Test
    fun eachLoginReadsTheChannelsChangedSinceTheLastSyncIntoTheCache() {
        startCaching(296)
        val main = SendbirdChat.sendbirdChatMain
        // A non-null token means the login's first change-log sync has run. It is saved so the
        // next sync can be told apart.
        waitFor { main.channelChangeLogsToken != null }
        val firstToken = main.channelChangeLogsToken
        GroupChannel.createChannel(GroupChannelCreateParams().apply { channelUrl = "sync-296" }) { _, _ -> }
        idle()
        val cache = main.channelManager.channelCacheManager.channelDataSource.channelCache
        // The channel was created after the sync, so the cache doesn't hold it yet.
        assertFalse(cache.containsKey("sync-296"))

        var done = false
        // The reconnect starts only in the socket-closed callback. Together, done and a changed
        // token mean the new login's sync has finished.
        SendbirdChat.disconnectWebSocket { SendbirdChat.connect("296", "token-296") { _, _ -> done = true } }
        waitFor { done && main.channelChangeLogsToken != firstToken }

        assertTrue(cache.containsKey("sync-296"))
    }

    @Test
    fun theChatStartOpensTheCacheAndAnotherApplicationEmptiesIt() {
        startCaching(295)

        val app = DreamApplication.getInstance()
        val db = SendbirdChat.sendbirdChatMain.db
        assertTrue(db.isOpened)
        // The cache's own database, as PlainDB's helper opened it.
        val file = (PlainDB::class.java.getDeclaredField("helper").apply { isAccessible = true }.get(db) as PlainDatabaseHelper).writableDatabase
        // Writing one message row and one channel row for ch-295 makes emptying a visible change
        // from one row to zero.
        file.insert("sendbird_message_table", null, ContentValues().apply {
            put("channel_url", "ch-295"); put("message_id", 1L); put("request_id", 1L); put("created_at", 10L)
        })
        file.insert("sendbird_channel_table", null, ContentValues().apply { put("channel_url", "ch-295") })

        val handler = object : InitResultHandler {
            override fun onInitSucceed() {}
            override fun onInitFailed(e: SendbirdException) {}
            override fun onMigrationStarted() {}
        }
        // Init with a different application id; the assertion below expects both tables to be
        // emptied.
        SendbirdChat.init(InitParams("OTHER-APP", app, true, null, false, null, null, 120, null), handler)
        idle()

        assertEquals(0 to 0, count(file, "sendbird_message_table") to count(file, "sendbird_channel_table"))
        // Back to the app's own application id for the tests after this one.
        SendbirdChat.init(InitParams("CHAT-APP-1", app, true, null, false, null, null, 120, null), handler)
        idle()
    }
}
