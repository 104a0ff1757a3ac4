/*
 * Tests that the profile repository copies server answers into device preferences, using a local
 * mock HTTP server. Before each test the preferences point at that server and the cached GraphQL
 * client is cleared by reflection, so the next client uses the new address. After each test the
 * client, the feature flags and the log flag are reset and the server stops. Each test queues one
 * canned body per fetch, then reads the stored keys.
 */
package o

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.BuildFlags

@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {
    /**
     * Started while the instance is built, so its host and port are known by the time
     * pointAtServer stores them.
     */
    private val server = MockWebServer().apply { start() }
    private val flag = BuildFlags.isPtFileLogsEnable
    /**
     * A getter, so each use looks the preferences up again rather than holding one object.
     */
    private val preferences get() = DataHolderFactory.getInstance().provider.device.preferences.get()

    /** The process's one GraphQL client is made afresh, for this test's server and after it. */
    private fun forgetTheGraphQlClient() {
        // The field is static, so Field.set takes a null receiver; nulling it leaves no client
        // cached.
        GraphQLClientProvider::class.java.getDeclaredField("wave").apply { isAccessible = true }.set(null, null)
    }

    @Before
    fun pointAtServer() {
        // Enabled only for the test; stopServer restores the value saved in flag.
        BuildFlags.isPtFileLogsEnable = true
        preferences.apply {
            putString("graphql_scheme", "http")
            // Stored without the scheme, which has its own key, as host:port/graphql.
            putString("graphql_url", server.hostName + ":" + server.port + "/graphql")
        }
        forgetTheGraphQlClient()
    }

    @After
    fun stopServer() {
        forgetTheGraphQlClient()
        FeatureFlags.clear()
        BuildFlags.isPtFileLogsEnable = flag
        server.shutdown()
    }

    private fun repository() = ProfileRepository(ServiceFactory.getInstance(), DataHolderFactory.getInstance().provider)

    @Test
    fun theOwnProfilesOnboardingIsMirroredUnlessTheFlagDisablesIt() {
        val onboarding = """{"data":{"me":{"__typename":"User","showOnboarding":true}}}"""
        server.enqueue(MockResponse().setBody(onboarding))
        repository().fetchProfileLite().blockingGet()
        assertTrue(preferences.getBoolean("is_onboarding_enabled", false))

        // With this flag set, the same true answer must leave the stored value false and
        // isOnBoarding false.
        FeatureFlags.put("disable_onboarding", true)
        server.enqueue(MockResponse().setBody(onboarding))
        val repository = repository()
        repository.fetchProfileLite().blockingGet()
        assertFalse(preferences.getBoolean("is_onboarding_enabled", true))
        assertFalse(repository.isOnBoarding())
    }

    @Test
    fun onlyTheFirstSellerTypeIsKeptAndAnEmptyListKeepsTheStoredOne() {
        // Two seller types with PAID and sportId 4 first; only that first pair is expected in
        // preferences.
        server.enqueue(MockResponse().setBody("""{"data":{"getSellerType":[{"__typename":"SellerTypeResponse","sellerType":"PAID","sportId":4},{"__typename":"SellerTypeResponse","sellerType":"FREE","sportId":1}]}}"""))
        repository().fetchCreatorType().blockingGet()
        assertEquals("PAID", preferences.getString("creator_economy_creator_type", ""))
        assertEquals(4, preferences.getInt("creator_economy_creator_sport_id", 0))

        // An empty list must not overwrite what the first fetch stored.
        server.enqueue(MockResponse().setBody("""{"data":{"getSellerType":[]}}"""))
        repository().fetchCreatorType().blockingGet()
        assertEquals("PAID", preferences.getString("creator_economy_creator_type", ""))
    }
}
