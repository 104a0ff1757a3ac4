/*
 * Builds a three-person group on the in-memory chat SDK by switching the signed-in user: 71
 * creates it, 73 and 72 join, and 71 signs in again to read it. The group's participant query is
 * wrapped in GroupMemberListQuery, with the chat feature as its data extractor. One page is
 * fetched. The test checks that it holds 72 and 73 but not 71, and that the query then reports no
 * more members.
 */
package com.app.dream11.chat.groups

import android.os.Looper
import app.ConfigKeys
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.LocalChatStore
import com.sendbird.android.user.User
import io.reactivex.Observable
import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A group's member list as the chat window's participants page reads it, over the in-memory chat SDK. */
@RunWith(RobolectricTestRunner::class)
class GroupMemberListQueryTest {

    /**
     * Clears the remote config that chatAs set.
     */
    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Fails on any error; otherwise returns the last value after one main-looper idle. If nothing
     * arrived, last() throws NoSuchElementException.
     */
    private fun <T> Observable<T>.await(): T = test().also { idle() }.assertNoErrors().values().last()

    /**
     * getOrPut keeps an existing user record. The preference writes change who is signed in before
     * connectChat runs.
     */
    private fun chatAs(userId: Int): IChatFeature {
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
        return FeatureRegistry.getInstance().chatFeature.also { it.connectChat().await() }
    }

    @Test
    fun theGroupsMembersComeInOnePageWithoutTheUserAndTheQueryEnds() {
        val url = chatAs(71).requestGroupCreate("Openers", null, null, "GROUP_CHAT").await().getChannelUrl()
        for (guest in listOf(73, 72)) {
            // Each guest signs in as itself and joins by the group's URL.
            chatAs(guest).getGroupById(url).await().joinChannel().await()
        }
        // Back to the creator, so the page is read as user 71.
        val chat = chatAs(71)
        val group = chat.getGroupById(url).await()
        // The cast needs the feature to also implement ISendbirdDataExtractor, or it throws
        // ClassCastException.
        val query = GroupMemberListQuery(group.getParticipantListQuery(), chat as ISendbirdDataExtractor)

        val members = group.getParticipantListPagination(query).await()

        // Sorted, so the order of joins and of the page does not matter.
        assertEquals(listOf("72", "73"), members.map { it.getUserId() }.sorted())
        assertFalse(query.hasMoreMember())
    }
}
