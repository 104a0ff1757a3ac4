/*
 * Checks that the update-auth extractor exposes the signature fragment of an action's payload only
 * when the payload's __typename is the fragment's type. The same JSON, with all signature fields
 * present, is parsed twice with different type names, and each parse goes through the query's
 * parser and then the extractor.
 */
package o

import com.alralin.graphql.api.GetUpiPluginUpdateAuthPayloadQuery
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GetUpiPluginUpdateAuthPayloadDataExtractorTest {
    private val query = GetUpiPluginUpdateAuthPayloadQuery(
        customer = Customer("id", Input.absent(), Input.absent(), Input.absent()),
        accountKey = "account", merchantKey = "merchant")

    /**
     * Builds the full response around the given __typename. The signature fields are identical in
     * both cases, so the type name alone decides whether the fragment is filled.
     */
    private fun payloadOf(typename: String) = GetUpiPluginUpdateAuthPayloadDataExtractor(query.parse(
        ("{\"data\":{\"upiPluginAction\":{\"__typename\":\"A\",\"requestId\":\"r\",\"service\":\"s\"," +
            "\"payload\":{\"__typename\":\"$typename\",\"signaturePayload\":\"sp\",\"protected\":\"p\"," +
            "\"signature\":\"sig\",\"action\":\"UPDATE_AUTH\"}}}}").encodeUtf8()))!!.upiPluginAction.payload

    @Test
    fun readsTheSignatureFragmentOnlyForItsPayloadType() {
        assertEquals("sig", payloadOf("UPIPluginUpdateAuthPayload").fragments.fragmentUpiPluginUpdateAuthPayload!!.signature)
        // With any other type name the fragment is null, even though the JSON still carries
        // "signature".
        assertNull(payloadOf("OtherPayload").fragments.fragmentUpiPluginUpdateAuthPayload)
    }
}
