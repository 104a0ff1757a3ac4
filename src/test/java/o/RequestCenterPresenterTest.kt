/*
 * Tests the request centre presenter, which fetches and shows a pending message request count and
 * opens chats from requests. A social feature stub counts how often the count is fetched, and
 * chatOn switches messaging on or off. The chat feature is a proxy that returns null for every
 * call. Before each test the IO scheduler is replaced with trampoline and onStart is called. Work
 * posted to the main thread shows up only after settle drains its looper.
 */
package o

import android.os.Looper
import app.AnalyticsEvent
import app.ResourceProvider
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.social.pendingrequest.RequestComponentType
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RequestCenterPresenterTest {
    /**
     * Read by isMessagingEnabled on every call, so a test can switch it off for presenters built
     * later.
     */
    private var chatOn = true
    /**
     * Incremented on each subscription to the count fetch.
     */
    private var countAsked = 0

    private val social = object : SettingsOnlySocialFeature() {
        override fun getChatConfig() = false
        override fun getMessageFetchParams() = false
        override fun giphyConfigKey() = ""
        override fun chatBackgroundImage() = ""
        override fun getSearchTags(searchTag: SearchTag) = Observable.never<GetSearchQuery.Data>()
        override fun trackEvent(event: AnalyticsEvent) {}
        override fun isMessagingEnabled() = chatOn
        // Always answers a count of 4.
        override fun fetchMessageRequestCount() = Observable.just(MessageRequestCountQuery.Data(4)).doOnSubscribe { countAsked++ }
    }

    /**
     * A dynamic proxy whose every method returns null.
     */
    private val chat = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatFeature::class.java)) { _, _, _ -> null } as IChatFeature
    private val resources: ResourceProvider = app.AppResourceProvider(org.robolectric.RuntimeEnvironment.getApplication())

    private val presenter = RequestCenterPresenter(social, chat, resources)

    @Before
    fun start() {
        // Trampoline runs IO work on the calling thread, so the count arrives during setData
        // itself.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // As the component's helper does when it is built.
        presenter.onStart()
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    private fun settle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theIndicatorIconShowsThePendingRequestCountOnlyWithChatOn() {
        presenter.setData(RequestCenterData("chat_list", RequestComponentType.REQUEST_INDICATOR_ICON))
        settle()
        val vm = presenter.getPageVM() as RequestCenterVM
        // Expected: one fetch, a count of 4, and emptyState and showAll both true.
        assertEquals(listOf(1, 4, true, true), listOf(countAsked, vm.countState.get(), vm.emptyState.get(), vm.showAll.get()))

        // Later data is ignored: the count is not fetched again.
        presenter.setData(RequestCenterData("other", RequestComponentType.REQUEST_INDICATOR_ICON, false))
        settle()
        // showAll also stays true, even though the new data passed false.
        assertEquals(listOf(1, true), listOf(countAsked, vm.showAll.get()))

        chatOn = false
        // A second presenter, built with messaging off, must not fetch at all, so countAsked stays
        // 1.
        val off = RequestCenterPresenter(social, chat, resources).apply { onStart() }
        off.setData(RequestCenterData("chat_list", RequestComponentType.REQUEST_INDICATOR_ICON))
        settle()
        assertEquals(1, countAsked)
        // With chat off, emptyState stays false.
        assertFalse((off.getPageVM() as RequestCenterVM).emptyState.get()!!)
    }

    @Test
    fun tappingARequestOpensItsChatFromTheSource() {
        val events = mutableListOf<Any>()
        // The first callback collects the view events the presenter sends.
        presenter.onResume({ events += it }, {})
        presenter.setData(RequestCenterData("chat_list", RequestComponentType.REQUEST_CAROUSAL))
        // The carousel type triggers no count fetch, as checked at the end.
        presenter.onRequestClicked("sendbird_group_channel_7")
        settle()

        val event = events.single() as RequestCenterViewEvent
        val state = event.getPayload() as OneToOneChatFlowState
        // Action 2 carries the clicked channel URL and the source given in setData, chat_list.
        assertEquals(listOf(2, "sendbird_group_channel_7", "chat_list"), listOf(event.getAction(), state.chatUrl, state.screenOpenedFrom))
        assertTrue(countAsked == 0)
    }
}
