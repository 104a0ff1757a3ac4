/*
 * Checks how throwables become error models. A GraphQL error's endpoint, HTTP code, error code and
 * title are copied, and the error is kept as the inner exception. An error model comes back as the
 * same object, and any other throwable becomes the result's inner exception.
 */
package o

import com.app.dream11.model.ErrorModel
import com.garmeza.infra.graphql.models.GraphQLError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapThrowableToErrorModelTest {
    @Test
    fun aGraphQLErrorKeepsTheServersCodeAndOtherErrorsGoThroughTheErrorHandler() {
        val graphQLError = GraphQLError("myTeams", 400, "TEAM_LOCKED", "Locked", "The match has started")
        // The cast to Any? selects the untyped invoke overload, while the later calls use the
        // Throwable one.
        val fromServer = MapThrowableToErrorModel.invoke(graphQLError as Any?) as ErrorModel
        assertEquals("TEAM_LOCKED", fromServer.error.code)
        assertEquals("Locked", fromServer.error.msgTitle)
        assertEquals(400, fromServer.error.httpCode)
        assertEquals("myTeams", fromServer.error.apiEndPoint)
        assertSame(graphQLError, fromServer.error.innerException)

        val known = ErrorModel("E1", "Title", "Text")
        assertSame(known, MapThrowableToErrorModel.invoke(known as Throwable))
        val other = IllegalStateException("boom")
        assertSame(other, MapThrowableToErrorModel.invoke(other as Throwable).error.innerException)
    }
}
