/*
 * Connects a user through the chat feature, creates a channel with a known URL, then sends file
 * messages by URL. With the socket open, two sends hand back pending messages at once, and they
 * later succeed in send order with the same request ids. Each success moves the channel's last
 * message and raises onChannelChanged. With the socket closed, a send ends FAILED with
 * REQUEST_FAILED, and the channel keeps no last message.
 */
package com.sendbird.android.internal.message

import android.os.Looper
import app.ConfigKeys
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.user.User
import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** File messages sent to a channel go out one after another through the SDK's file message queue. */
@RunWith(RobolectricTestRunner::class)
class FileMessageCommandQueueTest {

    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * This is a bounded poll of at most 500 rounds of 5 ms sleep and idle. It never fails by
     * itself.
     */
    private fun waitFor(done: () -> Boolean) = repeat(500) {
        if (!done()) {
            Thread.sleep(5)
            idle()
        }
    }

    /**
     * Besides the fn metadata, the user gets the nickname "Team <id>". The channel URL files-<id>
     * differs for each test's user id.
     */
    private fun connectedChannel(userId: Int): GroupChannel {
        synchronized(LocalChatStore) { LocalChatStore.users.getOrPut(userId.toString()) { User(userId.toString(), "Team $userId", metaData = mapOf("fn" to "enc-$userId")) } }
        StartedExperiments.remoteConfig(mapOf("can_sendbird_SDKInitialised" to true, ConfigKeys.getConfigKey() to "chat-app-1"))
        DreamApplication.getInstance().preferenceStore.apply {
            putInt("user_id", userId)
            putString("sb_user_id", userId.toString())
            putString("sb_user_token", "token-$userId")
            putBoolean("is_notification_token_registered", true)
        }
        FeatureRegistry.getInstance().chatFeature.also { idle() }.connectChat().test()
        idle()
        var channel: GroupChannel? = null
        GroupChannel.createChannel(GroupChannelCreateParams().apply { channelUrl = "files-$userId" }) { c, _ -> channel = c }
        idle()
        return channel!!
    }

    /**
     * fileName is the text after the URL's last slash, so the first send below is named a.png. The
     * callback stores the message and error as a pair. The returned value is the message
     * sendFileMessage hands back straight away.
     */
    private fun GroupChannel.send(url: String, results: MutableList<Pair<FileMessage?, SendbirdException?>>) =
        sendFileMessage(FileMessageCreateParams(url).apply { fileName = url.substringAfterLast('/') }) { m, e -> results.add(m to e) }

    @Test
    fun fileMessagesAreStoredInTheOrderSentAndChangeTheChannel() {
        val channel = connectedChannel(297)
        val changed = ArrayList<BaseChannel>()
        // The handler is added before any send so that both channel changes are caught.
        SendbirdChat.addChannelHandler("files-297", object : GroupChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}
            override fun onChannelChanged(channel: BaseChannel) { changed.add(channel) }
        })
        val results = ArrayList<Pair<FileMessage?, SendbirdException?>>()
        // Both sends start before any wait, so they are in flight together. results records the
        // order in which they complete.
        val pending = listOf("https://files.local/a.png", "https://files.local/b.png").map { channel.send(it, results) }
        waitFor { results.size == 2 }

        // The returned messages still read PENDING after both callbacks have run, so they are
        // separate objects from the succeeded ones delivered to the callbacks.
        assertEquals(listOf(SendingStatus.PENDING, SendingStatus.PENDING), pending.map { it.sendingStatus })
        assertEquals(listOf(null, null), results.map { it.second })
        val sent = results.map { it.first!! }
        assertEquals(listOf("a.png", "b.png"), sent.map { it.name })
        assertEquals(listOf(SendingStatus.SUCCEEDED, SendingStatus.SUCCEEDED), sent.map { it.sendingStatus })
        // Matching request ids tie each sent message to its pending one, in order.
        assertEquals(pending.map { it.requestId }, sent.map { it.requestId })
        assertEquals(sent[1].messageId, channel.lastMessage?.messageId)
        // One onChannelChanged call arrives per sent message, each carrying the same channel
        // instance.
        assertEquals(listOf(channel, channel), changed)
    }

    @Test
    fun withTheSocketClosedTheFallbackRequestFailsAndTheMessageIsFailed() {
        val channel = connectedChannel(298)
        var closed = false
        // The send below waits until this callback has reported the socket closed.
        SendbirdChat.disconnectWebSocket { closed = true }
        waitFor { closed }
        val results = ArrayList<Pair<FileMessage?, SendbirdException?>>()
        channel.send("https://files.local/c.png", results)
        waitFor { results.isNotEmpty() }

        assertEquals(SendingStatus.FAILED, results.single().first!!.sendingStatus)
        assertEquals(SendbirdException.REQUEST_FAILED, results.single().second!!.code)
        // The failed message doesn't become the channel's last message.
        assertNull(channel.lastMessage)
    }
}
