package com.app.dream11.chat.ui

import android.os.Looper
import androidx.databinding.DataBinderMapperImpl
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ConfigKeys
import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.NativeRouteFragment
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11Pro.R
import com.sendbird.android.LocalChatStore
import com.sendbird.android.user.User
import java.util.function.BiFunction
import o.ChatListFragmentBinding
import o.ChatListShimmerBinding
import o.ChatWindowErrorStateBinding
import o.ChatWindowInputBarBinding
import o.ChatWindowInputBarBindingImpl
import o.FeatureRegistry
import o.FloatRange
import o.FragmentGroupChatBinding
import o.LayoutChatExitAndBlockUserBindingImpl
import o.LayoutChatNoInputBarBindingImpl
import o.LayoutChatWindowBindingImpl
import o.StartedExperiments
import o.TextMessageBinding
import o.TextMessageBindingImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** A group's chat window as a signed-in user reaches it from the chat list, over the in-memory chat SDK. */
@RunWith(RobolectricTestRunner::class)
class GroupChatWindowFragmentTest {

    @After
    fun restoreTheConfig() = StartedExperiments.remoteConfig(null)

    /** Runs what the chat's background threads and the main thread have queued, until both are done. */
    private fun settle() = repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }

    private fun signIn(userId: Int) {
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

    private fun bindTheChatLayouts() = DataBinderMapperImpl.BINDERS.apply {
        put("layout/fragment_chat_list_0", BiFunction { c, v -> ChatListFragmentBinding(c, v) })
        put("layout/layout_chat_list_shimmer_0", BiFunction { c, v -> ChatListShimmerBinding(c, v) })
        put("layout/layout_chat_window_error_state_0", BiFunction { c, v -> ChatWindowErrorStateBinding(c, v) })
        put("layout/fragment_group_chat_window_0", BiFunction { c, v -> FragmentGroupChatBinding(c, v) })
        put("layout/toolbar_group_chat_0", BiFunction { c, v -> FloatRange(c, v) })
        put("layout/layout_chat_window_0", BiFunction { c, v -> LayoutChatWindowBindingImpl(c, v) })
        put("layout/layout_chat_input_bar_0", BiFunction { c, v -> ChatWindowInputBarBindingImpl(c, v) })
        put("layout/layout_chat_no_input_bar_0", BiFunction { c, v -> LayoutChatNoInputBarBindingImpl(c, v) })
        put("layout/layout_chat_exit_and_block_user_0", BiFunction { c, v -> LayoutChatExitAndBlockUserBindingImpl(c, v) })
        put("layout/layout_chat_reaction_popup_0", BiFunction { _, v -> v.tag = null; com.app.dream11.chat.reaction.ChatReactionOverlayViewTest.BackdropBinding(v) })
        put("layout/layout_chat_url_preview_for_input_0", BiFunction { c, v -> o.ChatWindowInputBarBindingImplTest.Preview(c, v) })
        put("layout/layout_reply_to_input_parent_message_0", BiFunction { c, v -> o.ChatWindowInputBarBindingImplTest.Reply(c, v) })
        put("layout/layout_group_leaderboard_0", BiFunction { c, v -> o.`ActivityResultContracts$PickVisualMedia$VisualMediaType`(c, v) })
        put("layout/layout_url_preview_chat_message_self_0", BiFunction { c, v -> o.LayoutUrlPreviewChatMessageSelfBinding(c, v) })
        put("layout/layout_chat_message_reactions_0", BiFunction { c, v -> common.ChatReactionsBindingImpl(c, v) })
        put("layout/adapter_chat_message_self_0", BiFunction { c, v -> TextMessageBindingImpl(c, v) })
        put("layout/adapter_chat_empty_state_0", BiFunction { c, v -> o.AdapterChatEmptyStateBinding(c, v) })
    }

    /** The native screen the launcher shows for its top React route. */
    private fun ReactHomeActivity.nativeScreen(): Fragment =
        supportFragmentManager.fragments.filterIsInstance<NativeRouteFragment>().last()
            .childFragmentManager.fragments.single()

    @Test
    fun aUserOpensAGroupFromTheChatListSendsTwoMessagesAndCannotSendABlankOne() {
        signIn(91)
        val chat = FeatureRegistry.getInstance().chatFeature
        chat.connectChat().flatMap { chat.requestGroupCreate("Openers", null, null, "GROUP_CHAT") }.test()
        settle()
        bindTheChatLayouts()
        val controller = Robolectric.buildActivity(ReactHomeActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // The native frame lays itself out again on every frame, as React's views need; frames
        // only come when asked for here, so that idling the main thread ends.
        ShadowChoreographer.setPaused(true)

        // The chat tab's React screen: its native frame shows the chat list.
        activity.navigate(emptyMap(), "Chat", FlipNavigate.PUSH)
        settle()
        val list = activity.nativeScreen() as ChatListFragment
        val page = list.presenter.pageVM!!
        page.chatListLiveVM.chatList.single { it.groupName == "Openers" }.let { page.handler!!.onGroupItemClicked(it) }
        settle()

        val window = activity.nativeScreen() as GroupChatWindowFragment
        val input = (window.rootBinding as FragmentGroupChatBinding).chatInputBarLayout as ChatWindowInputBarBinding
        input.messageInput.setText("hello")
        input.sendButton.performClick()
        settle()
        input.messageInput.setText("well played")
        input.sendButton.performClick()
        settle()

        val rows = window.getChatMessageRecyclerView()!!
        val shown = (0 until rows.childCount).mapNotNull {
            DataBindingUtil.getBinding<TextMessageBinding>(rows.getChildAt(it))?.messageTextView?.text?.toString()
        }
        assertEquals(listOf("hello", "well played"), shown)
        // A blank message: the input bar's send button no longer takes taps.
        input.messageInput.setText("   ")
        settle()
        assertFalse(input.sendButton.isClickable)
    }
}
