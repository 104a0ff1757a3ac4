/*
 * Checks how ResponseErrorParser.findError turns the errors of an Apollo response into an error
 * model. Each case builds a response for one shared query and passes a flag. With the flag true, a
 * 404 error and a message-only error both give null. With it false, a message-only error gives a
 * model carrying its message.
 */
package o

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResponseErrorParserTest {
    private val query = FetchUnreadCountOfAGroupQuery("g1")

    /**
     * Builds a response for the shared query that carries just the given errors.
     */
    private fun response(vararg errors: Error) =
        Response.builder<FetchUnreadCountOfAGroupQuery.Data>(query).errors(errors.toList()).build()

    @Test
    fun aStatusErrorBecomesAnErrorModelWithItsBodyStatusAndOperation() {
        val body = mapOf("MsgCode" to "E1", "MsgTitle" to "Blocked", "MsgText" to "Not allowed")
        val error = ResponseErrorParser.findError(
            response(Error("forbidden", emptyList(), mapOf("status" to 403, "error" to body))), true)!!

        assertEquals("E1", error.error.msgCode)
        assertEquals("Not allowed", error.error.msgText)
        assertEquals(403, error.error.httpCode)
        // The endpoint is the query's operation name, so the model records which call failed.
        assertEquals(query.name().name(), error.error.apiEndPoint)
    }

    @Test
    fun onlyForbiddenSkipsOtherStatusesAndMessageOnlyErrors() {
        val notFound = Error("missing", emptyList(), mapOf("status" to 404))
        val plain = Error("boom", emptyList(), mapOf("path" to "x"))

        assertNull(ResponseErrorParser.findError(response(notFound, plain), true))
        assertEquals("boom", ResponseErrorParser.findError(response(plain), false)!!.error.msgText)
    }
}
