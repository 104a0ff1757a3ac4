/*
 * Parses a fixed JSON response with the UPI plugin health query's own parser and runs the
 * extractor on the result. The test checks that the single instrument detail keeps its known
 * health status "UP", and that a provider name the Provider type doesn't define becomes
 * Provider.UNKNOWN__.
 */
package o

import com.alralin.graphql.api.GetUpiPluginHealthDetailsQuery
import com.alralin.graphql.type.HealthStatus
import com.alralin.graphql.type.Provider
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test

class GetUpiPluginHealthDetailsDataExtractorTest {
    @Test
    fun extractsParsedHealthAndMapsUnknownProviderToUnknown() {
        val query = GetUpiPluginHealthDetailsQuery("merchant", "account", listOf("HDFC"), listOf("psp"))
        // The provider name "OTHER" does not match any Provider value, so parsing falls back to
        // UNKNOWN__ and the response still parses.
        val response = query.parse(("{\"data\":{\"upiPluginInstrumentDetails\":[{\"__typename\":\"I\"," +
            "\"instrument\":\"HDFC\",\"logo\":null,\"providerName\":\"OTHER\"," +
            "\"health\":{\"__typename\":\"H\",\"message\":\"ok\",\"status\":\"UP\"}}]}}").encodeUtf8())

        // single() also asserts that the one instrument in the JSON gives exactly one detail.
        val detail = GetUpiPluginHealthDetailsDataExtractor(response)!!.upiPluginInstrumentDetails!!.single()

        assertEquals(HealthStatus.UP, detail.health!!.status)
        assertEquals(Provider.UNKNOWN__, detail.providerName)
    }
}
