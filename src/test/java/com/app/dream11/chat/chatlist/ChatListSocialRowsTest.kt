package com.app.dream11.chat.chatlist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ConfigKeys
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.DataHolderFactory
import com.sendbird.android.LocalChatStore
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.User
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicInteger
import o.AdapterChatListSuggestedPeopleWithReasonBinding
import o.AdapterPendingRequestCarousalItemBinding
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import shared.BuildFlags

/** The chat list's recommended friends row and request carousel, as a new user opens the launcher's "Chat" route. */
@RunWith(RobolectricTestRunner::class)
class ChatListSocialRowsTest {
    private val profilesAsked = AtomicInteger()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                return when {
                    "recommendedUsers" in body -> MockResponse().setBody(profiles()).also { profilesAsked.incrementAndGet() }
                    "messageRequestCount" in body -> MockResponse().setBody("""{"data":{"messageRequestCount":1}}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        start()
    }
    private val flag = BuildFlags.isPtFileLogsEnable

    private fun profile(id: Int) = """{"__typename":"RecommendedUser","id":$id,"userGuid":"guid-$id","teamName":"Team$id","profilePic":[],"officialTick":[],"userType":null,"connectionStatus":"NOT_CONNECTED","reason":"plays_your_leagues","skillScoreTotal":null,"channelInfo":null}"""

    private fun profiles() = """{"data":{"recommendedUsers":{"__typename":"RecommendedUsers","edges":[${profile(7)},${profile(8)}],"index":[0],"totalCount":2}}}"""

    private fun forgetTheGraphQlClient() = GraphQLClientProvider::class.java.getDeclaredField("wave").apply { isAccessible = true }.set(null, null)

    /** Layouts bind through the app's mapper alone, not through binders other tests left registered. */
    @Before
    fun onlyTheAppsMapper() = DataBinderMapperImpl.BINDERS.clear()

    @After
    fun stop() {
        forgetTheGraphQlClient()
        BuildFlags.isPtFileLogsEnable = flag
        StartedExperiments.remoteConfig(null)
        server.shutdown()
    }

    private fun settle() = repeat(30) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }

    /** Lets the app's threads and the main thread's frames run until [done] (10 s at most). */
    private fun settleUntil(done: () -> Boolean) {
        repeat(500) { if (done()) return; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
    }

    private fun <T> Observable<T>.await(): T = test().also { settle() }.values().last()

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

    private fun <B : ViewDataBinding> bindings(view: View, type: Class<B>): List<B> =
        listOfNotNull(DataBindingUtil.getBinding<ViewDataBinding>(view)?.takeIf { type.isInstance(it) }?.let { type.cast(it) }) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { bindings(g.getChildAt(it), type) } } ?: emptyList())

    private lateinit var openers: IChatChannel

    /** The user (one group of their own) opens the launcher's "Chat" route; the list's screen once it has settled. */
    private fun showTheChatList(userId: Int): View {
        BuildFlags.isPtFileLogsEnable = true
        DataHolderFactory.getInstance().provider.device.preferences.get().apply {
            putString("graphql_scheme", "http")
            putString("graphql_url", server.hostName + ":" + server.port + "/graphql")
        }
        forgetTheGraphQlClient()
        openers = chatAs(userId).requestGroupCreate("Openers", null, null, "GROUP_CHAT").await()
        val activity = Robolectric.buildActivity(ReactHomeActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get()
        ShadowChoreographer.setPaused(true)
        activity.navigate(emptyMap(), "Chat", FlipNavigate.PUSH)
        settle()
        return activity.window.decorView
    }

    @Test
    fun theRecommendedFriendsRowShowsTheServersTwoProfilesFetchedOnceWhileTheListChanges() {
        val screen = showTheChatList(503)
        val rows = { bindings(screen, AdapterChatListSuggestedPeopleWithReasonBinding::class.java).map { it.teamName.text.toString() } }
        settleUntil { rows().isNotEmpty() }
        // The list changes, and rebinds the row, as the user chats in their group.
        repeat(3) { openers.sendTextMessage("m$it", null, "", null).await() }
        assertEquals(listOf("Team7", "Team8"), rows())
        assertEquals(1, profilesAsked.get())
    }

    @Test
    fun theRequestCarouselShowsTheInvitedChatAsACard() {
        // The chat server holds a one-to-one chat that user 602 asked user 502 into.
        synchronized(LocalChatStore) {
            LocalChatStore.channels["dm-602-502"] = GroupChannel("dm-602-502", customType = "DM", members = listOf(
                Member("602", "Neha Ninjas", metaData = mapOf("fn" to "enc-602"), memberState = MemberState.JOINED),
                Member("502", metaData = mapOf("fn" to "enc-502"), memberState = MemberState.INVITED)))
        }
        val screen = showTheChatList(502)
        val cards = { bindings(screen, AdapterPendingRequestCarousalItemBinding::class.java).map { it.titleText.text.toString() } }
        settleUntil { cards().isNotEmpty() }
        assertEquals(listOf("Neha Ninjas"), cards())
    }
}
