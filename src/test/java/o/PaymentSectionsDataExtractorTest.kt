/*
 * Checks what the payment-sections extractor returns for a parsed query reply. A card option
 * arrives typed through its fragment accessor, with its category, valid lengths and expiry intact.
 * Enum values the schema does not list fall back to UNKNOWN__. HasPaymentTypesPredicate decides
 * which sections count: it accepts one with payment types and rejects one whose types are null,
 * while the extractor itself keeps both in its list.
 */
package o

import com.alralin.graphql.api.PaymentSectionsQuery
import com.alralin.graphql.type.BankType
import com.alralin.graphql.type.CardCategory
import com.alralin.graphql.type.PaymentInstrumentTypes
import com.alralin.graphql.type.ViewType
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentSectionsDataExtractorTest {
    private val query = PaymentSectionsQuery("merchant", "account", "customer", "sum", "request")

    /**
     * Parses a reply string into the generated data classes and returns the extracted section
     * list; the test fails on a null result or a null list.
     */
    private fun sections(json: String) =
        PaymentSectionsDataExtractor.invoke(query.parse(json.encodeUtf8()))!!.paymentSections!!

    @Test
    fun aSavedCardComesOutOfTheParsedReply() {
        // The option's __typename picks which fragment accessor is filled: CardDetails fills
        // asCardDetails and leaves the bank accessor null.
        val section = sections("""{"data":{"paymentSections":[{"__typename":"PaymentSection","title":"Cards",
            "paymentTypes":[{"__typename":"PaymentType","type":"CARD","displayName":"Cards",
            "icon":{"__typename":"Image","src":"c.png"},"isAvailable":true,"viewType":"DRILLDOWN",
            "options":[{"__typename":"CardDetails","cardNumber":"4111 XXXX","category":"CREDIT","token":"t1",
              "expiry":{"__typename":"Expiry","year":"30","month":"01","isExpired":false},
              "type":{"__typename":"CardType","name":"VISA","pattern":"^4","validLength":[16],"cvvLength":[3],"artwork":[]}}]}]}]}}""").single()
        // A section whose payment types list is present passes the predicate.
        assertTrue(HasPaymentTypesPredicate.invoke(section))
        val paymentType = section.paymentTypes!!.single()
        assertEquals(PaymentInstrumentTypes.CARD, paymentType.type)
        assertEquals(ViewType.DRILLDOWN, paymentType.viewType)
        val option = paymentType.options!!.single()
        assertNull(option.asNetbankingBanks)
        assertEquals(CardCategory.CREDIT, option.asCardDetails!!.category)
        assertEquals(listOf(16), option.asCardDetails!!.type.validLength)
        assertFalse(option.asCardDetails!!.expiry.isExpired)
    }

    @Test
    fun unknownValuesFallBackAndASectionWithoutTypesIsDropped() {
        // The extractor keeps the section whose paymentTypes is null, so the reply yields two
        // sections for the destructuring; rejecting it is left to the predicate.
        val (bank, empty) = sections("""{"data":{"paymentSections":[{"__typename":"PaymentSection","title":"Banks",
            "paymentTypes":[{"__typename":"PaymentType","type":"CRYPTO","displayName":"Banks",
            "icon":{"__typename":"Image","src":"b.png"},"isAvailable":false,"viewType":"CAROUSEL",
            "options":[{"__typename":"NetbankingBanks","name":"A Bank","code":"AB","bankType":"NONE_SUCH"}]}]},
            {"__typename":"PaymentSection","title":"Empty","paymentTypes":null}]}}""")
        val paymentType = bank.paymentTypes!!.single()
        // CRYPTO, CAROUSEL and NONE_SUCH are not values of their schema enums, so each parses to
        // its UNKNOWN__ constant instead of failing the parse.
        assertEquals(PaymentInstrumentTypes.UNKNOWN__, paymentType.type)
        assertEquals(ViewType.UNKNOWN__, paymentType.viewType)
        val option = paymentType.options!!.single()
        // A NetbankingBanks typename fills only the bank accessor.
        assertNull(option.asCardDetails)
        assertEquals(BankType.UNKNOWN__, option.asNetbankingBanks!!.bankType)
        assertFalse(HasPaymentTypesPredicate.invoke(empty))
    }
}
