/*
 * Provides one shared NetworkService, backed by an OkHttp client that is built the first time
 * apiService is called. The client uses 60-second timeouts and the cache from CacheProvider. It
 * also tries to install a TlsSocketFactory paired with the platform's default X509 trust manager.
 * Every request passes through an interceptor that rebuilds it with a fixed set of device and app
 * headers whenever an application is available.
 */
package o

import android.content.Context
import java.security.KeyStore
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

internal object NetworkClient {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one client
     * and service.
     */
    private val clientLazy = lazy<NetworkService> { NetworkServiceImpl(buildClient()) }

    fun apiService(): NetworkService = clientLazy.value

    private fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor())
            .cache(CacheProvider.cache())
        // If defaultTrustManager returns null, the !! throws a NullPointerException. That
        // exception, like any failure in TlsSocketFactory, is caught here, and the builder then
        // keeps OkHttp's default socket settings.
        try {

                val trustManager = defaultTrustManager()
                val sslSocketFactory: SSLSocketFactory = TlsSocketFactory()

                builder.sslSocketFactory(sslSocketFactory, trustManager!!)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return builder.build()
    }

    private fun processChain(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Keeps the original method and body, so only the headers change.
        val builder = originalRequest.newBuilder()
            .method(originalRequest.method, originalRequest.body)

        // Request.Builder.headers replaces the whole header set, so headers the caller added are
        // dropped. When application() is null, the request is sent unchanged.
        ApplicationHolder.application()?.let { context ->
            builder.headers(defaultHeaders(context).toHeaders())
        }

        return chain.proceed(builder.build())
    }

    private fun defaultHeaders(context: Context): MutableMap<String, String> {
        return HashMap<String, String>().apply {
            this["device"] = "Android"
            this["deviceId"] = DeviceInfo.deviceId()
            this["X-Resolution"] = DeviceInfo.resolution(context)
            this["X-Manufacturer"] = DeviceInfo.manufacturer()
            this["X-OS-Version"] = DeviceInfo.osVersion()
            this["X-OS-Type"] = "Android"
            // Removing the dots turns "6.2.7" into "627".
            this["X-App-Version-Name"] = "6.2.7".replace(".", "")
            this["app_version"] = "6.2.7"
            this["Accept"] = "application/json"
            this["version"] = "46"
            this["user-agent"] = DeviceInfo.userAgent()
            this["packageName"] = packageName(context)
        }
    }

    /**
     * Filled on the first lookup and reused by every later request.
     */
    private var cachedPackageName: String? = null

    private fun packageName(context: Context): String {
        // A null or empty cached value triggers a fresh read, and orEmpty returns "" if it is
        // still null.
        if (cachedPackageName.isNullOrEmpty())
            cachedPackageName = context.applicationContext.packageName
        return cachedPackageName.orEmpty()
    }

    private fun defaultTrustManager(): X509TrustManager? {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Initializing with a null KeyStore makes the factory use the system's default trust
            // anchors.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Requires exactly one trust manager, and it must be an X509TrustManager. Otherwise
            // the thrown exception is caught below and the method returns null.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun interceptor(): Interceptor = Interceptor { chain ->
        return@Interceptor processChain(chain)
    }
}
