/*
 * Serves the mediator from the plugin config, one SharedPreferences file and an OkHttp call made
 * on each fetch. Maps are stored as Gson JSON under the caller's key and read back through a
 * TypeToken; a missing key gives an empty map or 0. requestHeaders holds the per-instance header
 * state: prepare sets the identifier and setRequestHeaders adds the rest. A fetch sends
 * requestHeaders on top of the config's headers, so prepare must run first for an id to go out. IO
 * and Gson parse failures come back as ApiException rather than being thrown.
 */
package o

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * What the feature-flag plugin's mediator reads and keeps through: the config's defaults and
 * settings, the device's store ("plugger_feature_flags" preferences), and the flag request: a POST
 * to "feature-flags" under the config's address (path guessed) with the config's headers, the
 * user's or else the guest's id and the last answer's headers.
 */
class FeatureFlagPluginRepository(
    private val context: Context,
    private val config: FeatureFlagPluginConfig,
) : FeatureFlagRepository {
    private val gson = Gson()
    private val preferences = context.getSharedPreferences("plugger_feature_flags", Context.MODE_PRIVATE)
    /**
     * Only prepare removes entries, and only user-id or guest-id, so any other header stays on
     * every later request until it is overwritten.
     */
    private val requestHeaders = ConcurrentHashMap<String, String>()

    /**
     * The copy is shallow: the outer map is new, but the inner group maps are the config's own.
     */
    override fun defaultConfigs(): HashMap<String, HashMap<String, Any>> = HashMap(config.defaultValues)

    override fun readLegacyConfigs(key: String): ConcurrentHashMap<String, String> =
        ConcurrentHashMap(read<Map<String, String>>(key, object : TypeToken<Map<String, String>>() {}) ?: emptyMap())

    override fun readConfigs(key: String): ConcurrentHashMap<String, ConfigTemplate> =
        ConcurrentHashMap(read<Map<String, ConfigTemplate>>(key, object : TypeToken<Map<String, ConfigTemplate>>() {}) ?: emptyMap())

    override fun <T> saveConfigs(key: String, configs: Map<String, T>) {
        preferences.edit().putString(key, gson.toJson(configs)).apply()
    }

    override fun readLong(key: String): Long = preferences.getLong(key, 0L)

    override fun saveLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    override fun prepare() {
        // The user id wins, so with both ids set only user-id is sent. With neither set the map is
        // left as it was, so an id sent earlier stays.
        if (UserSession.userId().isNotEmpty()) {
            requestHeaders["user-id"] = UserSession.userId()
            requestHeaders.remove("guest-id")
        } else if (UserSession.guestId().isNotEmpty()) {
            requestHeaders["guest-id"] = UserSession.guestId()
            requestHeaders.remove("user-id")
        }
    }

    override fun setRequestHeaders(headers: Map<String, String>) {
        requestHeaders.putAll(headers)
    }

    override suspend fun fetchConfigs(): NetworkResult<Any> {
        // A config built without setHttpConfig makes this throw IllegalStateException before any
        // request is made.
        val http = checkNotNull(config.httpConfig) { "no HTTP config for the feature flags" }
        // A base of "base/api/" gives "base/api/feature-flags", without a double slash. In the
        // header sum the right side wins, so a stored header replaces a config header of the same
        // name.
        val request = Request.Builder().url(http.apiBaseUrl.trimEnd('/') + "/feature-flags")
            .apply { (http.headers + requestHeaders).forEach { (name, value) -> header(name, value) } }
            .post("{}".toRequestBody("application/json".toMediaType()))
            .build()
        return try {
            // A new client is built for each fetch, with the config's call timeout in
            // milliseconds.
            val raw = OkHttpClient.Builder().callTimeout(http.timeoutConfig.callTimeout, TimeUnit.MILLISECONDS).build()
                .newCall(request).execute()
            // The body is read in full before the status check, so an error answer keeps its text
            // in HttpError.
            val body = raw.body!!.string()
            if (raw.isSuccessful) {
                NetworkResult.Success(Response.success(gson.fromJson(body, Any::class.java), raw))
            } else {
                NetworkResult.HttpError(Response.error<Any>(body.toResponseBody("application/json".toMediaType()), raw))
            }
        } catch (e: IOException) {
            NetworkResult.ApiException(e.message)
        } catch (e: JsonParseException) {
            NetworkResult.ApiException(e.message)
        }
    }

    override fun featureFlagConfig(): FeatureFlagRepository.Config = object : FeatureFlagRepository.Config {
        override fun context(): Context = context
    }

    override fun isConfigSourceLoggingEnabled(): Boolean = false

    override fun isBgFgFetchEnabled(): Boolean = config.shouldFetchOnForeground

    override fun minFetchIntervalSeconds(): Long = config.fetchInterval

    /**
     * A missing key gives null, and the callers above turn that into an empty map.
     */
    private fun <T> read(key: String, type: TypeToken<T>): T? =
        preferences.getString(key, null)?.let { gson.fromJson(it, type.type) }
}
