/*
 * Checks how ApolloClientProvider chooses a server URL for a GraphQL query. With sharing off, each
 * operation gets its own URL, built from the base, the platform segment and the operation name,
 * and that URL is also its cache key. With sharing on, one client on the base URL is built and
 * reused.
 */
package o

import com.alralin.graphql.api.BlackListedUPIAppsQuery
import okhttp3.Dns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ApolloClientProviderTest {
    private val config = ApiConfig(
        "https://api.example.invalid/", 5, null, null,
        false, false, null, 0L, null, null, null, null, 0L, false,
        null, null, null, null, Dns.SYSTEM, null, null, false,
    )
    private val query = BlackListedUPIAppsQuery("merchant", "account", "customer", "checksum", "request")

    @Test
    fun unsharedClientsPostToTheOperationsOwnPath() {
        val provider = ApolloClientProvider(config, "https://gql.example.invalid", "android", emptyList(), false)
        val key = provider.cacheKey(query)
        assertEquals("https://gql.example.invalid/query/android/black-listed-upi-apps-query", key)
        assertEquals(key, provider.getApolloClient(query).serverUrl.toString())
    }

    @Test
    fun aSharedClientIsBuiltOnceOnTheBaseUrl() {
        // The shared client keeps the base URL exactly as given, trailing slash included, and
        // appends no operation path.
        val provider = ApolloClientProvider(config, "https://gql.example.invalid/", "android", emptyList(), true)
        val client = provider.getApolloClient(query)
        assertSame(client, provider.getApolloClient(query))
        assertEquals("https://gql.example.invalid/", client.serverUrl.toString())
    }
}
