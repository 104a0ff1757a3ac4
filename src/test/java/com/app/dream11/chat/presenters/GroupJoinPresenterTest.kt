/*
 * Opens a group's invite through GroupJoinPresenter, first as the group's creator and then as
 * another user, against the in-memory chat store. The io scheduler is replaced by trampoline so
 * chat calls run on the calling thread, and idle() then drains the main looper. That is why
 * await() can read its value right after test() and the drain. chatAs rewrites the shared
 * preferences and config for a user and reconnects, so the test does every owner step before
 * switching to user 72.
 */
package com.app.dream11.chat.presenters

import android.os.Looper
import app.ConfigKeys
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.LocalChatStore
import com.sendbird.android.user.User
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.FeatureRegistry
import o.PresenterViewEvent
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A group invite link as a user opens it: the group's preview, then joining it opens its chat window. */
@RunWith(RobolectricTestRunner::class)
class GroupJoinPresenterTest {

    /**
     * Only io is replaced; work posted to the main looper still runs only when idle() drains it.
     */
    @Before
    fun immediateIo() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() {
        // Restores the default schedulers and clears the config chatAs set, so neither carries
        // into other tests.
        RxJavaPlugins.reset()
        StartedExperiments.remoteConfig(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * last() throws if nothing was emitted by the time the looper is drained.
     */
    private fun <T> Observable<T>.await(): T = test().also { idle() }.values().last()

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
        // The connect is awaited before returning, so callers get a feature already connected
        // after this user's setup.
        return FeatureRegistry.getInstance().chatFeature.also { it.connectChat().await() }
    }

    private fun openInvite(chat: IChatFeature, url: String): Pair<GroupJoinPresenter, List<PresenterViewEvent>> {
        val events = mutableListOf<PresenterViewEvent>()
        val presenter = GroupJoinPresenter(chat)
        // Only the seventh callback, the view-event sink, is kept; each event is cast to
        // PresenterViewEvent, so any other type would fail the test.
        presenter.onResume({}, {}, {}, {}, {}, {}, { events.add(it as PresenterViewEvent) })
        presenter.onStart(GroupInviteFlowState(url))
        idle()
        return presenter to events
    }

    @Test
    fun aNonMemberSeesThePreviewAndJoiningOpensTheGroupsWindowWhileAMemberGoesStraightIn() {
        val owner = chatAs(71)
        val url = owner.requestGroupCreate("Openers", null, null, "GROUP_CHAT").await().getChannelUrl()
        val (ownInvite, ownEvents) = openInvite(owner, url)
        // The owner is already a member: the only event is OPEN_GROUP_CHAT, and the presenter
        // keeps no groupChannel.
        assertEquals(listOf(GroupJoinPresenter.OPEN_GROUP_CHAT), ownEvents.map { it.id })
        assertEquals(null, ownInvite.groupChannel)

        val guest = chatAs(72)
        val (presenter, events) = openInvite(guest, url)
        // A non-member gets exactly one event, MEMBER_LIST, whose payload lists the members; here
        // that is just the owner, "71".
        assertEquals(GroupJoinPresenter.MEMBER_LIST, events.single().id)
        assertEquals(listOf("71"), (events.single().msg as List<*>).map { (it as IGroupUser).getUserId() })

        // Joining adds an OPEN_GROUP_CHAT event carrying the same URL, and the guest's fresh
        // lookup of the group shows the membership.
        presenter.onJoinRequested()
        idle()
        val open = events.last()
        assertEquals(GroupJoinPresenter.OPEN_GROUP_CHAT, open.id)
        assertEquals(url, (open.msg as GroupChatFlowState).getChatUrl())
        assertTrue(guest.getGroupById(url).await().hasUserJoinedThisGroup())
    }
}
