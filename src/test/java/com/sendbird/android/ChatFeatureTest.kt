/*
 * Runs the app's chat feature against the in-memory chat SDK backed by LocalChatStore. chatAs
 * seeds a user in the store, turns chat on in remote config and writes that user's chat
 * credentials. Only then does it take the feature from FeatureRegistry. RxJava results come
 * through the await extension, which keeps idling the main looper while the SDK answers from its
 * own threads. Each test uses its own user ids and group names, since the store lives for the
 * whole process.
 */
package com.sendbird.android

import android.os.Looper
import app.ConfigKeys
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.chat.sendbird.MessageEvent
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.user.User
import io.reactivex.Observable
import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The chat jobs as the app's chat feature runs them on the in-memory chat SDK, in a process of
 * their own (another sandbox): chat lists that earlier tests left open would hear every message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["shared.PluginManager"])
class ChatFeatureTest {

    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main thread until the observable emits or ends; the SDK's message windows work on their own threads first. */
    private fun <T> Observable<T>.await(): List<T> {
        val observer = test()
        // test() subscribes at once; this first idle runs anything already posted to the main
        // thread.
        idle()
        val deadline = System.currentTimeMillis() + 5_000
        // Stops at the first value, error or completion, or after 5 s, and returns whatever values
        // had arrived by then.
        while (observer.values().isEmpty() && observer.errors().isEmpty() && observer.completions() == 0L && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            idle()
        }
        observer.assertNoErrors()
        return observer.values()
    }

    /**
     * The app's chat feature with the given app user's stored chat credentials. The chat user's
     * profile (its metadata, which the app's backend sets on the chat service) is put in the
     * in-memory service first: the app reads the first name from it.
     */
    private fun chatAs(userId: Int): IChatFeature {
        // The store is used from the SDK's threads too, so users are added under its lock;
        // getOrPut keeps an existing user when the same id is set up again.
        synchronized(LocalChatStore) {
            LocalChatStore.users.getOrPut(userId.toString()) { User(userId.toString(), metaData = mapOf("fn" to "enc-$userId")) }
        }
        // Set before the feature is fetched at the end of this method.
        StartedExperiments.remoteConfig(mapOf("can_sendbird_SDKInitialised" to true, ConfigKeys.getConfigKey() to "chat-app-1"))
        DreamApplication.getInstance().preferenceStore.apply {
            putInt("user_id", userId)
            putString("sb_user_id", userId.toString())
            putString("sb_user_token", "token-$userId")
            putBoolean("is_notification_token_registered", true)
        }
        // The idle runs main-thread work the feature posts when it is fetched, before the caller
        // uses it.
        return FeatureRegistry.getInstance().chatFeature.also { idle() }
    }

    private fun IChatChannel.messages() =
        fetchInitialMessages(false, false).await().last().map { (it as TextMessage).message to it.senderId }

    @Test
    fun aConnectedUserCreatesAGroupSendsAMessageAndFindsItInTheGroupAndTheChatList() {
        val chat = chatAs(42)
        assertEquals("42", chat.connectChat().await().single().getUserId())
        assertTrue(chat.isConnected())
        // Subscribed before the group exists so the send's message event is heard; its values are
        // read after the send has been awaited.
        val heard = chat.subscribeMessageEvents().test()

        val group = chat.requestGroupCreate("Strikers", "weekend league", null, "GROUP_CHAT").await().single()
        val events = group.sendTextMessage("hello", null, "", null).await()

        // A successful send emits PENDING, then MESSAGE_SENT.
        assertEquals(listOf(MessageEvent.PENDING, MessageEvent.MESSAGE_SENT), events.map { it.event })
        assertEquals(listOf("hello" to "42"), group.messages())
        assertEquals(listOf(group.getChannelUrl()), heard.values().map { it.channelUrl })
        val chatList = chat.getChatListQuery(10)!!
        var listed: List<String>? = null
        // loadMore answers through a callback; the idle below lets it run before listed is read.
        chatList.loadMore { channels, _ -> listed = channels?.map { it.url } }
        idle()
        assertTrue(group.getChannelUrl() in listed!!)
    }

    @Test
    fun anotherUserJoinsTheGroupReadsItsMessagesAndMarksThemRead() {
        val owner = chatAs(7)
        owner.connectChat().await()
        val url = owner.requestGroupCreate("Chasers", null, null, "GROUP_CHAT").await().single().getChannelUrl()
        owner.getGroupById(url).await().single().sendTextMessage("welcome", null, "", null).await()

        val guest = chatAs(8)
        guest.connectChat().await()
        val group = guest.getGroupById(url).await().single()
        // Fetching a group by url does not join it; joinChannel emits true once.
        assertFalse(group.hasUserJoinedThisGroup())
        assertEquals(listOf(true), group.joinChannel().await())

        assertTrue(group.hasUserJoinedThisGroup())
        assertEquals(listOf("welcome" to "7"), group.messages())
        // The owner's welcome is the guest's one unread message; the count reaches 0 only after
        // the idle that follows markMessagesAsRead.
        assertEquals(1, group.getUnreadMessageCount())
        group.markMessagesAsRead()
        idle()
        assertEquals(0, group.getUnreadMessageCount())
    }

    @Test
    fun theChatWindowShowsTheLatestPageThenPagesBackToTheOlderMessages() {
        val chat = chatAs(61)
        chat.connectChat().await()
        val group = chat.requestGroupCreate("Pagers", null, null, "GROUP_CHAT").await().single()
        // Sends m0 to m101, awaiting each so they are stored in order.
        repeat(102) { group.sendTextMessage("m$it", null, "", null).await() }

        // The initial fetch shows the latest 100 of the 102, m2 to m101.
        assertEquals((2..101).map { "m$it" to "61" }, group.messages())
        // The previous page brings the two older ones, m0 and m1.
        val older = group.fetchPreviousSucceededMessages(0L, false).await().last()
        assertEquals(listOf("m0", "m1"), older.map { (it as TextMessage).message })
    }

    @Test
    fun anUnknownGroupAndAMessageFromANonMemberFailWithTheSdksErrors() {
        val chat = chatAs(51)
        chat.connectChat().await()
        // assertError { true } accepts any error, so the exact error type is not checked.
        chat.getGroupById("no-such-group").test().also { idle() }.assertError { true }

        val url = chat.requestGroupCreate("Openers", null, null, "GROUP_CHAT").await().single().getChannelUrl()
        val stranger = chatAs(52)
        stranger.connectChat().await()
        val group = stranger.getGroupById(url).await().single()
        // The non-member's send ends with ERROR and nothing is stored in the group.
        val events = group.sendTextMessage("hi", null, "", null).await()
        assertEquals(MessageEvent.ERROR, events.last().event)
        assertEquals(emptyList<Any>(), group.messages())
    }
}
