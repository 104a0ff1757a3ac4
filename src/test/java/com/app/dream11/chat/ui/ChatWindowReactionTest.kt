/*
 * Drives the app's real UI: builds ReactHomeActivity, navigates to the chat list, taps a group
 * there and, in the group window that opens, taps a reaction chip on another member's message.
 * Setup goes through the chat feature directly. User 611 creates a group, sends a message and
 * reacts to it, then user 612 joins, so 612's preferences and config are the ones left in place
 * for the UI. Chat work runs on real threads and the Choreographer is paused, so settle and
 * settleUntil sleep and then advance the main looper's clock in 20 ms steps. Reaction rows are
 * found by walking the view tree for ChatReactionsBinding.
 */
package com.app.dream11.chat.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ConfigKeys
import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.NativeRouteFragment
import com.app.dream11.dream11.ReactHomeActivity
import com.sendbird.android.LocalChatStore
import com.sendbird.android.user.User
import common.ChatReactionsBinding
import io.reactivex.Observable
import o.FeatureRegistry
import o.StartedExperiments
import androidx.databinding.DataBinderMapperImpl
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** A reaction on a message in a group's chat window, as a member taps another member's reaction chip. */
@RunWith(RobolectricTestRunner::class)
class ChatWindowReactionTest {

    /** Layouts bind through the app's mapper alone, not through binders other tests left registered. */
    @Before
    fun onlyTheAppsMapper() = DataBinderMapperImpl.BINDERS.clear()

    /**
     * Clears the config chatAs set, so it does not carry into later tests.
     */
    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    /**
     * Twenty rounds of a 10 ms sleep for the chat threads, each followed by 20 ms of main-looper
     * time: about 200 ms of wall time in all.
     */
    private fun settle() = repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }

    /** Lets the chat's threads and the main thread's frames run until [done] (10 s at most). */
    private fun settleUntil(done: () -> Boolean) {
        // 500 rounds of 10 ms give the 10 s bound. It returns early once done() holds; after the
        // last round it simply returns, leaving the caller's assertions to fail.
        repeat(500) { if (done()) return; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
    }

    /**
     * Throws if the observable emitted nothing by the end of settle().
     */
    private fun <T> Observable<T>.await(): T = test().also { settle() }.values().last()

    /**
     * Puts the user into the store if absent, sets the config and preferences from userId, then
     * awaits a connect.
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

    /**
     * The chat screen is the single child fragment of the last NativeRouteFragment, so the same
     * lookup finds the list first and the window after the tap.
     */
    private fun ReactHomeActivity.nativeScreen(): Fragment =
        supportFragmentManager.fragments.filterIsInstance<NativeRouteFragment>().last().childFragmentManager.fragments.single()

    /**
     * Depth-first over the view tree, collecting each view whose binding is a
     * ChatReactionsBinding; a parent's binding comes before its children's.
     */
    private fun reactionsOf(view: View): List<ChatReactionsBinding> =
        listOfNotNull(DataBindingUtil.getBinding<ViewDataBinding>(view) as? ChatReactionsBinding) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { reactionsOf(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun tappingAnotherMembersReactionChipAddsMineAndTheCountUpdatesInPlace() {
        // Member 611 starts the group, says hello and reacts to it; member 612 joins.
        val owner = chatAs(611)
        val group = owner.requestGroupCreate("Neha Ninjas", null, null, "GROUP_CHAT").await()
        // The message's SDK object is needed for addMessageReaction; the !! throws if the send
        // produced none.
        val hello = group.sendTextMessage("hello", null, "", null).await().message!!.sendbirdBaseMessage!!
        group.addMessageReaction(hello, "thumbs_up").await()
        // 612 looks the group up and joins it, so the group shows up in 612's chat list.
        chatAs(612).getGroupById(group.getChannelUrl()).flatMap { it.joinChannel() }.await()

        val activity = Robolectric.buildActivity(ReactHomeActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get()
        // With the Choreographer paused, frames run only as settle() advances the looper's clock.
        ShadowChoreographer.setPaused(true)
        activity.navigate(emptyMap(), "Chat", FlipNavigate.PUSH)
        settle()
        val page = (activity.nativeScreen() as ChatListFragment).presenter.pageVM!!
        // Picks the group by name and taps it through the page's handler; the window that opens
        // replaces the list as the native screen.
        page.chatListLiveVM.chatList.single { it.groupName == "Neha Ninjas" }.let { page.handler!!.onGroupItemClicked(it) }
        settle()

        val window = activity.nativeScreen() as GroupChatWindowFragment
        val rows = window.getChatMessageRecyclerView()!!
        // Rows bind asynchronously, so this waits until a reactions row exists; single() then
        // requires exactly one, the hello message's.
        settleUntil { reactionsOf(rows).isNotEmpty() }
        val reactions = reactionsOf(rows).single()
        // Only the owner's thumbs_up so far.
        assertEquals("1", reactions.countView.text.toString())
        // Tapping the first chip adds 612's reaction to the same key, taking the count from 1 to
        // 2.
        reactions.reactionsList.getChildAt(0).performClick()
        settleUntil { reactions.countView.text.toString() == "2" }
        assertEquals("2", reactions.countView.text.toString())
        // At 2 the count is visible.
        assertEquals(View.VISIBLE, reactions.countView.visibility)
        // The same row shows it: the window was not reopened.
        assertSame(reactions, reactionsOf(rows).single())
    }
}
