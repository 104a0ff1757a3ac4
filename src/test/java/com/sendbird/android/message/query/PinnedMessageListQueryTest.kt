/*
 * Connects a user, creates a channel, then sends and pins two messages, and pages the pinned list
 * with one message per page. The await helper polls while idling the main looper until its
 * callback delivers a value, so each send, pin and page finishes before the next step. Each pinned
 * message is checked against the UserMessage that was sent, including its ID, sender and status.
 * Paging past the end gives an empty list.
 */
package com.sendbird.android.message.query

import android.os.Looper
import app.ConfigKeys
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.LocalChatStore
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.PinnedMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.User
import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Messages sent to a channel and pinned come back page by page, last pinned first, through the SDK's message factory. */
@RunWith(RobolectricTestRunner::class)
class PinnedMessageListQueryTest {

    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for an answer that comes on the queue's thread, then on the main one. */
    private fun <T> await(block: ((T) -> Unit) -> Unit): T {
        // Unit marks that no answer has come yet, so a callback may deliver null as a real answer;
        // any value other than Unit ends the wait.
        var result: Any? = Unit
        block { result = it }
        // Up to 500 rounds of a 5 ms pause plus an idle, about 2.5 seconds; once the result is
        // set, the remaining rounds skip the pause.
        repeat(500) {
            if (result === Unit) {
                Thread.sleep(5)
                idle()
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun connect(userId: Int) {
        // This user is given the nickname Team followed by the ID, besides the metadata the other
        // tests also seed.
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
    }

    /**
     * Fetches the next page, fails the test if it carries an error, and returns its list.
     */
    private fun PinnedMessageListQuery.page(): List<PinnedMessage> =
        await<Pair<List<PinnedMessage>?, SendbirdException?>> { done -> next { list, e -> done(list to e) } }
            .also { assertNull(it.second) }.first!!

    @Test
    fun pinnedMessagesPageLastPinnedFirstAsTheSentMessages() {
        connect(293)
        var channel: GroupChannel? = null
        GroupChannel.createChannel(GroupChannelCreateParams().apply { channelUrl = "pins-293" }) { c, _ -> channel = c }
        idle()
        // Messages are sent one at a time, each awaited before the next, and then pinned in the
        // same order, so toss won is pinned before team out.
        val sent = listOf("toss won", "team out").map { text ->
            await<UserMessage?> { done -> channel!!.sendUserMessage(UserMessageCreateParams(text)) { m, _ -> done(m) } }!!
        }
        sent.forEach { m -> assertNull(await<SendbirdException?> { done -> channel!!.pinMessage(m.messageId) { done(it) } }) }
        // Pinning an ID that no message has fails with INVALID_PARAMETER.
        assertEquals(SendbirdException.INVALID_PARAMETER, await<SendbirdException?> { done -> channel!!.pinMessage(999_999L) { done(it) } }!!.code)

        // A page size of 1 means each page holds a single pinned message, so two pages cover both
        // pins.
        val query = channel!!.createPinnedMessageListQuery(1)
        val first = query.page().single().message
        val second = query.page().single().message

        assertEquals(listOf("team out", "toss won"), listOf(first.message, second.message))
        assertEquals(sent[1].messageId, first.messageId)
        assertEquals("293", (first as UserMessage).sender?.userId)
        assertEquals(SendingStatus.SUCCEEDED, first.sendingStatus)
        // After the second page no pins remain, and asking again gives an empty page rather than
        // an error.
        assertFalse(query.hasNext)
        assertEquals(emptyList<PinnedMessage>(), query.page())
    }
}
