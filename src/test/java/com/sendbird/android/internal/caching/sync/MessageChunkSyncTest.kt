package com.sendbird.android.internal.caching.sync

import android.os.Looper
import app.ConfigKeys
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelCreateParams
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

/** The SDK's message syncs on a channel the app's chat feature made and sent three messages to. */
@RunWith(RobolectricTestRunner::class)
class MessageChunkSyncTest {

    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> await(block: ((T) -> Unit) -> Unit): T {
        var result: Any? = Unit
        block { result = it }
        repeat(500) {
            if (result === Unit) {
                Thread.sleep(5)
                idle()
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun channelWithThreeMessages(): Pair<GroupChannel, List<Long>> {
        val userId = 417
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
        val channel = await<GroupChannel?> { done -> GroupChannel.createChannel(GroupChannelCreateParams()) { c, _ -> done(c) } }!!
        val times = listOf("one", "two", "three").map { text ->
            await<UserMessage?> { done -> channel.sendUserMessage(UserMessageCreateParams(text)) { m, _ -> done(m) } }!!.createdAt
        }
        return channel to times
    }

    @Test
    fun aChunkHoldingTheStartIsNotFetchedAgainAndAnExtendGrowsItPageByPageFromBothEdges() {
        val (channel, times) = channelWithThreeMessages()
        val main = SendbirdChat.sendbirdChatMain
        val heard = mutableListOf<MessageSyncResult>()

        // Everything the channel holds is its chunk: a start inside it needs no sync.
        val create = CreateMessageChunkSync(main.sendbirdContext, main.channelManager, channel, times[0])
        create.run { heard += it }
        assertEquals(BaseSync.SyncLifeCycle.DONE, create.lifecycle)
        assertEquals(emptyList<MessageSyncResult>(), heard)

        // Held only at the latest message, one page of two each way brings in the one before it.
        channel.resetMessageChunk(MessageChunk(times[2], times[2]))
        val extend = ExtendMessageChunkSync(main.sendbirdContext, main.channelManager, channel, Either.Left(1), Either.Left(1), 2)
        extend.run { heard += it }
        assertEquals(BaseSync.SyncLifeCycle.DONE, extend.lifecycle)
        assertEquals(MessageChunk(times[1], times[2]), channel.messageChunk)
        assertEquals(listOf(MessageSync.Direction.NEXT, MessageSync.Direction.PREV), heard.map { it.direction })
        // One page was asked for each way, so no further loop is wanted though an older message waits.
        assertEquals(listOf(false, false), heard.map { it.runLoopAgain })
    }
}
