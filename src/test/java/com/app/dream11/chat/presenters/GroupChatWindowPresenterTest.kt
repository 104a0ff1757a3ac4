/*
 * Drives a GroupChatWindowPresenter end to end against the in-memory LocalChatStore under
 * Robolectric. signIn seeds a user, the remote config and the preferences the chat feature reads.
 * openNewGroup then connects, creates a group, builds the presenter and starts it with a
 * GroupChatFlowState, and each test acts on the GroupChatVM it hands back. Chat work runs on
 * background threads as well as the main looper, so every step that starts chat work is followed
 * by settle(). The remote config is set on StartedExperiments rather than on this instance, so
 * each test overwrites it through signIn and @After clears it.
 */
package com.app.dream11.chat.presenters

import android.os.Looper
import app.ConfigKeys
import com.app.dream11.chat.ContextResourceProvider
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.ui.databinding.RxObservableField
import com.sendbird.android.LocalChatStore
import com.sendbird.android.user.User
import io.reactivex.Observable
import o.FeatureRegistry
import o.PresenterViewEvent
import o.SocialFeature
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A group's chat window over the in-memory chat SDK, opened as the chat list's tap opens it. */
@RunWith(RobolectricTestRunner::class)
class GroupChatWindowPresenterTest {
    /**
     * Fixed settings: chat config off, message fetch params on, empty giphy key and background,
     * tracking ignored. Its search-tags stream never emits, so no search result comes from this
     * feature.
     */
    private val social = object : o.SettingsOnlySocialFeature() {
        override fun getChatConfig() = false
        override fun getMessageFetchParams() = true
        override fun giphyConfigKey() = ""
        override fun chatBackgroundImage() = ""
        override fun trackEvent(event: app.AnalyticsEvent) {}
        override fun getSearchTags(searchTag: SearchTag) = Observable.never<GetSearchQuery.Data>()
    }

    /** A bound view's watch, which starts a field fed by a stream. */
    private fun <T : Any> RxObservableField<T>.watched() = apply {
        // The callback itself does nothing; the tests read get() afterwards, so only the
        // registration counts.
        addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {}
        })
    }

    /**
     * Without this, the config signIn sets would still be in place for later tests in the same
     * process.
     */
    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    /** Runs what the chat's background threads and the main thread have queued, until both are done. */
    private fun settle() = repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * getOrPut keeps an existing User for a repeated id, so its metadata is not replaced. The
     * config turns the SDK-initialised flag on and stores an app id under
     * ConfigKeys.getConfigKey(). The preferences hold the numeric user id, the chat user id, a
     * token and the notification flag, all derived from userId.
     */
    private fun signIn(userId: Int) {
        // The lock is LocalChatStore itself, so this write is serialized with any other code that
        // synchronizes on the store.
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
    }

    /** A new group of the signed-in user, its window opened with the flow state the chat list's tap hands on. */
    private fun openNewGroup(userId: Int, name: String): Pair<GroupChatWindowPresenter, GroupChatVM> {
        signIn(userId)
        val chat = FeatureRegistry.getInstance().chatFeature
        // flatMap makes the group create wait for connectChat to emit; test() subscribes at once
        // and records the group, which settle() lets arrive.
        val group = chat.connectChat().flatMap { chat.requestGroupCreate(name, null, null, "GROUP_CHAT") }.test()
        settle()
        val window = GroupChatWindowPresenter(chat, social, ContextResourceProvider(RuntimeEnvironment.getApplication()))
        var page: GroupChatVM? = null
        // onResume takes seven callbacks; only the second, which receives the page's GroupChatVM,
        // is kept.
        window.onResume({}, { page = it }, {}, {}, {}, {}, {})
        // values().single() fails unless exactly one group was emitted; its channel URL and the
        // source "chat_list" are what the window opens with.
        window.onStart(GroupChatFlowState(group.values().single().getChannelUrl(), "chat_list"))
        settle()
        // page!! throws if the GroupChatVM was not delivered while settle() ran.
        return window to page!!
    }

    @Test
    fun theGroupsWindowSendsTwoTypedMessagesAndKeepsSendOffForABlankOne() {
        val vm = openNewGroup(71, "Openers").second
        assertEquals("Openers", vm.chatWindowVM.groupName.get())
        // watched() comes before get(), as the field only fills once something observes it.
        assertTrue(vm.canUserSendMessage.watched().get()!!)

        val input = vm.chatInputbarVM()
        val sendEnabled = input.isMessageSendingEnabled().watched()
        // Three spaces count as blank, so send stays off.
        input.typedText = "   "
        assertFalse(sendEnabled.get()!!)
        input.typedText = "hello"
        assertTrue(sendEnabled.get()!!)
        // Each send is settled before the next text is typed, so the first message's work has run
        // before the second starts.
        input.onSendButtonClicked()
        settle()
        input.typedText = "well played"
        input.onSendButtonClicked()
        settle()

        // Flattens every section's messages into their text in display order. Exactly the two sent
        // texts are expected, so nothing else may appear in a new group's list.
        val shown = vm.chatWindowVM.messages.sections.flatMap { it.messages }.map { it.iMessage.getMessage() }
        assertEquals(listOf("hello", "well played"), shown)
        // After a send the input is cleared and, being empty, turns send off again.
        assertEquals("", input.typedText)
        assertFalse(sendEnabled.get()!!)
    }

    @Test
    fun leavingFromTheExitSheetTakesTheUserOutAndClosesTheWindow() {
        val (window, vm) = openNewGroup(72, "Leavers")
        val events = mutableListOf<Any>()
        // onCreateView's callback collects every view event, so the last one can be checked
        // against BACK.
        window.onCreateView { events.add(it) }
        window.onExitGroupClicked()
        settle()
        // Membership is read from the window's own channel object, which the exit must have
        // updated.
        assertFalse(vm.chatWindowVM.chatChannel!!.hasUserJoinedThisGroup())
        assertEquals(PresenterViewEvent(GroupChatWindowPresenter.BACK, null), events.last())
    }
}
