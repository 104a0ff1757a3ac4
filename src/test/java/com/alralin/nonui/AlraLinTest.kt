/*
 * Checks AlraLin's saved-cards call after init, with the card repository's GraphQL answered
 * locally. savedCards() registers a listener, then idles the main looper until a second event
 * arrives, because each call reports Loading first and the answer's outcome second. The test first
 * serves one saved card and expects its token, then serves an errors body and expects
 * Response.Error.
 */
package com.alralin.nonui

import android.os.Looper
import android.util.Base64
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.SavedCardModel
import o.CardRepository
import o.serveLocally
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlraLinTest {
    private val base64Request = Base64.encodeToString(
        """{"merchantKey":"m-1","accountKey":"a-1","amount":10.0,"customer":{"id":"c-1"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )
    /**
     * The server lambda reads this at each request, so reassigning it changes the answer to later
     * calls without serving again.
     */
    private var answer = ""

    private fun serveGraphQl() {
        serveLocally(CardRepository::class.java to "graphQl\$delegate") { 200 to answer }
    }

    private fun savedCards(): List<Response<List<SavedCardModel>>> {
        val events = mutableListOf<Response<List<SavedCardModel>>>()
        AlraLin.getCard().getSavedCards(base64Request, "sum-1", object : ResponseListener<List<SavedCardModel>> {
            override fun onEvent(response: Response<List<SavedCardModel>>) {
                events += response
            }
        })
        // Up to 50 rounds of a 20 ms sleep and a main-looper idle, about one second; idling lets
        // anything posted to the main looper reach the listener.
        for (i in 0 until 50) {
            if (events.size > 1) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return events
    }

    @Test
    fun afterInitTheSavedCardsArriveAfterLoading() {
        AlraLin.init(RuntimeEnvironment.getApplication())
        serveGraphQl()
        answer = """{"data":{"savedCards":[{"__typename":"SavedCard","cardNumber":"XXXX-1111","category":"CREDIT",
            "token":"tok-1","expiry":{"__typename":"Expiry","year":"2030","month":"7","isExpired":false},"issuer":"Bank",
            "type":{"__typename":"Type","name":"VISA","artwork":[]},"nickname":null,"nameOnCard":"A B","isAvailable":true,
            "errorMessage":null,"promotionText":null,"health":null}]}}"""

        val events = savedCards()

        assertEquals(Response.Loading, events[0])
        assertEquals(listOf("tok-1"), (events[1] as Response.Complete).data.map { it.cardToken })

        answer = """{"errors":[{"message":"bad checksum"}]}"""
        assertTrue(savedCards()[1] is Response.Error)
    }
}
