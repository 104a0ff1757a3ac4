/*
 * Sends the auth provider's session check and consent request as GET calls on the plugin client's
 * base URL and wraps each outcome in an ApiResult. Both repository methods go through call, which
 * builds the URL, runs it on a redirect-less copy of the client and sorts the reply by status.
 */
package shared

import o.ApiResult
import o.AuthSessionRepository
import o.NetworkUtils
import o.ProviderRepository
import o.SessionCheckResponse
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * The auth provider's session check and consent request on the plugin client's server. A redirect
 * is not followed: the consent's 302 carries the code in its Location. Paths are guessed.
 */
class AuthSessionService(private val client: PluginClient) : AuthSessionRepository {
    override val config = ProviderRepository.Config(consentGranted = false)

    /**
     * newBuilder keeps the client's settings, so only the redirect rule differs from the plugin
     * client.
     */
    private val http = client.okHttpClient.newBuilder().followRedirects(false).build()

    override suspend fun getSession(sessionId: String): ApiResult<SessionCheckResponse> =
        call("session", "preAuthSessionId" to sessionId)

    override suspend fun getConsent(sessionId: String?, webView: Boolean): ApiResult<Any> =
        call("consent", "preAuthSessionId" to sessionId, "webView" to webView.toString())

    override fun isNetworkConnected(): Boolean =
        PluginManager.context?.let { NetworkUtils.isNetworkAvailable(it) } ?: false

    private fun <T> call(path: String, vararg query: Pair<String, String?>): ApiResult<T> = try {
        val url = client.config.baseUrl.toHttpUrl().newBuilder().addPathSegment(path)
            .apply { query.forEach { (name, value) -> addQueryParameter(name, value) } }
            .build()
        http.newCall(Request.Builder().url(url).build()).execute().use { raw ->
            val body = (raw.body?.bytes() ?: ByteArray(0)).toResponseBody(raw.body?.contentType())
            when {
                raw.isSuccessful -> ApiResult.Success(Response.success<T>(null, raw))
                // A 3xx counts as Success but is built as an error Response, so the caller reads
                // the Location header from it.
                raw.code in 300..399 -> ApiResult.Success(Response.error<T>(body, raw))
                else -> ApiResult.Error(Response.error<T>(body, raw))
            }
        }
    } catch (e: Exception) {
        // A malformed base URL or a failed network call ends here instead of throwing to the
        // caller.
        ApiResult.Exception(e)
    }
}
