/*
 * Checks how findError turns the GraphQL errors of an Apollo response into an error object with
 * HTTP status, service code, title and message. It also covers what its second, errors-allowed
 * argument changes.
 */
package o

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class TypedBundleTest {
    /**
     * Both client functions throw as soon as they are called, so these tests rely on findError
     * reading only the response it is given.
     */
    private val client = TypedBundle<Throwable>({ error("no client") }, { error("no client") }, null)

    /**
     * Builds a response for the chat-auth query that carries only the given errors and no data.
     */
    private fun response(vararg errors: Error) =
        Response.builder<ChatAuthParamsQuery.Data>(ChatAuthParamsQuery()).errors(errors.toList()).build()

    @Test
    fun aForbiddenErrorIsReadEvenWhenErrorsAreAllowedAndItsCodeAndMessageWinOverTheMsgFields() {
        val details = mapOf("MsgCode" to "E1", "MsgText" to "Blocked", "MsgActionTitle" to "Retry", "code" to "X9", "message" to "")
        // The status arrives as a BigDecimal in the error's extensions and is read back as the int
        // 403, even with errors allowed.
        val error = client.findError(response(Error("raw", emptyList(), mapOf("status" to BigDecimal(403), "error" to details))), true)!!

        assertEquals(403, error.errorHttpCode)
        // The non-empty code X9 replaces MsgCode E1, but the empty message does not replace
        // MsgText, so the message stays Blocked.
        assertEquals("X9", error.serviceErrorCode)
        assertEquals("Retry", error.errorMessageTitle)
        assertEquals("Blocked", error.errorMessage)
    }

    @Test
    fun otherStatusesSkipTheDetailsWhenAllowedAndErrorsWithoutStatusKeepTheServerMessage() {
        // With status 500 and errors allowed, the details map is skipped, so the service code is
        // empty rather than E1.
        val allowed = client.findError(response(Error("raw", emptyList(), mapOf("status" to BigDecimal(500), "error" to mapOf("MsgCode" to "E1")))), true)!!
        assertEquals(500, allowed.errorHttpCode)
        assertEquals("", allowed.serviceErrorCode)

        val plain = client.findError(response(Error("Server down", emptyList(), emptyMap())), false)!!
        // An error without extensions gets HTTP code 0 and keeps the server's own message text.
        assertEquals(0, plain.errorHttpCode)
        assertEquals("Server down", plain.errorMessage)
        // A response with no errors gives null.
        assertEquals(null, client.findError(response(), false))
    }
}
