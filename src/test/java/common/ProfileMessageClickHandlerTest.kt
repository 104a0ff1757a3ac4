/*
 * Checks the handler behind a profile's message button. From the connection status it opens a
 * direct chat, shows a block warning or opens the message request form through the ProfileView,
 * and it tracks a ProfileActionClicked event each time. The handler runs on the app's own data and
 * service providers, with event tracking captured and strings taken from a proxy. IO work is
 * forced onto the calling thread, so every result is in place when invoke returns.
 */
package common

import app.ResourceProvider
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper.ConnectionStatus
import com.app.dream11.utils.FlowStates
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.FeatureRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ProfileMessageClickHandlerTest {
    /**
     * Each tracked event's properties plus its name, in tracking order.
     */
    private val tracked = mutableListOf<Map<String, Any?>>()
    /**
     * What the view was asked to do, tagged by kind, with the flow state or warning text.
     */
    private val opened = mutableListOf<Pair<String, Any>>()

    private val view = object : ProfileMessageClickHandler.ProfileView {
        override fun openDMChat(flowState: FlowState) { opened += "dm" to flowState }
        override fun openMessageRequestForm(flowState: FlowState) { opened += "form" to flowState }
        override fun showWarning(string: String) { opened += "warning" to string }
    }

    /** The handler on the running app's providers; its strings answer with their ids. */
    private val handler: ProfileMessageClickHandler by lazy {
        val context = FeatureRegistry.getInstance().nonUiContext
        // A ProfileFeature whose trackEvent only records the event.
        val feature = object : ProfileFeature(context.dataProvider, context.serviceProvider) {
            override fun trackEvent(newEvents: NewEvents, vararg eventTrackerArr: EventTracker) {
                tracked += newEvents.propertiesMap + ("eventName" to newEvents.eventName)
            }
        }
        // Every ResourceProvider call answers "string " plus its first argument, so warnings can
        // be checked by resource id.
        val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResourceProvider::class.java)) { _, _, args ->
            "string ${args[0]}"
        } as ResourceProvider
        ProfileMessageClickHandler(feature, strings)
    }

    @Before
    fun runBackgroundWorkAtOnce() {
        // The trampoline scheduler runs io work on the calling thread, so results land before the
        // assertions.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        // Restores the default schedulers, so the override does not leak into other tests.
        RxJavaPlugins.reset()
    }

    private fun click(userId: String?, status: ConnectionStatus?, source: String? = "reaction_bottom_sheet") {
        // Uses source id 42, session "7" and tracking values "a" and "b", which show up in the
        // tracked properties and the form's extras.
        handler.profileData = ProfileData(userId, 42, status, source, "7", "a", "b", view)
        handler.invoke()
    }

    @Test
    fun aConnectedUsersMessageButtonOpensTheirDirectChatAndReportsTheClick() {
        click("user-9", ConnectionStatus.BOTH)

        val chat = opened.single().second as OneToOneChatFlowState
        assertEquals(FlowStates.ONE_TO_ONE_CHAT_FLOW_STATE, chat.flowState)
        assertEquals("user-9", chat.chatUrl)
        assertEquals("reaction_bottom_sheet", chat.screenOpenedFrom)
        assertEquals(true, chat.getExtra("isFromProfile"))
        // The string session "7" is tracked as the number 7 and the source id as a Long, and
        // action and errorMessage stay empty on success.
        assertEquals(mapOf("eventName" to "ProfileActionClicked", "action" to "", "fromSourceId" to 42L,
            "fromSourceFeature" to "reaction_bottom_sheet", "sessionId" to 7, "errorMessage" to "",
            "connectionStatus" to "BOTH", "trackingValue1" to "a", "trackingValue2" to "b"), tracked.single())
    }

    @Test
    fun aBlockOnEitherSideShowsItsWarningAndOpensNoForm() {
        click(null, ConnectionStatus.BLOCK)
        click(null, ConnectionStatus.BLOCKED_BY)

        // Each block direction shows a different warning string, in click order.
        assertEquals(listOf("warning" to "string 2131887305", "warning" to "string 2131887304"), opened)
        assertEquals(listOf("blocked_other_user", "got_blocked"), tracked.map { it["errorMessage"] })
    }

    @Test
    fun anUnconnectedUserGetsTheRequestFormAndAMissingProfileOpensNothing() {
        click(null, ConnectionStatus.NOT_CONNECTED, source = "feed")

        val form = opened.single().second as MessageRequestFormFlowstate
        assertEquals(FlowStates.MESSAGE_REQUEST_FORM, form.flowState)
        // The form gets the profile's source id as userId, and screen and source are both profile
        // even though the click came from feed.
        assertEquals(mapOf("userId" to 42, "screen" to "profile", "source" to "profile"), form.extras)

        // With no profile the click is still reported, every field at its default.
        opened.clear()
        handler.profileData = null
        handler.invoke()
        assertEquals(listOf<Pair<String, Any>>(), opened)
        // The defaults are -1 for the numeric ids and empty text for the source feature and
        // connection status.
        assertEquals(listOf(-1L, "", -1, ""), tracked.last().let { listOf(it["fromSourceId"], it["fromSourceFeature"], it["sessionId"], it["connectionStatus"]) })
    }
}
