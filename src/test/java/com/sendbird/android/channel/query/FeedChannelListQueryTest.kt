/*
 * Connects a user to the in-memory chat service and creates group channels. It registers three of
 * their urls as feeds in LocalChatStore. It then pages through them with FeedChannelListQuery,
 * built straight from the SDK's main context and channel manager. The test covers ordering by
 * latest message, hasNext, an empty page past the end and the includeEmpty filter. It also checks
 * that the cached feed wraps the very GroupChannel made earlier.
 */
package com.sendbird.android.channel.query

import android.os.Looper
import app.ConfigKeys
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.FeedChannelListQueryParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.User
import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The connected user's feed (notification) channels, page by page, from the in-memory chat service. */
@RunWith(RobolectricTestRunner::class)
class FeedChannelListQueryTest {

    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The same setup as chatAs in ChatFeatureTest, then a connect; the idles run what the feature
     * and the connect post to the main thread.
     */
    private fun connect(userId: Int) {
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
        FeatureRegistry.getInstance().chatFeature.also { idle() }.connectChat().test()
        idle()
    }

    /**
     * Returns the channel handed to the callback; the !! fails if the callback has not run by the
     * end of the idle.
     */
    private fun channel(url: String): GroupChannel {
        var made: GroupChannel? = null
        GroupChannel.createChannel(GroupChannelCreateParams().apply { channelUrl = url }) { channel, _ -> made = channel }
        idle()
        return made!!
    }

    private fun query(includeEmpty: Boolean, limit: Int): FeedChannelListQuery {
        val main = SendbirdChat.sendbirdChatMain
        return FeedChannelListQuery(main.sendbirdContext, main.channelManager, FeedChannelListQueryParams(includeEmpty, limit))
    }

    /** The next page's channel urls (the query answers on its own thread, then on the main one). */
    private fun FeedChannelListQuery.page(): List<String> {
        var result: Pair<List<FeedChannel>?, SendbirdException?>? = null
        next { channels, e -> result = channels to e }
        // Up to 500 polls of 5 ms, about 2.5 s, idling each time; once the result is in, the
        // remaining iterations do nothing.
        repeat(500) {
            if (result == null) {
                Thread.sleep(5)
                idle()
            }
        }
        // Fails on a SendbirdException in the answer; the !! fails if no answer came within the
        // wait.
        assertEquals(null, result!!.second)
        return result!!.first!!.map { it.url }
    }

    @Test
    fun theFeedListPagesThroughTheUsersFeedsLatestMessageFirstAndLeavesOutEmptyOnesWhenAsked() {
        connect(291)
        // Three feeds and one plain group; only urls added to feedChannelUrls are feeds, so
        // group-291 must never be listed.
        val feeds = listOf("feed-291-a", "feed-291-b", "feed-291-c").map { channel(it) }
        channel("group-291")
        synchronized(LocalChatStore) { LocalChatStore.feedChannelUrls += feeds.map { it.url } }
        // Only feed b gets a message, which puts it first; a and c stay empty.
        feeds[1].sendUserMessage(UserMessageCreateParams("match starts")) { _, _ -> }
        idle()

        val all = query(includeEmpty = true, limit = 2)
        // With limit 2, page one holds b, with the latest message, then c, and a is left for page
        // two.
        assertEquals(listOf("feed-291-b", "feed-291-c"), all.page())
        assertTrue(all.hasNext)
        assertEquals(listOf("feed-291-a"), all.page())
        assertFalse(all.hasNext)
        // Past the end the query answers with an empty page, not an error.
        assertEquals(emptyList<String>(), all.page())

        // Excluding empty feeds leaves only b, the one with a message.
        assertEquals(listOf("feed-291-b"), query(includeEmpty = false, limit = 20).page())
        val cached = SendbirdChat.sendbirdChatMain.channelManager.channelCacheManager.channelDataSource.channelCache["feed-291-b"]
        // assertSame means the cached feed wraps the GroupChannel instance created above, not an
        // equal copy.
        assertSame(feeds[1], (cached as FeedChannel).groupChannel)
    }
}
