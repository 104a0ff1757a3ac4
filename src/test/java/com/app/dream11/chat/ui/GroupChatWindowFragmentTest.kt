/*
 * Drives the app end to end under Robolectric: the launcher activity is pushed to its Chat route,
 * a chat is opened from the list, and the test then acts as the user by sending text, blocking,
 * exiting, opening the GIF sheet, sending a picked image or joining from an invite link. Chat
 * state lives in the in-memory LocalChatStore, which the helpers seed with users and channels
 * while holding its lock. GraphQL traffic goes to a MockWebServer whose dispatcher records every
 * request body in asked, so tests can check which mutations were sent. Every test signs in before
 * launching and calls settle after its actions, so queued background and main-thread work has
 * finished before it asserts. restore puts the shared static state back after each test.
 */
package com.app.dream11.chat.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ConfigKeys
import com.app.dream11.chat.EditImageActivity
import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.chat.groups.GroupJoinBottomSheet
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.NativeRouteFragment
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11Pro.R
import com.sendbird.android.LocalChatStore
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.User
import java.io.File
import com.app.dream11.chat.chatlist.ChatListVM
import o.ChatWindowInputBarBinding
import o.FeatureRegistry
import o.FragmentGroupChatBinding
import o.GraphQLClientProvider
import o.StartedExperiments
import o.TextMessageBinding
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import shared.BuildFlags

/** The chat windows (a group's, a one-to-one chat's) as a signed-in user reaches them from the launcher's Chat route, over the in-memory chat SDK. */
@RunWith(RobolectricTestRunner::class)
class GroupChatWindowFragmentTest {
    /**
     * Started only by useServer; tests that never call it still reach shutdown in restore.
     */
    private val server = MockWebServer()
    /**
     * Read when JUnit builds this instance, so it holds the flag's value from before the test;
     * useServer overwrites the flag, and restore writes this value back.
     */
    private val flag = BuildFlags.isPtFileLogsEnable

    @After
    fun restore() {
        // Clears the remote config that signIn installed, so the next test starts with no config
        // keys.
        StartedExperiments.remoteConfig(null)
        // Sets the provider's static field named wave to null through reflection; because the
        // field is static, a value set during one test would otherwise still be there in the next
        // test run in the same JVM.
        GraphQLClientProvider::class.java.getDeclaredField("wave").apply { isAccessible = true }.set(null, null)
        BuildFlags.isPtFileLogsEnable = flag
        server.shutdown()
    }

