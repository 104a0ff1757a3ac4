/*
 * Opens the chat list fragment over the in-memory chat SDK, hosted either by a plain BaseActivity
 * or by the React home activity, after storing chat credentials and connecting. Groups are created
 * in that store before the list opens, and the presenter is asked for its latest page view model
 * to check order, loading and taps. Every activity controller a test opens is kept so the After
 * step can pause, stop and destroy it, then clear the remote config.
 */
package com.app.dream11.chat.chatlist

import android.os.Looper
import androidx.databinding.DataBinderMapperImpl
import app.ConfigKeys
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import com.garmeza.androidhelpers.adapters.MultiListAdapter
import com.sendbird.android.LocalChatStore
import com.sendbird.android.user.User
import common.PageEvent
import io.reactivex.Observable
import java.util.function.BiFunction
import o.ChatListFragmentBinding
import o.ChatListShimmerBinding
import o.ChatWindowErrorStateBinding
import o.FeatureRegistry
import o.LoadMoreAdapter
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The chat list as a signed-in user opens it, over the in-memory chat SDK. */
@RunWith(RobolectricTestRunner::class)
class ChatListFragmentTest {

    /**
     * Controllers of the activities opened by the current test, torn down after it.
     */
    private val shown = mutableListOf<ActivityController<out BaseActivity>>()

    /** The screens are closed as the user leaves them, so their lists stop following the chat. */
    @After
    fun closeTheScreens() {
        shown.forEach { it.pause().stop().destroy() }
        StartedExperiments.remoteConfig(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Subscribes, idles the main looper and returns the last value emitted; with no value, last()
     * throws.
     */
    private fun <T> Observable<T>.await(): T = test().also { idle() }.values().last()

    /** Signs the app user in with stored chat credentials, as ChatFeatureTest does. */
    private fun signIn(userId: Int) {
        // getOrPut keeps a user an earlier test already added; the store is locked while it
        // changes.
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

    private fun showChatList(inLauncher: Boolean = false): ChatListFragment {
        // The launcher case uses ReactHomeActivity and its content root; the other uses a
        // BaseActivity and its child container.
        val controller = Robolectric.buildActivity(if (inLauncher) ReactHomeActivity::class.java else BaseActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().also { shown.add(it) }.get()
        // As the React screen's native frame opens its "Chat" route.
        val fragment = ChatListFragment().apply { setFlowState(FlowState(FlowStates.CHAT_GROUP_LIST)) }
        activity.supportFragmentManager.beginTransaction()
            .replace(if (inLauncher) android.R.id.content else R.id.base_child_container, fragment, "Chat").commitNow()
        idle()
        return fragment
    }

    /** The page the presenter shows (its latest view model). */
    private fun ChatListFragment.page(): ChatListVM {
        var page: ChatListVM? = null
        // Every callback is a no-op except the view model one, which keeps the latest page; the !!
        // fails if none was delivered.
        presenter.onResume({}, { page = it }, {}, {}, {}, {}, {})
        idle()
        return page!!
    }

    @Test
    fun theChatListShowsTheUsersGroupsNewestFirstAndATapOpensTheGroupsWindow() {
        signIn(61)
        val chat = FeatureRegistry.getInstance().chatFeature
        chat.connectChat().await()
        val first = chat.requestGroupCreate("Strikers", null, null, "GROUP_CHAT").await()
        val second = chat.requestGroupCreate("Chasers", null, null, "GROUP_CHAT").await()
        // Sending a message makes Chasers the group with the latest activity, so it is expected
        // first.
        second.sendTextMessage("hi", null, "", null).await()

        val fragment = showChatList()
        val vm = fragment.page()
        assertEquals(listOf("Chasers", "Strikers"), vm.chatListLiveVM.chatList.map { it.groupName })
        assertEquals(false, vm.isLoading.get())
        val shown = ((fragment.rootBinding as ChatListFragmentBinding).recyclerView.adapter as LoadMoreAdapter)
        // At least two, not exactly two, leaving room for adapter rows that are not groups.
        assertTrue(shown.itemCount >= 2)

        val events = mutableListOf<Any>()
        // Collects the page events the presenter emits from here on, so the tap's navigation can
        // be read.
        fragment.presenter.onCreateView { events.add(it) }
        vm.chatListLiveVM.chatList.first { it.groupName == "Strikers" }.let { vm.handler!!.onGroupItemClicked(it) }
        idle()
        // single() fails if the tap produced no event or more than one.
        val open = events.single() as PageEvent
        assertEquals(ChatListPresenter.OPEN_GROUP_CHAT, open.type)
        assertEquals(first.getChannelUrl(), (open.data as GroupChatFlowState).getChatUrl())
    }

    @Test
    fun theLauncherHostsTheChatListAsItsScreen() {
        signIn(62)
        val chat = FeatureRegistry.getInstance().chatFeature
        chat.connectChat().await()
        chat.requestGroupCreate("Keepers", null, null, "GROUP_CHAT").await()

        val fragment = showChatList(inLauncher = true)
        // The fragment's base activity is the launcher itself.
        assertTrue(fragment.baseActivity is ReactHomeActivity)
        assertEquals(listOf("Keepers"), fragment.page().chatListLiveVM.chatList.map { it.groupName })
    }
}
