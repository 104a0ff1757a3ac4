/*
 * Parses canned GraphQL JSON replies with GetAllNetBankingBanksQuery and maps them to Bank lists
 * through GetAllNetBankingBanksDataExtractor and BanksMapper. The first test feeds two popular
 * banks and one other bank and checks their order and field mapping. The second checks that a
 * reply with only errors gives null, and that the optional base64Request variable appears in the
 * request body only when it is supplied.
 */
package o

import com.alralin.commons.netbanking.Bank
import com.alralin.graphql.api.GetAllNetBankingBanksQuery
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AllNetBankingBanksTest {
    private val query = GetAllNetBankingBanksQuery("merchant", "account", "u9", "sum")

    /**
     * artwork is spliced in raw, so callers can pass a JSON object or the literal null; rest
     * supplies the remaining fields, comma-separated.
     */
    private fun bank(name: String, code: String, artwork: String, rest: String) =
        "{\"__typename\":\"NetbankingBank\",\"name\":\"$name\",\"code\":\"$code\",\"bankType\":\"POPULAR\"," +
            "\"artwork\":$artwork,$rest}"

    @Test
    fun popularAndOtherBanksKeepTheirOrderAndAMissingLogoIsNull() {
        val reply = "{\"data\":{\"popularBanks\":[" +
            bank("Bank A", "BA", "{\"__typename\":\"Artwork\",\"src\":\"https://img.example/a.png\"}",
                "\"errorMessage\":null,\"isAvailable\":true,\"promotionText\":\"5% off\"") + "," +
            bank("Bank B", "BB", "null", "\"errorMessage\":null,\"isAvailable\":false,\"promotionText\":null") +
            "],\"otherBanks\":[" +
            bank("Bank C", "BC", "null", "\"errorMessage\":\"down\",\"isAvailable\":null,\"promotionText\":null") + "]}}"

        val banks = BanksMapper(GetAllNetBankingBanksDataExtractor(query.parse(reply.encodeUtf8()))!!)

        // Bank A keeps its artwork src and promotion text, while Bank B's null artwork becomes a
        // null logo.
        assertEquals(listOf(Bank("Bank A", "BA", "https://img.example/a.png", "5% off", true),
            Bank("Bank B", "BB", null, null, false)), banks.popularBanks)
        // A null isAvailable stays null in the Bank; the errorMessage down is not among the
        // compared fields.
        assertEquals(listOf(Bank("Bank C", "BC", null, null, null)), banks.otherBanks)
    }

    @Test
    fun anErrorReplyHasNoDataAndTheOptionalRequestIsOnlySentWhenGiven() {
        assertNull(GetAllNetBankingBanksDataExtractor(query.parse("{\"errors\":[{\"message\":\"x\"}]}".encodeUtf8())))
        // Without an Input the key is left out of the serialized body altogether, not sent as
        // null.
        assertTrue(!query.composeRequestBody().utf8().contains("base64Request\":"))
        val withRequest = GetAllNetBankingBanksQuery("merchant", "account", "u9", "sum",
            com.apollographql.apollo.api.Input.fromNullable("b64"))
        assertTrue(withRequest.composeRequestBody().utf8().contains("\"base64Request\":\"b64\""))
    }
}
