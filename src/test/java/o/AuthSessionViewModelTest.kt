/*
 * Drives AuthSessionViewModel.checkSession through its outcomes using a fake ProviderRepository
 * that returns canned ApiResults. Retrofit responses are built on raw OkHttp responses, so error
 * statuses can carry a JSON body and a Location header. Each run starts the check, pumps the
 * Robolectric main looper until the result LiveData holds a value, and then asserts on the
 * LoginResult and payload. The consent call is reached only after a 204 session answer.
 */
package o

import android.os.Looper
import com.dream.sports.provider.viewmodels.LoginResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class AuthSessionViewModelTest {

    /**
     * The request URL is fixed. A Location header is added only when one is given, and that header
     * is how a consent redirect target reaches the view model.
     */
    private fun raw(code: Int, location: String? = null) = okhttp3.Response.Builder()
        .request(Request.Builder().url("http://localhost/session").build())
        .protocol(Protocol.HTTP_1_1).code(code).message("status $code")
        .apply { location?.let { header("Location", it) } }
        .build()

    /**
     * Codes 200 to 299 become a Retrofit success with a Unit body. Any other code becomes an error
     * response with the JSON body and the raw response, so 302 with a location gives a Response
     * whose raw headers hold the Location.
     */
    private fun answer(code: Int, body: String = "", location: String? = null): Response<Any> =
        if (code in 200..299) Response.success(code, Unit as Any)
        else Response.error(body.toResponseBody("application/json".toMediaType()), raw(code, location))

    /**
     * The default consent is an Exception result. A test that passes the session check without its
     * own consent therefore ends in MARK_CONSENT_EXCEPTION.
     */
    private fun resultOf(session: ApiResult<SessionCheckResponse>, consent: ApiResult<Any> = ApiResult.Exception(IllegalStateException())): AuthResult {
        val viewModel = AuthSessionViewModel(object : ProviderRepository {
            override val config = ProviderRepository.Config(consentGranted = false)
            override suspend fun getSession(sessionId: String) = session
            override suspend fun getConsent(sessionId: String?, webView: Boolean) = consent
        })
        viewModel.checkSession("session-1")
        // Each of up to 200 rounds idles the main looper, checks for a posted result and sleeps 10
        // ms, which gives a background result about two seconds to arrive. The first non-null
        // value returns straight out of resultOf.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.getResultLiveData().value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result posted")
    }

    @Suppress("UNCHECKED_CAST")
    private fun sessionAnswer(code: Int, body: String = ""): ApiResult<SessionCheckResponse> {
        val response = answer(code, body) as Response<SessionCheckResponse>
        // 2xx answers are wrapped as Success and all others as Error, so the view model sees the
        // status through the ApiResult type as well as through the response.
        return if (code in 200..299) ApiResult.Success(response) else ApiResult.Error(response)
    }

    @Test
    fun aValidSessionGoesOnToConsentAndReportsItsRedirect() {
        // The session answers 204, and the consent call succeeds with a 302. The result is
        // MARK_CONSENT_SUCCESS, and the payload is the Location value.
        val result = resultOf(sessionAnswer(204), ApiResult.Success(answer(302, location = "app://done?code=abc")))

        assertEquals(LoginResult.MARK_CONSENT_SUCCESS, result.result)
        assertEquals("app://done?code=abc", result.payload)
    }

    @Test
    fun sessionErrorsMapByStatusAndDetailCode() {
        // Status 400 with detail code 37 gives ERROR_CONSENT_REQUIRED with a string payload.
        // Status 401 with code 3 gives ERROR_USER_LOGGED_OUT with the parsed ErrorBody as payload.
        val consent = resultOf(sessionAnswer(400, """{"detail":{"code":37}}"""))
        assertEquals(LoginResult.ERROR_CONSENT_REQUIRED, consent.result)
        assertEquals("CONSENT_REQUIRED", consent.payload)

        val loggedOut = resultOf(sessionAnswer(401, """{"detail":{"code":3}}"""))
        assertEquals(LoginResult.ERROR_USER_LOGGED_OUT, loggedOut.result)
        assertEquals(3, (loggedOut.payload as ErrorBody).detail()!!.code())

        // A 500 with an unparseable body falls back to CHECK_SESSION_ERROR. A 200 is rejected as
        // CHECK_SESSION_INVALID_SUCCESS_CODE, because only 204 goes on to consent.
        assertEquals(LoginResult.CHECK_SESSION_ERROR, resultOf(sessionAnswer(500, "not json")).result)
        assertEquals(LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE, resultOf(sessionAnswer(200)).result)
    }

    @Test
    fun failuresToCallAreReportedWithTheirCause() {
        val cause = IllegalStateException("offline")
        // When the session call itself throws, the result is CHECK_SESSION_EXCEPTION, and the
        // payload is that same Throwable.
        val session = resultOf(ApiResult.Exception(cause))
        assertEquals(LoginResult.CHECK_SESSION_EXCEPTION, session.result)
        assertEquals(cause, session.payload)

        assertEquals(LoginResult.MARK_CONSENT_EXCEPTION, resultOf(sessionAnswer(204)).result)
        // After a good session, a consent Error result (500) is told apart from a consent
        // Exception result.
        assertEquals(LoginResult.MARK_CONSENT_ERROR, resultOf(sessionAnswer(204), ApiResult.Error(answer(500))).result)
    }
}
