/*
 * Builds the app's networking objects. A shared ApiConfig is assembled from device-derived
 * headers, interceptors, cache, timing and session callbacks, and the OkHttp client, Retrofit
 * instance and HTTP service are taken from it. GraphQL clients reuse that ApiConfig. The
 * subscription ApolloClient instead gets its own OkHttpClient and feeds a connection manager with
 * a backoff policy. The companion object turns error bodies into ErrorModel and is called by
 * SessionCallbacks, which ApiConfig receives to decide on token retry, refresh and logout.
 */
package com.app.dream11.di.module

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector
import com.app.dream11.core.service.HttpInterface
import com.app.dream11.core.service.CommonGetProperties
import com.app.dream11.core.service.cache.CacheController
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.model.NewEvents
import com.google.gson.Gson
import dagger.Lazy
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.Pair
import common.ASUserNetworkInterceptor
import o.ApiConfig
import common.ApiInterceptor
import o.HttpClient
import common.BackoffPolicy
import o.GraphQLAdapterInfo
import common.DateTypeAdapter
import shared.Device
import shared.DeviceLoader
import common.ExponentialWithJitterBackoffPolicy
import o.GraphQLClient
import o.GraphQLClientProvider
import o.CallbackHandler
import o.GraphQLRepositoryImpl
import o.ModuleInitializer as Infrastructure
import common.NativeAndroidHeaderInterceptor
import common.NginxInterceptorProvider
import o.RetrofitHolder
import common.SessionManager
import common.AuthHeaderProvider
import common.StringCipherState
import common.SubscriptionManager
import common.SubscriptionConnectionManager
import o.TokenRefreshInterceptor
import o.ApiEndpoints
import o.Utils
import common.readLong
import retrofit2.Retrofit
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport
import com.apollographql.apollo.ApolloClient
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Holds the context and event data provider that the header and tracking lambdas capture. Each
 * provider method builds a new object per call, except cacheController, which is created once and
 * shared by every cache-update callback.
 */
class NetworkModule(context: Context, eventDataProvider: IEventDataProvider) {
    val eventDataProvider = eventDataProvider
    private val context: Context = context
    private val timeout = 60

    /**
     * Created on the first cache-update callback, not when the module is constructed.
     */
    private val cacheController by lazy { CacheController() }
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, handed to createConfig as the cache size.
     */
    private val cacheSize: Long = 5 * 1024 * 1024 // 5MB
    private val baseUrl = ""

    fun eventDataProvider(): IEventDataProvider {
        return eventDataProvider
    }

    fun applicationContext(): Context {
        return context.applicationContext
    }

    fun parcelFor(context: Context): Device {
        return DeviceLoader.load(context)
    }

