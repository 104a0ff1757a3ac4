/*
 * Checks that handleError fills in the error's endpoint from the request path only when the error
 * has none.
 */
package common

import com.app.dream11.model.ErrorModel
import org.junit.Assert.assertEquals
import org.junit.Test

class SessionManagerTest {
    @Test
    fun tagsAnErrorWithItsEndPointOnlyWhenItNamesNone() {
        val manager = SessionManager.getInstance()
        assertEquals("/users/me", manager.handleError("/users/me", ErrorModel()).error.apiEndPoint)

        val named = ErrorModel()
        // A preset name wins over the path.
        named.error.setApiEndPoint("getUser")
        assertEquals("getUser", manager.handleError("/graphql", named).error.apiEndPoint)
    }
}
