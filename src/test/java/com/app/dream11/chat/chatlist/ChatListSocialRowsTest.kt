/*
 * End-to-end Robolectric tests that sign a user into the in-memory chat SDK, open the launcher's
 * "Chat" route and read the chat list's rows through their data bindings. A MockWebServer answers
 * the app's GraphQL calls by the request body. Recommended users come back after a one-second
 * header delay and are counted, the message request count is 1, and anything else gets a 404.
 * showTheChatList points the GraphQL settings at that server and drops the cached client so a new
 * one is built for it. It then creates a group as the user and starts the activity with the
 * choreographer paused. settle and settleUntil advance real threads and the main looper together,
 * and @After undoes each global change the tests make.
 */
package com.app.dream11.chat.chatlist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ConfigKeys
import com.app.dream11.chat.groups.GroupJoinBottomSheet
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.NativeRouteFragment
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.chat.ui.GroupChatWindowFragment
import com.app.dream11.model.DataHolderFactory
import com.app.dream11Pro.R
import com.sendbird.android.ConnectionState
import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.User
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import o.AdapterChatListSuggestedPeopleWithReasonBinding
import o.AdapterPendingRequestCarousalItemBinding
import o.ChatListFragmentBinding
import o.FeatureRegistry
import o.GraphQLClientProvider
import o.StartedExperiments
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import androidx.databinding.DataBinderMapperImpl
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import shared.BuildFlags