    /**
     * Headers are passed as lambdas, so each invocation reads the device state anew. The latency
     * threshold, by contrast, is read from storage once, when this method runs. The context is
     * cast with as?, so a context that is not a DreamApplication passes null instead of throwing.
     */
    fun networkClient(device: Device, infrastructure: Infrastructure): ApiConfig {
        return infrastructure.networkModule().createConfig(
            ApiEndpoints.getBaseUrl(),
            timeout,
            { networkHeaders(device) }, { nonNullHeaders(device) },
            false, true,
            baseUrl, cacheSize,
            "Set-Cookie", "connect.sid",
            { key: String -> cacheController.update(key) },
            { url: String, loadTime: Double -> trackResponseTime(url, loadTime) },
            device.database.storage.readLong("api_response_latency_threshold"),
            true,
            ApiInterceptor(),
            interceptors(device),
            { headers: Map<String, String> -> trackExperimentToken(device, headers) },
            sessionCallbacks(device),
            D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST),
            context as? DreamApplication,
            networkFlagEnabled()
        )
    }

    /**
     * The list keeps a fixed order: the native header interceptor always comes first, then the
     * user-logging, Nginx and debug interceptors, each added only when its flag or provider yields
     * one.
     */
    private fun interceptors(device: Device): List<Interceptor> {
        val interceptors: MutableList<Interceptor> = ArrayList()
        interceptors.add(NativeAndroidHeaderInterceptor())
        // The flag defaults to false, so a missing key leaves user logging off.
        if (device.database.storage
                .getBoolean("is_user_logging_enabled_db", false)
        ) {
            interceptors.add(ASUserNetworkInterceptor.create("Native"))
        }
        if (NginxInterceptorProvider.isEnabled()) {
            val nginexInterceptor = NginxInterceptorProvider.getInterceptor()
            // isEnabled can be true while the provider still returns null, so both are checked
            // before adding.
            if (nginexInterceptor != null) {
                interceptors.add(nginexInterceptor)
            }
        }
        val debugNetworkInterceptor = Utils.getNetworkInterceptor()
        // A null debug interceptor simply adds nothing.
        if (debugNetworkInterceptor != null) {
            interceptors.add(debugNetworkInterceptor)
        }
        return interceptors
    }

    /**
     * Copies the auth headers into an insertion-ordered map and drops entries whose value is null,
     * so the result fits Map<String, String>; e.g. {a=x, b=null} becomes {a=x}.
     */
    private fun nonNullHeaders(device: Device): Map<String, String> {
        val stringStringMap =
            AuthHeaderProvider(device).getHeaders()
        val notNullHashMap: MutableMap<String, String> =
            LinkedHashMap()
        for ((key, value) in stringStringMap) {
            if (value != null) {
                notNullHashMap[key] = value
            }
        }
        return notNullHashMap
    }

    private fun networkHeaders(device: Device): Map<String, Any> {
        val baseHeaderMap: Map<String, Any> =
            CommonGetProperties(device, eventDataProvider)

        val map: MutableMap<String, Any> =
            LinkedHashMap()
        for ((key, value) in baseHeaderMap.entries) {
            // Entries with an empty key or a null value are dropped; e.g. {k=null, v=2} yields
            // {v=2}.
            if (!TextUtils.isEmpty(key) && null != value) {
                map[key] = value
            }
        }
        return map
    }

    private fun sessionCallbacks(device: Device): TokenRefreshInterceptor.Session {
        // A new SessionCallbacks is created per call, bound to this device and module.
        return SessionCallbacks(device = device, module = this@NetworkModule)
    }

    /**
     * Read from the application singleton each time ApiConfig is built.
     */
    private fun networkFlagEnabled(): Boolean {
        return DreamApplication.getInstance()
            .isCertificateTransparencyEnabled()
    }

    /**
     * Reports one in-house event per response, carrying the endpoint and load time. It is skipped
     * silently while the feature registry is null.
     */
    private fun trackResponseTime(url: String, responseTime: Double) {
        val events = NewEvents("NetworkResponseTime", EventCategory.`$UNKNOWN`)
        events.addProperty("EndPoint", url)
        events.addProperty("ResponseTime", responseTime)
        if (DreamApplication.getInstance()
                .getFeatureRegistry() != null
        ) {
            DreamApplication.getInstance()
                .getFeatureRegistry().tracker
                .trackEvent(events, EventTracker.IN_HOUSE)
        }
    }

    private fun trackExperimentToken(device: Device, headers: Map<String, String>) {
        // Saves the token only when the header is present and non-empty. An empty or missing
        // header leaves the stored token unchanged.
        if (headers["experiment-token"] != null && headers["experiment-token"]?.isNotEmpty() == true) {
            headers["experiment-token"]?.let {
                device.database
                    .storage.saveExperimentToken(it)
            }
        }
    }

    fun client(networkClient: ApiConfig): OkHttpClient {
        return networkClient.okHttpClient()
    }

    /**
     * networkClient is Lazy, so the ApiConfig is resolved only at this point. The result is also
     * written to RetrofitHolder.retrofit, replacing any earlier instance.
     */
    fun retrofit(networkClient: Lazy<ApiConfig>): Retrofit {
        val retrofit = networkClient.get().retrofit()
        RetrofitHolder.retrofit = retrofit
        return retrofit
    }

    fun retrofitService(retrofit: Lazy<Retrofit>): HttpInterface {
        // Resolving the Lazy here defers Retrofit creation until the service is first requested.
        return retrofit.get().create(HttpInterface::class.java)
    }

    fun graphQLClient(graphQLClient: GraphQLClient, device: Device): CallbackHandler {
        return GraphQLRepositoryImpl(graphQLClient, device)
    }

    fun wave(
        provider: GraphQLClientProvider,
        networkClient: ApiConfig,
        device: Device
    ): GraphQLClient {
        val enabled = DreamApplication.getInstance().isLoggingEnabled()
        val baseUrl = ApiEndpoints.getGraphqlUrl()
        val customTypeAdapters =
            listOf(GraphQLAdapterInfo(CustomType.DATE, DateTypeAdapter()))
        // Builds the GraphQL client on the shared ApiConfig against the GraphQL URL. It registers
        // DateTypeAdapter for the DATE custom type and turns on logging when the application flag
        // says so.
        return provider.getWave(
            networkClient,
            baseUrl,
            decrypt(charArrayOf(), TextUtils.indexOf("", '0', 0, 0) + 12).intern(),
            customTypeAdapters, enabled
        )
    }

    fun attributes(infrastructure: Infrastructure): GraphQLClientProvider {
        return infrastructure.graphQLClientProvider()
    }

    fun subscriptionCallback(
        subscriptionClient: ApolloClient,
        exponentialWithJitterBackoffPolicy: ExponentialWithJitterBackoffPolicy
    ): SubscriptionManager {
        // Uses the application context as an Application; the `as` cast throws ClassCastException
        // if it is not one.
        return SubscriptionConnectionManager(
            subscriptionClient, context.applicationContext as Application, exponentialWithJitterBackoffPolicy as BackoffPolicy
        )
    }

    fun reported(exponentialWithJitterBackoffPolicy: ExponentialWithJitterBackoffPolicy): BackoffPolicy {
        // Returns the same policy instance, exposed under the BackoffPolicy type.
        return exponentialWithJitterBackoffPolicy as BackoffPolicy
    }

    fun socketClient(context: Context): ApolloClient {
        val webSocketUrl = ApiEndpoints.getSubscriptionUrl()
        val baseUrl = ApiEndpoints.getGraphqlUrl()
        // A fresh OkHttpClient that pings every 25 seconds, separate from the ApiConfig client and
        // its interceptors.
        val okHttpClient =
            OkHttpClient.Builder().pingInterval(25, TimeUnit.SECONDS).build()
        val socketBuilder =
            ApolloClient.builder()
                .serverUrl(baseUrl)
        // Queries go to the GraphQL URL, while subscriptions run over a websocket to the
        // subscription URL.
        return socketBuilder.subscriptionTransportFactory(WebSocketSubscriptionTransport.Factory(webSocketUrl, okHttpClient))
            .okHttpClient(okHttpClient).build()
    }

    fun gson(): Gson {
        return Gson()
    }

    fun transformation(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    fun defaultClient(defaultHttpClient: HttpClient.Default): HttpClient {
        return defaultHttpClient as HttpClient
    }

    companion object {
        /**
         * Key chars for decrypt's rounds: keys 1 and 2 are used when updating block[1], keys 3 and
         * 4 when updating block[0].
         */
        private val cipherKey1 = '\u96f9'
        private val cipherKey2 = '\u8cb9'
        private val cipherKey3 = '\ubf26'
        private val cipherKey4 = '\ud5ef'

        // Returns the parsed error and whether it came from a GraphQL "errors" body.
        @JvmStatic
        fun parseErrorResponse(httpCode: Int, body: String?, url: String): Pair<ErrorModel?, Boolean> {
            // Any parse failure, including a body that is not a JSON object, collapses to (null,
            // false). This is the same result as a null body or a body with neither key.
            return try {
                if (body == null) {
                    Pair(null, false)
                } else {
                    val json = JSONObject(body)
                    if (json.has("errors") || json.has("error")) {
                        // When both keys exist, "error" wins and the body is handled as a REST
                        // error with the flag false.
                        if (json.has("error")) {
                            Pair(parseRestError(url, httpCode, body), false)
                        } else {
                            Pair(parseGraphQLError(body), true)
                        }
                    } else {
                        Pair(null, false)
                    }
                }
            } catch (e: Exception) {
                Pair(null, false)
            }
        }

        @JvmStatic
        fun parseRestError(url: String, httpCode: Int, body: String): ErrorModel {
            // Sets httpCode and copies msgCode into code, then passes the model through
            // SessionManager.handleError and returns what that yields. A missing msgText is filled
            // from a string resource, and any exception yields a fresh ErrorModel.
            return try {
                var errorModel = Gson().fromJson(body, ErrorModel::class.java)
                // A body that parses to null or lacks an error object is replaced by a default
                // ErrorModel, which still goes through handleError.
                if (errorModel == null || errorModel.error == null) {
                    errorModel = ErrorModel()
                } else {
                    errorModel.error.setHttpCode(httpCode)
                    errorModel.error.setCode(errorModel.error.msgCode)
                }
                val model = SessionManager.getInstance().handleError(url, errorModel)
                if (model.error.msgText == null) {
                    model.error.setMsgText(DreamApplication.getAppContext().getString(2131886620))
                }
                model
            } catch (e: Exception) {
                ErrorModel()
            }
        }

        @JvmStatic
        fun parseGraphQLError(body: String): ErrorModel {
            // Only the first entry of errors is read. Missing keys or an empty array throw
            // JSONException, which the catch in parseErrorResponse turns into (null, false).
            val json = JSONObject(body)
            val path = json.getJSONArray("errors").getJSONObject(0).getJSONArray("path")
            val error = json.getJSONArray("errors").getJSONObject(0).getJSONObject("error")
            val status = json.getJSONArray("errors").getJSONObject(0).getInt("status")
            val errorModel = ErrorModel(
                error.getString("MsgCode"),
                error.getString("MsgTitle"),
                error.getString("MsgText")
            )
            errorModel.error.setHttpCode(status)
            // apiEndPoint is the first path element, or blank when path has no elements; e.g. path
            // ["myTeams", 0] gives "myTeams".
            errorModel.error.setApiEndPoint(if (path.length() > 0) path.getString(0) else "")
            return errorModel
        }

        // Decodes an obfuscated string with a TEA-style block cipher, two chars per block.
        private fun decrypt(encrypted: CharArray, length: Int): String {
            // Empty input returns at once, without taking the lock.
            if (encrypted.isEmpty()) return ""
            // The loop position lives in the shared StringCipherState.index, so the whole pass
            // must hold the lock or concurrent calls would corrupt each other.
            synchronized(StringCipherState.lock) {
                val decrypted = CharArray(encrypted.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                while (StringCipherState.index < encrypted.size) {
                    block[0] = encrypted[StringCipherState.index]
                    block[1] = encrypted[StringCipherState.index + 1]
                    // delta starts at 58224 and drops by 40503 per round as an Int: the first
                    // round uses 58224, the second 17721 and the third -22782. Each toChar
                    // truncates the mixed result back to 16 bits.
                    var delta = 58224
                    for (round in 0 until 16) {
                        // block[1] is updated first from block[0], and block[0] then uses the new
                        // block[1]. Swapping these two steps changes every output.
                        block[1] = (block[1].code - ((block[0].code + delta) xor
                                ((block[0].code shl 4) + cipherKey1.code) xor
                                ((block[0].code ushr 5) + cipherKey2.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + delta) xor
                                ((block[1].code shl 4) + cipherKey3.code) xor
                                ((block[1].code ushr 5) + cipherKey4.code))).toChar()
                        delta -= 40503
                    }
                    decrypted[StringCipherState.index] = block[0]
                    decrypted[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars are returned, so length must not exceed the array
                // size.
                return String(decrypted, 0, length)
            }
        }
    }
}