    /** Runs what the chat's background threads and the main thread have queued, until both are done. */
    private fun settle() = repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }

    /** The user signs in with chat credentials stored (and, unless fresh, the device's push token registered before). */
    private fun signIn(userId: Int, fresh: Boolean = false, config: Map<String, Any> = emptyMap()) {
        // Makes sure the signed-in user exists in the store before any channel or list lookup
        // needs it.
        user(userId)
        // Map.plus keeps the right-hand value on a clashing key, so entries passed in config
        // override the two defaults; for example, can_block_group_inviter is added next to them.
        StartedExperiments.remoteConfig(mapOf("can_sendbird_SDKInitialised" to true, ConfigKeys.getConfigKey() to "chat-app-1") + config)
        // The user's id is stored as an Int under user_id and as a String under sb_user_id, and
        // the token is "token-" followed by the id, for example "token-91" for user 91.
        DreamApplication.getInstance().preferenceStore.apply {
            putInt("user_id", userId)
            putString("sb_user_id", userId.toString())
            putString("sb_user_token", "token-$userId")
            // With fresh = true this is stored as false, and
            // aFreshSignInRegistersTheDevicesPushTokenAndShowsTheChatList expects the app to
            // register a token on launch.
            putBoolean("is_notification_token_registered", !fresh)
        }
    }

    /**
     * getOrPut creates each user only once: later calls with the same id return the stored User
     * and keep its metaData ("fn" to "enc-<id>"). The lock is held because chat threads use the
     * same maps.
     */
    private fun user(userId: Int) = synchronized(LocalChatStore) {
        LocalChatStore.users.getOrPut(userId.toString()) { User(userId.toString(), metaData = mapOf("fn" to "enc-$userId")) }
    }

    /** The GraphQL operations the server was asked for, with their variables. */
    private val asked = java.util.concurrent.CopyOnWriteArrayList<String>()

    /**
     * The app's GraphQL requests go to this test's server (README: pointing a run at local servers),
     * which answers the operations named and fails the others.
     */
    private fun useServer(vararg answers: Pair<String, String>) {
        // The body is read once, since readUtf8 consumes the buffer, and recorded before matching.
        // The first pair whose name appears as "operationName":"<name>" in the body supplies the
        // response; any other operation gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { asked += it }
                return answers.firstOrNull { body.contains("\"operationName\":\"${it.first}\"") }
                    ?.let { MockResponse().setBody(it.second) } ?: MockResponse().setResponseCode(404)
            }
        }
        // The dispatcher is set before start, so no request can arrive without one. hostName and
        // port are read below, after start.
        server.start()
        // Turned on for the rest of the test; restore sets it back from flag.
        BuildFlags.isPtFileLogsEnable = true
        // The scheme and the host:port/graphql address are stored as separate preferences, for
        // example "http" and "localhost:<port>/graphql".
        DataHolderFactory.getInstance().provider.device.preferences.get().apply {
            putString("graphql_scheme", "http")
            putString("graphql_url", server.hostName + ":" + server.port + "/graphql")
        }
    }

    /** A group (or one-to-one chat) another user made, with the user already in it (added by [inviter]). */
    private fun groupOfOthers(url: String, name: String, me: Int, owner: Int, inviter: Int?, type: String = "GROUP_CHAT") = synchronized(LocalChatStore) {
        // Both the signed-in user and the owner are listed as JOINED members; user() creates
        // either one if it is missing.
        val members = listOf(me, owner).map { user(it).let { u -> Member(u.userId, u.nickname, u.profileUrl, u.metaData, MemberState.JOINED) } }
        // Overwrites any channel already stored under the same url. A null inviter means the
        // channel records nobody as having added the user.
        LocalChatStore.channels[url] = GroupChannel(url, name = name, customType = type, createdAt = LocalChatStore.now(),
            members = members, inviter = inviter?.let { user(it) })
    }

    /** The launcher, started as Android starts it, on its "Chat" route (or the link's params). */
    private fun launcherOnChat(params: Map<String, Any?> = emptyMap()): ReactHomeActivity {
        // The theme is set before setup, because setup runs create, start and resume, which
        // inflate the activity's views.
        val controller = Robolectric.buildActivity(ReactHomeActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // The native frame lays itself out again on every frame, as React's views need; frames
        // only come when asked for here, so that idling the main thread ends.
        ShadowChoreographer.setPaused(true)
        // A PUSH to the Chat route with the given params. The settle that follows lets the chat
        // list load before callers look up nativeScreen.
        activity.navigate(params, "Chat", FlipNavigate.PUSH)
        settle()
        return activity
    }

    /** The native screen the launcher shows for its top React route. */
    private fun ReactHomeActivity.nativeScreen(): Fragment =
        supportFragmentManager.fragments.filterIsInstance<NativeRouteFragment>().last()
            .childFragmentManager.fragments.single()

    /** The user taps the chat (the only one where no name is given) in the list. */
    private fun ReactHomeActivity.openChat(name: String?): BaseChatWindowFragment<*> {
        // Only valid while the list is on top; once a window is open, the cast fails.
        val page = (nativeScreen() as ChatListFragment).presenter.pageVM as ChatListVM
        // single throws unless exactly one chat matches: with name null the whole list must hold
        // one chat, otherwise exactly one chat must have that groupName. handler is expected to be
        // set once the list has loaded.
        page.chatListLiveVM.chatList.single { name == null || it.groupName == name }.let { page.handler!!.onGroupItemClicked(it) }
        settle()
        return nativeScreen() as BaseChatWindowFragment<*>
    }

    /**
     * The cast fails if the tapped chat opened a one-to-one window instead of a group window.
     */
    private fun ReactHomeActivity.openGroup(name: String) = openChat(name) as GroupChatWindowFragment

    /**
     * A group window's binding has chatInputBarLayout. Any other binding is cast to the one-to-one
     * binding, so a third kind of window would throw ClassCastException.
     */
    private val BaseChatWindowFragment<*>.inputBar
        get() = (rootBinding.let { (it as? FragmentGroupChatBinding)?.chatInputBarLayout ?: (it as o.OneToOneChatBinding).inputBarBinding }) as ChatWindowInputBarBinding

    /**
     * Typing and tapping go through the real input bar, so the send runs through the same
     * view-model checks a user's tap would.
     */
    private fun BaseChatWindowFragment<*>.send(text: String) {
        inputBar.messageInput.setText(text)
        inputBar.sendButton.performClick()
        settle()
    }

    /**
     * Only the RecyclerView's attached children are returned, meaning rows that are laid out, not
     * every item in the adapter.
     */
    private fun BaseChatWindowFragment<*>.rows() = getChatMessageRecyclerView()!!.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }

    /**
     * Rows without a TextMessageBinding, such as image rows, are skipped, so only text messages
     * appear, in row order.
     */
    private fun BaseChatWindowFragment<*>.texts() = rows().mapNotNull { (DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? TextMessageBinding)?.messageTextView?.text?.toString() }

    /** The view of the tree shown with the text [text]. */
    private fun View.withText(text: String): View? = when {
        // A TextView matches only if it and every ancestor up the parent chain are VISIBLE, so
        // hidden copies of a label are passed over. The search is depth-first, and the first match
        // wins.
        this is TextView && this.text.toString() == text && generateSequence(this as View) { it.parent as? View }.all { it.visibility == View.VISIBLE } -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun aUserOpensAGroupFromTheChatListSendsTwoMessagesAndCannotSendABlankOne() {
        signIn(91)
        val chat = FeatureRegistry.getInstance().chatFeature
        // The group is created through the chat feature after connecting, not through the UI;
        // test() subscribes, and settle lets the store take the channel before the list loads.
        chat.connectChat().flatMap { chat.requestGroupCreate("Openers", null, null, "GROUP_CHAT") }.test()
        settle()
        val window = launcherOnChat().openGroup("Openers")

        window.send("hello")
        window.send("well played")
        assertEquals(listOf("hello", "well played"), window.texts())
        // A blank message: the input bar's send button no longer takes taps.
        window.inputBar.messageInput.setText("   ")
        settle()
        assertFalse(window.inputBar.sendButton.isClickable)
    }

    @Test
    fun aUserOpensAOneToOneChatSendsAMessageAndBlocksTheOtherFromTheMenu() {
        // The opponent lookup answers with relationStatus BOTH. BlockMutation gets the BLOCKED
        // body, and any other operation gets a 404.
        useServer("GetOpponentInformationForChatWindow" to """{"data":{"user":{"__typename":"User","userGuid":"g105","relationStatus":"BOTH"}}}""",
            "BlockMutation" to BLOCKED)
        signIn(104)
        // A one-to-one channel of type DM with an empty name, so openChat(null) finds it as the
        // single chat in the list.
        groupOfOthers("dm_104", "", 104, 105, null, type = "DM")
        val activity = launcherOnChat()
        val window = activity.openChat(null) as OneToOneChatWindowFragment
        window.send("hi there")
        assertEquals(listOf("hi there"), window.texts())

        window.requireView().findViewById<View>(R.id.menu)!!.performClick()
        settle()
        // The menu opens as a dialog fragment in the activity's fragment manager, not the
        // window's; the newest one is taken.
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last()
        menu.requireView().withText(activity.getString(R.string.block))!!.performClick()
        settle()
        // The block confirmation sheet is added to the window's child fragment manager under the
        // tag block_user.
        val sheet = window.childFragmentManager.findFragmentByTag("block_user") as androidx.fragment.app.DialogFragment
        sheet.requireView().findViewById<View>(R.id.btn_block)!!.performClick()
        settle()

        // The recorded request must name BlockMutation and carry the other user's id, 105, as
        // secondUserId.
        assertTrue(asked.any { it.contains("BlockMutation") && it.contains("\"secondUserId\":105") })
        // After blocking, the window is gone and the launcher's top screen is the list again.
        assertTrue(activity.nativeScreen() is ChatListFragment)
    }

    @Test
    fun backFromAWindowShowsTheChatListAgain() {
        signIn(92)
        groupOfOthers("g_back", "Chasers", 92, 93, null)
        val activity = launcherOnChat()
        activity.openGroup("Chasers")

        // A system back press on the launcher, with the group window on top.
        activity.onBackPressed()
        settle()
        val list = activity.nativeScreen() as ChatListFragment
        assertTrue(list.isResumed)
        // The list still holds exactly the one group, so returning from the window neither drops
        // it nor duplicates it.
        assertEquals(listOf("Chasers"), (list.presenter.pageVM as ChatListVM).chatListLiveVM.chatList.map { it.groupName })
    }

    @Test
    fun aUserAddedToAGroupExitsItAndBlocksTheOneWhoAddedThem() {
        useServer("BlockMutation" to BLOCKED)
        // The config key turns on the exit-and-block choice for a group the user was added to by
        // someone else.
        signIn(94, config = mapOf("can_block_group_inviter" to true))
        // User 95 both owns the group and is recorded as its inviter, so 95 is the user expected
        // in the block request.
        groupOfOthers("g_added", "Keepers", 94, 95, inviter = 95)
        val activity = launcherOnChat()
        val window = activity.openGroup("Keepers")

        // The Exit control is found by its visible text in the window's own view tree.
        window.requireView().withText("Exit")!!.performClick()
        settle()
        val sheet = window.childFragmentManager.findFragmentByTag("exit_block_group") as ExitOrBlockUserBottomSheet
        sheet.requireView().findViewById<View>(R.id.btn_exit_and_block)!!.performClick()
        settle()

        assertTrue(asked.any { it.contains("BlockMutation") && it.contains("\"secondUserId\":95") })
        // User 94 must no longer be a JOINED member of the channel in the store, so the exit
        // actually reached the chat SDK.
        assertFalse(synchronized(LocalChatStore) { LocalChatStore.channels["g_added"]!!.members.any { it.userId == "94" && it.memberState == MemberState.JOINED } })
        assertTrue(activity.nativeScreen() is ChatListFragment)
    }

    @Test
    fun theGifButtonOpensTheGifSheet() {
        // The GIF sheet is given a giphy_config_key value through remote config.
        signIn(96, config = mapOf("giphy_config_key" to "giphy-key"))
        groupOfOthers("g_gif", "Spinners", 96, 97, null)
        val window = launcherOnChat().openGroup("Spinners")

        window.inputBar.gifButton.performClick()
        settle()
        // The sheet is added to the window's child fragment manager under the tag chat_gif.
        assertTrue(window.childFragmentManager.findFragmentByTag("chat_gif")!!.isAdded)
    }

    @Test
    fun aPickedImageIsPreviewedThenSentAndShownAsAnImage() {
        signIn(98)
        groupOfOthers("g_image", "Pacers", 98, 99, null)
        val activity = launcherOnChat()
        val window = activity.openGroup("Pacers")
        // Tapping attach starts the system picker for a result; nothing is shown yet.
        window.inputBar.attachButton.performClick()
        settle()

        // The user picks a photo in the system's picker.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = File(activity.cacheDir, "photo.png").apply {
            // An 8 by 8 PNG written to the cache dir gives the app a real file to read through the
            // returned Uri.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The picker's result is delivered with the same intent as the request, so the activity
        // matches it to the pending request.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle()
        // The preview screen opens; the user sends the image from it.
        val preview = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditImageActivity::class.java.name, preview.intent.component!!.className)
        // The preview activity is built by hand from the intent the app started, because
        // Robolectric does not start it.
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, preview.intent).setup().get()
        settle()
        editor.findViewById<View>(R.id.btn_send_image)!!.performClick()
        settle()
        // The editor's recorded result code and intent are handed back to the launcher as the
        // preview's result.
        shadowOf(activity).receiveResult(preview.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        settle()

        // The newest message in the channel's store must carry the FILE_IMAGE custom type.
        val sent = synchronized(LocalChatStore) { LocalChatStore.channels["g_image"]!!.messages().last() }
        assertEquals("FILE_IMAGE", sent.customType)
        // The window must show at least one row bound as an image the user sent.
        assertTrue(window.rows().any { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) is common.SelfImageMessageBinding })
    }

    @Test
    fun aGroupInviteLinkShowsTheJoinSheetAndJoiningOpensTheGroup() {
        signIn(100)
        val chat = FeatureRegistry.getInstance().chatFeature
        // User 100 creates Sweepers through the SDK. The channel url is taken from the last value
        // the create emitted, read after settle.
        val url = chat.connectChat().flatMap { chat.requestGroupCreate("Sweepers", null, null, "GROUP_CHAT") }.test().also { settle() }.values().last().getChannelUrl()
        // Signing in again switches the current user to 101, who is not a member of Sweepers.
        signIn(101)
        // User 101 is a member of Fielders, a group of user 100's, but not of the invited group.
        groupOfOthers("g_join_other", "Fielders", 101, 100, null)

        // The launcher is started with the invite flow and the group's url as its params.
        val activity = launcherOnChat(mapOf("flowStateName" to "GROUP_INVITE", "groupId" to url))
        // The join sheet is a dialog, not a fragment, so it is found as the latest dialog
        // Robolectric has seen.
        val sheet = ShadowDialog.getLatestDialog() as GroupJoinBottomSheet
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.btn_join)!!.performClick()
        settle()

        assertFalse(sheet.isShowing)
        val window = activity.nativeScreen() as GroupChatWindowFragment
        // After joining, the opened window's page reports the user as a member.
        assertEquals(true, window.groupChatWindowPresenter!!.pageVM.isUserMemberOfGroup.get())
    }

    @Test
    fun aFreshSignInRegistersTheDevicesPushTokenAndShowsTheChatList() {
        signIn(102, fresh = true)
        groupOfOthers("g_fresh", "Finishers", 102, 103, null)
        // Only the launch happens here; no chat is opened.
        val list = launcherOnChat().nativeScreen() as ChatListFragment

        val page = list.presenter.pageVM as ChatListVM
        assertEquals(false, page.hasError.get())
        assertEquals(listOf("Finishers"), page.chatListLiveVM.chatList.map { it.groupName })
        // Exactly one push token is stored for user "102" after launch.
        assertEquals(1, synchronized(LocalChatStore) { LocalChatStore.pushTokens["102"].orEmpty().size })
    }

    private companion object {
        /**
         * A BlockMutation answer shaped like a GraphQL data response with status BLOCK; it is
         * shared by both blocking tests.
         */
        const val BLOCKED = """{"data":{"blockV2":{"__typename":"BlockResponse","message":"Blocked","status":"BLOCK"}}}"""
    }
}
