package o

/** The auth provider's API as the session flow calls it, and its settings. */
interface ProviderRepository {
    val config: Config

    suspend fun getSession(sessionId: String): ApiResult<SessionCheckResponse>

    /** Asks for the user's consent; a 302 answer's Location is where consent is given. */
    suspend fun getConsent(sessionId: String?, webView: Boolean): ApiResult<Any>

    /** Whether the device is online; a repository that can't tell assumes it is. */
    fun isNetworkConnected(): Boolean = true

    /** Whether the user has already given consent to the provider. */
    class Config(val consentGranted: Boolean)
}
