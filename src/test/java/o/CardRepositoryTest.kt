/*
 * Tests CardRepository.getSavedCards against a GraphQL service swapped in by serveLocally. Each
 * request body is appended to `sent`, and the reply is whatever `answer` holds when the call
 * arrives. The single test first serves one saved card and checks how it is mapped and what was
 * sent. It then serves an errors-only reply and checks that the stream fails. Finally, through the
 * TransportEvents rule, it checks that both outcomes reached the analytics.
 */
package o

import android.util.Base64
import com.alralin.commons.HealthStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardRepositoryTest {
    /**
     * The rule records analytics events so they can be looked up by name after the calls, as the
     * last two assertions do.
     */
    @get:Rule
    val events = TransportEvents()

    /**
     * The request is passed the way getSavedCards takes it: JSON encoded as URL-safe Base64
     * without line breaks; the customer id sent upstream is taken from inside it.
     */
    private val base64Request = Base64.encodeToString(
        """{"merchantKey":"merchant-1","accountKey":"account-1","amount":99.0,"customer":{"id":"customer-1"}}"""
            .toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP
    )

    /**
     * Read each time the service answers, so reassigning it between calls changes only the replies
     * that follow.
     */
    private var answer = ""
    private val sent = StringBuilder()

    // The repository's GraphQL service answers locally with `answer` and keeps what was sent.
    private fun serveGraphQl() {
        // "graphQl$delegate" is the backing field of the repository's delegated graphQl property;
        // the dollar sign is escaped so Kotlin does not read it as a string template.
        serveLocally(CardRepository::class.java to "graphQl\$delegate") { sent.append(it); 200 to answer }
    }

    @Test
    fun savedCardsAreFetchedForTheRequestsCustomerAndMapped() {
        serveGraphQl()
        answer = """{"data":{"savedCards":[{"__typename":"SavedCard","cardNumber":"XXXX-XXXX-XXXX-1111",
            "category":"CREDIT","token":"tok-1","expiry":{"__typename":"Expiry","year":"2030","month":"7","isExpired":false},
            "issuer":"Bank","type":{"__typename":"Type","name":"VISA","artwork":[{"__typename":"Artwork","src":"visa.png"}]},
            "nickname":null,"nameOnCard":"A B","isAvailable":true,"errorMessage":null,"promotionText":null,"health":null}]}}"""

        val cards = CardRepository.getSavedCards(base64Request, "sum-1").blockingFirst()

        assertEquals(listOf("tok-1"), cards.map { it.cardToken })
        assertEquals("VISA", cards[0].cardType)
        assertEquals("visa.png", cards[0].cardIcon)
        // The served card has "health":null, yet the mapped card reports UP, so a missing health
        // object is mapped to an up status.
        assertEquals(HealthStatus.UP, cards[0].health.healthStatus)
        // The customer id comes from the decoded Base64 request, and the checksum is the second
        // argument passed through unchanged.
        assertTrue(sent.contains("\"customerId\":\"customer-1\"") && sent.contains("\"checksum\":\"sum-1\""))

        answer = """{"errors":[{"message":"bad checksum"}]}"""
        // A reply with only "errors" makes the stream fail; runCatching turns the exception thrown
        // by blockingFirst into a failed Result instead of failing the test.
        assertTrue(runCatching { CardRepository.getSavedCards(base64Request, "sum-2").blockingFirst() }.isFailure)
        // Both answers go out through the card analytics.
        assertTrue(events.event("fetch_saved_cards_success").contains("\"savedCardCount\":1"))
        assertTrue(events.event("fetch_saved_cards_error").contains("\"customerId\":\"customer-1\""))
    }
}
