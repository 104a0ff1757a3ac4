/*
 * Checks small screen helpers. formatCount shows 99 as is and anything higher as 99+.
 * FlowState.extraIntOrDefault reads an extra as an int or falls back, toFlowState wraps a
 * FlowStates value, and GraphQLError.toErrorModel copies the error's fields into an error model.
 */
package extensions

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.infra.graphql.models.GraphQLError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The screens' small helpers: counts, flow state extras and classes, GraphQL errors. */
class UiExtensionsTest {
    @Test
    fun countsCapAtNinetyNineAndExtrasReadAsNumbersOrTheDefault() {
        assertEquals("99", formatCount(99))
        assertEquals("99+", formatCount(150))
        // The extras cover a numeric string, a Long, a non-numeric string and, below, a missing
        // key.
        val state = FlowState(FlowStates.FULL_SCREEN_IMAGE).putExtra("tab", "3").putExtra("page", 2L).putExtra("name", "x")
        assertEquals(3, state.extraIntOrDefault("tab", 0))
        assertEquals(2, state.extraIntOrDefault("page", 0))
        // "x" is not a number, so the default 7 comes back, the same as for a key that was never
        // put.
        assertEquals(7, state.extraIntOrDefault("name", 7))
        assertEquals(7, state.extraIntOrDefault("missing", 7))
        assertEquals(FlowStates.FULL_SCREEN_IMAGE, FlowStates.FULL_SCREEN_IMAGE.toFlowState().flowState)
    }

    @Test
    fun aGraphQLErrorBecomesAnErrorModelThatKeepsIt() {
        // The constructor values are endpoint, HTTP code, message code, title and text, in that
        // order, as the assertions below map them.
        val failure = GraphQLError("joinContest", 400, "E42", "Can't join", "The contest is full")
        val model = failure.toErrorModel()
        assertEquals("E42", model.error.msgCode)
        assertEquals("Can't join", model.error.msgTitle)
        assertEquals("The contest is full", model.error.msgText)
        assertEquals(400, model.error.httpCode)
        assertEquals("joinContest", model.error.apiEndPoint)
        // The model keeps the same GraphQLError instance, not a copy, as its inner exception.
        assertSame(failure, model.error.innerException)
    }
}
