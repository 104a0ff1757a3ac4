/*
 * Connects a user, creates a group channel through the local chat store, caches it, and asks a
 * UserManager built on the SDK's context and channel manager for member change logs. The changes
 * helper turns the callback into a return value by waiting on a latch, so each call blocks the
 * test thread for up to five seconds. The test walks the log forward: from timestamp 0, then from
 * the token returned, then from a negative timestamp.
 */
package com.sendbird.android.internal.user

import android.os.Looper
import app.ConfigKeys
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.user.MembersChangeLogsResult
import com.sendbird.android.user.User
import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The member change logs of the connected user's channels, applied to the channels the SDK holds. */
@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Seeds the user under the store's lock, enables the SDK through remote config, writes the
     * stored login values and connects, idling the main looper around the connection so its posted
     * callbacks run.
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
     * The callback may run on another thread, so the answer is handed over through the latch; if
     * no answer comes within five seconds the assertion fails before answer is read.
     */
    private fun UserManager.changes(tokenOrTs: Either<String, Long>): Pair<MembersChangeLogsResult?, SendbirdException?> {
        val done = CountDownLatch(1)
        var answer: Pair<MembersChangeLogsResult?, SendbirdException?>? = null
        getMembersChangeLogs(tokenOrTs) { result, e ->
            answer = result to e
            done.countDown()
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        return answer!!
    }

    @Test
    fun changedMembersComeWithTheirProfilesAndUpdateTheHeldChannelsUntilTheTokenCoversThem() {
        connect(295)
        val main = SendbirdChat.sendbirdChatMain
        var channel: GroupChannel? = null
        // User 296 is made an operator of the new channel, and the callback fills channel only
        // once the looper is idled on the next line.
        GroupChannel.createChannel(GroupChannelCreateParams().apply { channelUrl = "members-295"; operatorUserIds = listOf("296") }) { c, _ -> channel = c }
        idle()
        // Adds the channel to the SDK's channel cache; the nickname check after the first call
        // reads the members of this same channel object.
        main.channelManager.channelCacheManager.upsertChannels(listOf(channel!!))
        // The nickname is set in the store after the channel is created, and the first log returns
        // member 296 with it.
        synchronized(LocalChatStore) { LocalChatStore.users["296"] = User("296", nickname = "Ravi") }
        val manager = UserManager(main.sendbirdContext, main.channelManager)

        val (first, error) = manager.changes(Either.Right(0L))
        assertEquals(null, error)
        assertTrue(first!!.updatedMembers.any { it.userId == "296" && it.nickname == "Ravi" })
        assertEquals("Ravi", channel!!.members.single { it.userId == "296" }.nickname)

        // Asking again from the returned token yields no updated members, since the change to 296
        // is already covered by that token.
        val (next, _) = manager.changes(Either.Left(first.token))
        assertEquals(emptyList<User>(), next!!.updatedMembers)

        // A negative timestamp gets no result and a SendbirdInvalidArgumentsException instead.
        val (none, invalid) = manager.changes(Either.Right(-1L))
        assertEquals(null, none)
        assertTrue(invalid is SendbirdInvalidArgumentsException)
    }
}
