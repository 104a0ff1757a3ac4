/*
 * Checks how DeepLinkHandler turns a link into a flow state, using the data and service providers
 * of FeatureRegistry's non-UI context. handler(signedIn = true) first stores an auth token, a
 * session id and an onboarding flag of false, so the handler sees a signed-in user. The tests
 * cover a start-up group link, whole-segment matching, fallback to home, and the login routes for
 * a signed-out user.
 */
package o

import com.app.dream11.chat.chatflowstates.GroupLeaderboardHomeFlowState
import com.app.dream11.utils.FlowStates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {
    /**
     * The getter reads the registry again on each access instead of caching the context.
     */
    private val context get() = FeatureRegistry.getInstance().nonUiContext

    private fun handler(signedIn: Boolean): DeepLinkHandler {
        if (signedIn) {
            val preferences = context.dataProvider.device.database.preferences
            preferences.setAuthToken("token")
            preferences.putString("session_id", "session")
            preferences.putBoolean("shouldShowOnboarding", false)
        }
        return DeepLinkHandler(context.dataProvider, context.serviceProvider)
    }

    @Test
    fun aGroupLinkTheAppWasStartedWithOpensTheGroupInviteWithTheLinksData() {
        val link = "https://www.fantasyapp.example/groups?id=g-42"
        val handler = handler(signedIn = true)

        handler.handleRoute(RouteType(link, null, true))
        assertTrue(handler.hasDeeplink())
        // routeWithUtm returns a deferred result; blockingGet resolves it synchronously for the
        // assertions.
        val state = handler.routeWithUtm(false).blockingGet()

        assertEquals(FlowStates.GROUP_INVITE, state.flowState)
        // The id query parameter becomes groupId, and the path segment becomes pushType.
        assertEquals("g-42", state.getString("groupId"))
        assertEquals("groups", state.getString("pushType"))
        // The UTM metadata records the full link that was routed.
        assertEquals(link, context.dataProvider.device.customMetadata.utmParams!!.url)
        // Once routed, the link is spent.
        assertFalse(handler.hasDeeplink())
    }

    @Test
    fun aLinkSegmentMustMatchWhole() {
        // "groupLeaderBoard" is checked before "groupLeaderBoardHome": a partial match would take the chat.
        val state = handler(signedIn = false)
            .routeForUrl("https://www.fantasyapp.example/groupLeaderBoardHome?groupId=g-7&source=chat").blockingGet()

        // The whole-segment match selects the home leaderboard, and the state carries the link's
        // groupId.
        assertEquals(FlowStates.GROUP_LEADERBOARD_HOME, state.flowState)
        assertEquals("g-7", (state as GroupLeaderboardHomeFlowState).groupId)
    }

    @Test
    fun aRouteMissingItsKeysFallsThroughToHome() {
        // No source: the automatic contest and the leaderboard home both fail, home takes the link's data.
        val state = handler(signedIn = false)
            .routeForUrl("https://www.fantasyapp.example/createAutomaticContest?groupId=g-7").blockingGet()

        assertEquals(FlowStates.HOME, state.flowState)
        // The home state still carries groupId from the link's query.
        assertEquals("g-7", state.getString("groupId"))
    }

    @Test
    fun aSignedOutUserIsSentToLoginOrTheLoginChoice() {
        val handler = handler(signedIn = false)

        // handleUrl stores the link; routeFor then resolves it with every flag false.
        handler.handleUrl("https://www.fantasyapp.example/login", false)
        val login = handler.routeFor(false, false, false, false, false, false).blockingGet()
        assertEquals(FlowStates.LOGIN, login.flowState)
        // The login state is marked with the source "login_deeplink".
        assertEquals("login_deeplink", login.getString("source"))

        // An empty link gives a signed-out user the login choice instead of the login screen.
        handler.handleUrl("", false)
        assertEquals(FlowStates.LOGIN_SELECTION, handler.routeFor(false, false, false, false, false, false).blockingGet().flowState)
    }
}
