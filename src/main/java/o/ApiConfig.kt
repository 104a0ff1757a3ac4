/*
 * Builds, once per instance and on first use, an OkHttp client whose interceptor chain and TLS
 * setup follow the constructor flags, plus one Gson and one Retrofit that wraps that same client
 * and Gson. Each component sits in a Kotlin lazy, which locks by default during creation, so
 * concurrent first callers share one build, and calling retrofit() first also builds the client.
 * The queryParams and headers lambdas are read on every request, so their values can change
 * without rebuilding the client.
 */
package o

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson

import java.security.KeyStore
import java.util.concurrent.TimeUnit

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Central configuration holder for accessing network client required parameters.
 *
 * Uses lazy initialization for the OkHttp, Gson and Retrofit instances.
 */
class ApiConfig(
    private val baseUrl: String,
    private val timeoutSeconds: Int,
    private val queryParams: (() -> Map<String, Any?>)?,
    private val headers: (() -> Map<String, String?>)?,
    private val loggingEnabled: Boolean,
    private val cacheEnabled: Boolean,
    private val cacheFolder: String?,
    private val cacheMaxSize: Long,
    private val headerName: String?,
    private val headerDelimiter: String?,
    private val headerCallback: ((String) -> Unit)?,
    private val responseTimeCallback:
    ((String, Double) -> Unit)?,
    private val responseTimeThresholdMs: Long,
    private val pinCertificates: Boolean,
    private val customInterceptor: Interceptor?,
    private val networkInterceptors: List<Interceptor>?,
    private val responseHeadersCallback: ((Map<String, String>) -> Unit)?,
    private val session: TokenRefreshInterceptor.Session?,
    private val corePlaneOkHttpDNSSelector: Dns,
    private val context: Context?,
    private val tokenCallback: TokenCallback?,
    private val certTransparencyEnabled: Boolean,
) {

    // Lazy-initialized network components
    private val okHttpLazy = lazy {
        // Application interceptors run in the order added, with the first added outermost; network
        // interceptors all run inside them, just before the connection.
        val builder = OkHttpClient.Builder()

        builder.dns(corePlaneOkHttpDNSSelector)

        // One value covers connect, read and write; OkHttp treats 0 as no timeout.
        builder.connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)

        // Needs all three values; when CertTransparency.create returns null after reporting an
        // error, the client is built without this check.
        if (certTransparencyEnabled && tokenCallback != null && context != null) {
            CertTransparency.create(tokenCallback, context)
                ?.let { interceptor ->
                    builder.addNetworkInterceptor(interceptor)
                }
        }

        queryParams?.let {
            // Being outermost, this interceptor's added parameters are seen by every later
            // interceptor and by the logger.
            builder.addInterceptor(queryParamInterceptor())
        }

        headers?.let {
            builder.addInterceptor(headersInterceptor())
        }

        // Logging sits outside the token refresh interceptor, so logged requests lack the header
        // that interceptor sets; BODY level prints full bodies.
        if (loggingEnabled) {
            val logging = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            builder.addInterceptor(logging)
        }

        // Needs the flag, a non-blank folder and a positive size; HttpCache.create returns the
        // same instance for a repeated size and folder pair.
        if (cacheEnabled && !cacheFolder.isNullOrBlank() && cacheMaxSize > 0) {
            builder.cache(
                HttpCache.create(
                    cacheMaxSize,
                    cacheFolder
                ).cache()
            )
        }

        // Install header interceptor if header name and callback are set
        headerName?.let { name ->
            headerDelimiter?.let { delimiter ->
                headerCallback?.let { callback ->
                    builder.addNetworkInterceptor(
                        headerCaptureInterceptor(
                                headerName = name,
                                delimiter = delimiter,
                                callback = callback
                            )
                    )
                }
            }
        }

        // Add network interceptors
        networkInterceptors?.forEach {
            // Caller-supplied network interceptors sit inside the header capture interceptor, in
            // the order given.
            builder.addNetworkInterceptor(it)
        }

        // Install response headers interceptor
        builder.addNetworkInterceptor(
            responseHeadersInterceptor(
                    callback = responseHeadersCallback
                )
        )

        // Install response time interceptor
        responseTimeCallback?.let { callback ->
            builder.addInterceptor(
                ResponseTimeInterceptor(
                        thresholdMs = responseTimeThresholdMs,
                        responseTimeCallback = callback
                    )
            )
        }

        // Install token refresh interceptor
        session?.let {
            // Added after the response time interceptor, so measured times include any retry this
            // interceptor makes.
            builder.addInterceptor(TokenRefreshInterceptor(it))
        }

        customInterceptor?.let {
            builder.addInterceptor(it)
        }

        // Install the TLS 1.1/1.2 socket factory
        try {
            // The custom socket factory is set only when the flag is on and a default X509 trust
            // manager is found; otherwise, or if setup throws, OkHttp keeps its platform defaults.
            if (pinCertificates) {
                trustManager()?.let { trustManager ->
                    builder.sslSocketFactory(TlsSocketFactory(), trustManager)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        builder.build()
    }

    private val gsonLazy = lazy { Gson() }

    private val gsonFactoryLazy = lazy {
        GsonConverterFactory.create(gson())
    }

    private val retrofitLazy = lazy {
        // Retrofit rejects a base URL whose path does not end in "/", which would throw here on
        // first access.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(gsonFactory())
            .client(okHttpClient())
            .build()
    }

    /**
     * Returns the lazily-initialized OkHttpClient.
     */
    fun okHttpClient(): OkHttpClient = okHttpLazy.value

    /**
     * Returns the lazily-initialized Gson instance.
     */
    fun gson(): Gson = gsonLazy.value

    /**
     * Returns the lazily-initialized Gson converter factory.
     */
    private fun gsonFactory(): GsonConverterFactory = gsonFactoryLazy.value

    /**
     * Returns the lazily-initialized Retrofit instance.
     */
    fun retrofit(): Retrofit = retrofitLazy.value

    /**
     * Creates an interceptor for query parameters.
     */
    private fun queryParamInterceptor() = Interceptor { chain ->
        var newRequest = chain.request()
        // The lambda runs again on every request.
        queryParams?.let { params ->
            val builder = newRequest.newBuilder()
            // Only GET requests get parameters; other methods pass through unchanged.
            if ("GET" == newRequest.method) {
                val url = newRequest.url.newBuilder()
                for ((key, value) in params().entries) {
                    if (!TextUtils.isEmpty(key) && value != null) {
                        // setQueryParameter replaces an existing value of that name; empty keys
                        // and null values are skipped and values are trimmed, e.g. GET /a?page=1
                        // with {page=2, q=" x "} becomes /a?page=2&q=x.
                        url.setQueryParameter(key, value.toString().trim { it <= ' ' })
                    }
                }
                newRequest = builder.url(url.build()).build()
            }
        }
        chain.proceed(newRequest)
    }

    /**
     * Creates an interceptor for headers.
     */
    private fun headersInterceptor() = Interceptor { chain ->
        val request = chain.request()
        val newRequest = headers?.let { hdrs ->
            val builder = request.newBuilder()
            // header() replaces an existing header of the same name; null values are skipped and
            // values are trimmed as for query parameters.
            for ((key, value) in hdrs()) {
                value?.let {
                    builder.header(key, it.trim { c -> c <= ' ' })
                }
            }
            builder.method(request.method, request.body).build()
        }

        chain.proceed(newRequest ?: request)
    }

    /**
     * Creates an interceptor to capture specific response headers.
     */
    private fun headerCaptureInterceptor(
        headerName: String,
        delimiter: String,
        callback: ((String) -> Unit)?,
    ) = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        if (response.headers(headerName).isNotEmpty()) {
            // Each value is split on ";" and the last segment containing the delimiter is passed
            // on with leading spaces kept, or "" if none matches; e.g. "a=1; sid=x; Path=/" with
            // delimiter "sid=" gives " sid=x".
            for (say in response.headers(headerName)) {
                callback?.invoke(
                    (say.split(";")).lastOrNull { it.contains(delimiter) }
                        ?: ""
                )
            }
        }
        response
    }

    /**
     * Creates an interceptor to capture all response headers.
     */
    private fun responseHeadersInterceptor(
        callback: ((Map<String, String>) -> Unit)?,
    ) = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        // Installed on every client even with a null callback; toMap keeps only the last value of
        // a repeated header name.
        callback?.invoke(response.headers.toMap())
        response
    }

    /**
     * Gets the default X509TrustManager.
     */
    private fun trustManager(): X509TrustManager? {
        return try {
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers =
                trustManagerFactory.trustManagers
            // Anything but exactly one X509 manager throws here, and the catch turns that, or any
            // factory error, into null.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException(
                    "Unexpected default trust managers:" + trustManagers.contentToString()
                )
            }
            trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
