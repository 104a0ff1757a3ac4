/*
 * Drives a NotificationCollection against a FeedChannel wrapped around a group channel that
 * already holds two sent messages. The test connects a user through the chat feature, initializes
 * the collection with the cache-and-replace-by-API policy and keeps only the API result. It then
 * pushes a my-last-read update through every registered InternalFeedChannelHandler and checks what
 * onMessagesUpdated reports. Callbacks posted to the main looper run only when idle is called, so
 * each step is followed by idle or by a polling loop.
 */
package com.sendbird.android.collection

import android.os.Looper
import app.ConfigKeys
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.internal.channel.InternalFeedChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.User
import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A notification window on a feed channel, made with the chat SDK's parts, on the in-memory chat service. */
@RunWith(RobolectricTestRunner::class)
class NotificationCollectionTest {

    /**
     * Clears the remote config that connect installs, so the SDK flag and app id don't carry over
     * into later tests.
     */
    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    /**
     * Runs the tasks queued on the Robolectric main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main thread until done (the window works on its own thread first). */
    private fun until(done: () -> Boolean) {
        // This allows at most 500 rounds of a 5 ms sleep plus an idle, about 2.5 s. It never
        // breaks early and never throws: once done is true, the remaining rounds only re-check it,
        // and a timeout shows up as the caller's next assertion failing.
        repeat(500) {
            if (!done()) {
                Thread.sleep(5)
                idle()
            }
        }
    }

    /**
     * Puts the user, its "fn" metadata and the remote config in place, then stores the ids and
     * token in the preference store. All of this happens before connectChat is called.
     */
    private fun connect(userId: Int) {
        // The users map is changed under a lock on the store object. getOrPut keeps an existing
        // user, so a second connect with the same id doesn't replace it.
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
        // The idle inside also lets tasks posted while the feature is created run before
        // connectChat. test() subscribes to what connectChat returns, so its work starts without
        // another subscriber.
        FeatureRegistry.getInstance().chatFeature.also { idle() }.connectChat().test()
        idle()
    }

    @Test
    fun theWindowStartsWithTheFeedsMessagesAndALastReadMarksTheEarlierOnesRead() {
        connect(301)
        var group: GroupChannel? = null
        // The URL is fixed so the FeedChannel built from this channel has a known URL. The
        // callback fills group only once idle runs.
        GroupChannel.createChannel(GroupChannelCreateParams().apply { channelUrl = "feed-301" }) { channel, _ -> group = channel }
        idle()
        // Idling after each send lets it finish before the next one starts, which keeps n1 ahead
        // of n2 in the expected list.
        listOf("n1", "n2").forEach { group!!.sendUserMessage(UserMessageCreateParams(it)) { _, _ -> }; idle() }

        val main = SendbirdChat.sendbirdChatMain
        val feed = FeedChannel(group!!)
        // The collection is built from SendbirdChatMain's own parts. The fourth argument runs a
        // given block with the main event dispatcher. A previousResultSize of 10 exceeds the two
        // messages, so a single page holds both.
        val collection = NotificationCollection(
            main.sendbirdContext, main.channelManager, main.messageManager, { it(main.eventDispatcher) }, "301", feed,
            MessageListParams().apply { previousResultSize = 10 }, Long.MAX_VALUE, false, main.statCollectorManager
        )
        var started: List<BaseMessage>? = null
        // Only the API result is recorded; the cache result is ignored. The polling loop below
        // waits for it because it doesn't arrive during this call.
        collection.initialize(MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API, object : MessageCollectionInitHandler {
            override fun onCacheResult(messages: List<BaseMessage>?, e: SendbirdException?) {}
            override fun onApiResult(messages: List<BaseMessage>?, e: SendbirdException?) {
                started = messages
            }
        })
        until { started != null }
        assertEquals(listOf("n1", "n2"), started!!.map { it.message })

        val updated = ArrayList<BaseMessage>()
        // The handler is set only after initialization, so updated collects just the read change
        // triggered below.
        collection.notificationCollectionHandler = object : NotificationCollectionHandler {
            override fun onMessagesAdded(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>) {}
            override fun onMessagesUpdated(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>) {
                updated += messages
            }
            override fun onMessagesDeleted(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>) {}
            override fun onChannelUpdated(context: FeedChannelContext, channel: FeedChannel) {}
            override fun onChannelDeleted(context: FeedChannelContext, channelUrl: String) {}
            override fun onHugeGapDetected() {}
        }
        // The last-read time is the second message's createdAt. The assertion expects only n1 to
        // be reported READ, so a message created exactly at the last-read time isn't reported.
        SendbirdChat.internalChannelHandlers.values.filterIsInstance<InternalFeedChannelHandler>()
            .forEach { it.onMyLastReadUpdated(feed, started!![1].createdAt) }
        until { updated.isNotEmpty() }

        assertEquals(listOf("n1" to NotificationMessageStatus.READ), updated.map { it.message to it.notificationMessageStatus })
        // This runs only if both assertions pass.
        collection.dispose()
    }
}