/** The chat list's recommended friends row and request carousel, as a new user opens the launcher's "Chat" route. */
@RunWith(RobolectricTestRunner::class)
class ChatListSocialRowsTest {
    /**
     * Counts recommendedUsers requests, so the first test can show that a rebind fetches nothing
     * new.
     */
    private val profilesAsked = AtomicInteger()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Routing is by substring of the body, and the first branch that matches wins: a
                // body naming both queries would get the profiles.
                val body = request.body.readUtf8()
                return when {
                    // The profiles take a second to come.
                    "recommendedUsers" in body -> MockResponse().setBody(profiles()).setHeadersDelay(1, TimeUnit.SECONDS)
                        .also { profilesAsked.incrementAndGet() }
                    "messageRequestCount" in body -> MockResponse().setBody("""{"data":{"messageRequestCount":1}}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Started inside apply so the server is listening before showTheChatList reads its
        // hostName and port.
        start()
    }
    /**
     * Saved here because showTheChatList sets the flag to true; stop puts it back.
     */
    private val flag = BuildFlags.isPtFileLogsEnable

    /**
     * The id feeds the guid and the team name. For example, 7 gives "guid-7" and "Team7", which is
     * what the first test expects in the row.
     */
    private fun profile(id: Int) = """{"__typename":"RecommendedUser","id":$id,"userGuid":"guid-$id","teamName":"Team$id","profilePic":[],"officialTick":[],"userType":null,"connectionStatus":"NOT_CONNECTED","reason":"plays_your_leagues","skillScoreTotal":null,"channelInfo":null}"""

    /**
     * Two edges, ids 7 and 8, with totalCount 2.
     */
    private fun profiles() = """{"data":{"recommendedUsers":{"__typename":"RecommendedUsers","edges":[${profile(7)},${profile(8)}],"index":[0],"totalCount":2}}}"""

    /**
     * Clears the static field by reflection, so the provider builds a fresh client from the
     * current preferences. stop runs it again so a later test does not reuse a client aimed at
     * this test's server.
     */
    private fun forgetTheGraphQlClient() = GraphQLClientProvider::class.java.getDeclaredField("wave").apply { isAccessible = true }.set(null, null)

    /** Layouts bind through the app's mapper alone, not through binders other tests left registered. */
    @Before
    fun onlyTheAppsMapper() = DataBinderMapperImpl.BINDERS.clear()

    /**
     * Every launcher started here, so stop can pause, stop and destroy each one.
     */
    private val shown = mutableListOf<ActivityController<ReactHomeActivity>>()

    @After
    fun stop() {
        shown.forEach { it.pause().stop().destroy() }
        RxJavaPlugins.reset()
        forgetTheGraphQlClient()
        BuildFlags.isPtFileLogsEnable = flag
        // Clears the remote config that chatAs installed.
        StartedExperiments.remoteConfig(null)
        server.shutdown()
    }

    /**
     * Thirty rounds, each a 10 ms real sleep for background threads and then 20 ms of main-looper
     * time: about 300 ms of sleeping and 600 ms of looper time in all.
     */
    private fun settle() = repeat(30) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }

    /** Lets the app's threads and the main thread's frames run until [done] (10 s at most). */
    private fun settleUntil(done: () -> Boolean) {
        // Checks done() before each round and returns as soon as it holds. If it never does, the
        // method returns quietly after 500 rounds and leaves the caller's assertions to fail.
        repeat(500) { if (done()) return; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
    }

    /**
     * Subscribes with test(), settles once, and returns the last value seen. If nothing arrived by
     * then, last() throws NoSuchElementException.
     */
    private fun <T> Observable<T>.await(): T = test().also { settle() }.values().last()

    /**
     * Adds the user to the SDK's store under its lock; getOrPut keeps an existing record on repeat
     * calls. It then turns chat on through remote config and writes the user's ids and token to
     * preferences, which sets who is signed in, and finally connects and waits.
     */
    private fun chatAs(userId: Int): IChatFeature {
        synchronized(LocalChatStore) {
            LocalChatStore.users.getOrPut(userId.toString()) { User(userId.toString(), metaData = mapOf("fn" to "enc-$userId")) }
        }
        StartedExperiments.remoteConfig(mapOf("can_sendbird_SDKInitialised" to true, ConfigKeys.getConfigKey() to "chat-app-1",
            "is_messaging_enabled" to true))
        DreamApplication.getInstance().preferenceStore.apply {
            putInt("user_id", userId)
            putString("sb_user_id", userId.toString())
            putString("sb_user_token", "token-$userId")
            putBoolean("is_notification_token_registered", true)
        }
        return FeatureRegistry.getInstance().chatFeature.also { it.connectChat().await() }
    }

    /**
     * Walks the view tree depth first, parent before children, collecting each attached binding of
     * the given type.
     */
    private fun <B : ViewDataBinding> bindings(view: View, type: Class<B>): List<B> =
        listOfNotNull(DataBindingUtil.getBinding<ViewDataBinding>(view)?.takeIf { type.isInstance(it) }?.let { type.cast(it) }) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { bindings(g.getChildAt(it), type) } } ?: emptyList())

    /**
     * Set by showTheChatList; the first test sends messages into this group to change the list.
     */
    private lateinit var openers: IChatChannel

    /** The user (one group of their own) opens the launcher's "Chat" route; the launcher once it has settled. */
    private fun showTheChatList(userId: Int, params: Map<String, Any?> = emptyMap()): ReactHomeActivity {
        BuildFlags.isPtFileLogsEnable = true
        // Sends the app's GraphQL over plain http to the mock server's host and port.
        DataHolderFactory.getInstance().provider.device.preferences.get().apply {
            putString("graphql_scheme", "http")
            putString("graphql_url", server.hostName + ":" + server.port + "/graphql")
        }
        // Must follow the preference writes so the rebuilt client reads the new URL.
        forgetTheGraphQlClient()
        // The user owns one group, "Openers", before the screen opens.
        openers = chatAs(userId).requestGroupCreate("Openers", null, null, "GROUP_CHAT").await()
        val activity = Robolectric.buildActivity(ReactHomeActivity::class.java).also { shown.add(it) }
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get()
        // With the choreographer paused, frames run only as settle advances the looper's clock.
        ShadowChoreographer.setPaused(true)
        // Any params (such as a flow state and group id) travel with the route.
        activity.navigate(params, "Chat", FlipNavigate.PUSH)
        settle()
        return activity
    }

    /** The chat list's screen that the launcher shows. */
    private fun ReactHomeActivity.chatList() = supportFragmentManager.fragments.filterIsInstance<NativeRouteFragment>().last()
        .childFragmentManager.fragments.single()

    @Test
    fun theRecommendedFriendsRowShowsTheServersTwoProfilesOnceScrolledToAndKeepsThemWhileTheListChanges() {
        // Four groups here plus "Openers" from showTheChatList makes the five chats above the row.
        val chat = chatAs(503)
        repeat(4) { chat.requestGroupCreate("Group$it", null, null, "GROUP_CHAT").await() }
        val launcher = showTheChatList(503)
        val rows = { bindings(launcher.window.decorView, AdapterChatListSuggestedPeopleWithReasonBinding::class.java).map { it.teamName.text.toString() } }
        // The row sits below the five chats. The user scrolls to it; the list takes it off (it holds no
        // profiles yet) and puts it back as the user keeps scrolling to the end, while the profiles are on their way.
        val list = ((launcher.chatList() as ChatListFragment).rootBinding as ChatListFragmentBinding).recyclerView
        list.scrollBy(0, 1000)
        settle()
        // Each round scrolls again before checking. The server's one-second delay means several
        // rounds pass before the profiles bind.
        settleUntil { list.scrollBy(0, 1000); rows().isNotEmpty() }
        assertEquals(listOf("Team7", "Team8"), rows())
        // The list changes, and rebinds the row, as the user chats; the row keeps its profiles.
        val asked = profilesAsked.get()
        // Two messages into "Openers" change the list and rebind the row.
        repeat(2) { openers.sendTextMessage("m$it", null, "", null).await() }
        assertEquals(listOf("Team7", "Team8"), rows())
        // An unchanged count shows the row kept its loaded profiles and did not ask again.
        assertEquals(asked, profilesAsked.get())
    }

    @Test
    fun aJoinFromAGroupInviteAfterTheRequestCarouselLoadedOpensTheGroupWithTheUserAMember() {
        // Background work runs at once, so the sheet asks for the group before the list's first frames.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // User 505 creates "Sweepers"; its URL becomes the invite's group id.
        val url = chatAs(505).requestGroupCreate("Sweepers", null, null, "GROUP_CHAT").await().getChannelUrl()
        // User 504, who is not a member, arrives through the GROUP_INVITE flow state, which opens
        // the join sheet.
        val launcher = showTheChatList(504, mapOf("flowStateName" to "GROUP_INVITE", "groupId" to url))
        // The sheet shows the group; then the carousel's load ends by closing the chat connection.
        val sheet = ShadowDialog.getLatestDialog() as GroupJoinBottomSheet
        // Waits until both hold: the sheet's presenter has the group, and the SDK connection has
        // closed. The join then starts from a closed connection.
        settleUntil { sheet.groupJoinPresenter?.groupChannel != null && SendbirdChat.connectionState == ConnectionState.CLOSED }
        sheet.findViewById<View>(R.id.btn_join)!!.performClick()
        // Null until the route shows a group chat window fragment.
        val member = { (launcher.chatList() as? GroupChatWindowFragment)?.groupChatWindowPresenter?.pageVM?.isUserMemberOfGroup?.get() }
        settleUntil { member() == true }
        assertFalse(sheet.isShowing)
        assertEquals(true, member())
    }

    @Test
    fun theRequestCarouselShowsTheInvitedChatAsACard() {
        // The chat server holds a one-to-one chat that user 602 asked user 502 into.
        synchronized(LocalChatStore) {
            // Puts a one-to-one channel straight into the store under its lock: 602 has joined and
            // 502 is only invited.
            LocalChatStore.channels["dm-602-502"] = GroupChannel("dm-602-502", customType = "DM", members = listOf(
                Member("602", "Neha Ninjas", metaData = mapOf("fn" to "enc-602"), memberState = MemberState.JOINED),
                Member("502", metaData = mapOf("fn" to "enc-502"), memberState = MemberState.INVITED)))
        }
        val screen = showTheChatList(502).window.decorView
        val cards = { bindings(screen, AdapterPendingRequestCarousalItemBinding::class.java).map { it.titleText.text.toString() } }
        // Waits for a card to bind; its title is the joined member's nickname.
        settleUntil { cards().isNotEmpty() }
        assertEquals(listOf("Neha Ninjas"), cards())
    }
}
