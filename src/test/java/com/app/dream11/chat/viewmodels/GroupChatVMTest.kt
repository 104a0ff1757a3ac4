/*
 * Signs in as a numbered user, creates or joins a group through the chat feature, and wraps the
 * resulting channel in a GroupChatVM whose handlers do nothing. groupAs adds the user to
 * LocalChatStore, installs a remote config map and writes the user's ids and token to the
 * preference store, then connects and creates or joins; after each test, restoreTheConfig passes
 * null to remoteConfig. The test then flips isUserMuted and isGroupFrozen and reads the derived
 * fields, each after observed has attached a callback to it.
 */
package com.app.dream11.chat.viewmodels

import android.os.Looper
import androidx.databinding.Observable
import app.AppResourceProvider
import app.ConfigKeys
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.ui.databinding.RxObservableField
import com.sendbird.android.LocalChatStore
import com.sendbird.android.user.User
import io.reactivex.subjects.BehaviorSubject
import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Who may write in a group, and which banner says why not, for its owner and for a member. */
@RunWith(RobolectricTestRunner::class)
class GroupChatVMTest {

    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Subscribes with a TestObserver, runs everything queued on the main looper, and returns the
     * last value emitted by then; if nothing was emitted, last() throws NoSuchElementException and
     * the test fails.
     */
    private fun <T> io.reactivex.Observable<T>.await(): T = test().also { idle() }.values().last()

    /**
     * With no url, the user creates a group named "Strikers" and gets its channel; with a url, the
     * user fetches that existing channel and joins it.
     */
    private fun groupAs(userId: Int, url: String? = null): IGroupChatChannel {
        synchronized(LocalChatStore) {
            // getOrPut keeps a user already stored under this id, so repeated calls for one id do
            // not replace it; the lock guards the shared store while it is changed.
            LocalChatStore.users.getOrPut(userId.toString()) { User(userId.toString(), metaData = mapOf("fn" to "enc-$userId")) }
        }
        StartedExperiments.remoteConfig(mapOf("can_sendbird_SDKInitialised" to true, ConfigKeys.getConfigKey() to "chat-app-1"))
        DreamApplication.getInstance().preferenceStore.apply {
            putInt("user_id", userId)
            putString("sb_user_id", userId.toString())
            putString("sb_user_token", "token-$userId")
            putBoolean("is_notification_token_registered", true)
        }
        val chat = FeatureRegistry.getInstance().chatFeature
        chat.connectChat().await()
        val id = url ?: chat.requestGroupCreate("Strikers", null, null, "GROUP_CHAT").await().getChannelUrl()
        // Only the url path joins, so the group's creator is not joined a second time.
        return chat.getGroupChannelById(id).await().also { if (url != null) it.joinChannel().await() }
    }

    private val handler = object : GroupChatVM.Handler {
        override fun onBackClicked() {}
        override fun onGroupDetailsRequested() {}
        override fun onMinimizeClick() {}
        override fun onMenuItemClicked() {}
        override fun onGLMenuItemClicked() {}
        override fun onKnowMoreClick() {}
    }

    /**
     * The channel is assigned after construction, so the view model is built before it has one.
     */
    private fun vmFor(channel: IGroupChatChannel) = GroupChatVM(
        handler,
        BaseChatWindowVM(null),
        false,
        ChatWindowInputBarVM(false, BehaviorSubject.createDefault(true)),
        GroupLeaderboardVM(object : UserGlRankVm.Handler {
            override fun onGroupLeaderboardRequested(type: String, rank: Int?, status: String, tourId: Int, rankChange: RankChange?, position: Int, rsId: Int?) {}
            override fun startMultiTour(viewALLSource: UserGlRankVm.Handler.ViewALLSource) {}
        }),
        true,
        AppResourceProvider(DreamApplication.getInstance())
    ).apply { groupChatChannel = channel }

    /**
     * Attaches a callback that does nothing and returns the same field, so a caller can wrap a
     * field and keep it for later reads.
     */
    private fun <T : Any> RxObservableField<T>.observed() = apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {}
        })
    }

    @Test
    fun aFrozenGroupSilencesItsMembersButNotItsOperatorAndAMuteShowsItsEnd() {
        val ownersGroup = groupAs(81)
        val owner = vmFor(ownersGroup)
        assertEquals("Strikers", owner.chatWindowVM.groupName.get())
        val ownerCanSend = owner.canUserSendMessage.observed()
        val ownerFrozenBanner = owner.showGroupFrozenMessage.observed()
        owner.isGroupFrozen.set(true)
        assertEquals(true, ownerCanSend.get())
        assertEquals(false, ownerFrozenBanner.get())

        // User 82 joins the group user 81 made, so the member's window counts two participants.
        val member = vmFor(groupAs(82, ownersGroup.getChannelUrl()))
        assertEquals(2, member.chatWindowVM.numberOfParticipants)
        val memberCanSend = member.canUserSendMessage.observed()
        val frozenBanner = member.showGroupFrozenMessage.observed()
        val mutedBanner = member.showUserMutedMessage.observed()
        assertEquals(true, memberCanSend.get())
        // Muting alone blocks sending and shows the muted banner.
        member.isUserMuted.set(true)
        assertEquals(false, memberCanSend.get())
        assertEquals(true, mutedBanner.get())
        // With the user still muted, freezing the group shows the frozen banner and hides the
        // muted one.
        member.isGroupFrozen.set(true)
        assertEquals(true, frozenBanner.get())
        assertEquals(false, mutedBanner.get())

        val muteText = member.muteMessageText.observed()
        // The end date goes into the sentence as given.
        member.userMuteEndDate.set("9 pm")
        assertEquals("You are muted in this group till 9 pm. Know more", muteText.get().toString())
    }
}
