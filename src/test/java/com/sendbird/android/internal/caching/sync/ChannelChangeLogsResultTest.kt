/*
 * Initializes the SDK, puts one channel in LocalChatStore and another in the channel cache, then
 * feeds a hand-written change-log answer to ChannelChangeLogsResult.newInstance. The result must
 * list only the known updated channel, the deleted URL, the has_more flag and the next token.
 * Reading the answer also changes the cache: the known channel is held by identity and the deleted
 * one is removed.
 */
package com.sendbird.android.internal.caching.sync

import android.os.Looper
import com.google.gson.JsonParser
import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.params.InitParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A channel change log answer, as the SDK's channel sync reads it into its channels. */
@RunWith(RobolectricTestRunner::class)
class ChannelChangeLogsResultTest {

    @Test
    fun updatedChannelsAreTheServicesAndDeletedOnesLeaveTheCache() {
        val params = InitParams("chat-app-1", RuntimeEnvironment.getApplication(), false, null, false, null, null, 0, null)
        SendbirdChat.init(params, object : InitResultHandler {
            override fun onInitSucceed() {}
            override fun onInitFailed(e: SendbirdException) {}
            override fun onMigrationStarted() {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        // changed-1 is placed in LocalChatStore so the updated entry comes back as this very
        // instance. unknown-1 has no entry, and the expected list leaves it out.
        val kept = GroupChannel("changed-1")
        synchronized(LocalChatStore) { LocalChatStore.channels[kept.url] = kept }
        val manager = SendbirdChat.sendbirdChatMain.channelManager
        val cache = manager.channelCacheManager.channelDataSource.channelCache
        // deleted-1 is cached beforehand so its removal by the answer can be seen.
        manager.channelCacheManager.upsertChannels(listOf(GroupChannel("deleted-1")))

        val answer = JsonParser.parseString(
            """{"updated":[{"channel_url":"changed-1"},{"channel_url":"unknown-1"}],"deleted":["deleted-1"],"has_more":false,"next":"t-2","ts":7}"""
        ).asJsonObject
        val result = ChannelChangeLogsResult.newInstance(manager, answer)

        assertEquals(listOf(kept), result.updatedChannels)
        assertEquals(listOf("deleted-1"), result.deletedChannelUrls)
        assertFalse(result.hasMore)
        // The answer's next field becomes token.
        assertEquals("t-2", result.token)
        assertSame(kept, cache["changed-1"])
        assertNull(cache["deleted-1"])
    }
}
