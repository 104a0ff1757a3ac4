/*
 * Tests that a repository built by the factory from an auth provider module sends its session
 * check to the configured base URL. It also checks that a server error becomes an error result. A
 * mock server answers 500, and the same base URL goes to both the plugin HTTP client and the
 * module's own config. Retry counts are zero, so one queued response is enough.
 */
package o

import com.dream.sports.pluggermodule.config.RetryPolicy
import com.dream.sports.provider.di.AuthProviderModule
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.ClientConfig
import shared.HttpConfig
import shared.PluginClient
import shared.RetryConfig
import shared.TimeoutConfig

@RunWith(RobolectricTestRunner::class)
class ProviderRepositoryFactoryTest {

    @Test
    fun theModulesRepositoryAsksTheProvidersServerAndAFailedCheckIsAnError() {
        // use closes the server when the block ends, even when an assertion fails.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(500))
            // Timeout 2000 ms; RetryPolicy.values()[0] is the first policy declared.
            val config = HttpConfig(server.url("/auth").toString(), false, 0L, TimeoutConfig(2000L, false), ClientConfig(0, RetryConfig(0L, RetryPolicy.values()[0])))
            val client = PluginClient.ClientBuilder(false).configure(config).build()
            // o.HttpConfig is this package's config type, distinct from shared.HttpConfig, and
            // reuses the same base URL.
            val module = AuthProviderModule(RuntimeEnvironment.getApplication(), AuthProviderConfig(o.HttpConfig(HashMap(), config.baseUrl, false, 0, HttpTimeoutConfig(2000L, false), RetrialConfig(0, Delay(), HashSet()))))

            // The lambda hands the factory the client built above.
            val repository = ProviderRepositoryFactory.newInstance(module) { client }.get()
            val result = runBlocking { repository.getSession("s-1") }

            assertTrue(result is ApiResult.Error)
            // The session id goes out as the preAuthSessionId query parameter under the base path
            // /auth.
            assertEquals("/auth/session?preAuthSessionId=s-1", server.takeRequest().path)
        }
    }
}
