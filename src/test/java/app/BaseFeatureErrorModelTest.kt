/*
 * Checks how the non-UI context turns a failure into an error model. An ErrorModel carried inside
 * a RuntimeException keeps its message code and text, and a Retrofit HTTP failure keeps its
 * status.
 */
package app

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.ErrorModel
import o.NonUiContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class BaseFeatureErrorModelTest {
    private val feature = NonUiContext(ServiceFactory.getInstance().serviceProvider, DataHolderFactory.getInstance().provider)

    @Test
    fun aFailureCarryingAnErrorModelKeepsItsCodeAndAnHttpFailureItsStatus() {
        val model = ErrorModel("E42", "Sorry", "Try later")
        val mapped = feature.getErrorModel(RuntimeException(model))
        // The third constructor argument, "Try later", ends up as msgText, not "Sorry".
        assertEquals("E42", mapped.error.msgCode)
        assertEquals("Try later", mapped.error.msgText)

        val body = "{}".toResponseBody("application/json".toMediaType())
        // The empty JSON body carries no error fields, so only the 503 status is checked.
        assertEquals(503, feature.getErrorModel(HttpException(Response.error<Any>(503, body))).error.httpCode)
    }
}
