/*
 * Keeps the Application and one shared ApiConfig for the process. init must run first, because
 * createConfig passes the application context to ApiConfig and HttpCache reads application to
 * place its cache directory. createConfig builds the config with double-checked locking and
 * returns the first instance to later calls, whatever arguments those calls pass.
 */
package o

import android.app.Application

import okhttp3.Dns
import okhttp3.Interceptor

object NetworkModule {

    private val TAG = NetworkModule::class.simpleName

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    private var debug = false
    @Volatile
    private var client: ApiConfig? = null

    fun init(application: Application) {
        this.application = application
    }

    /**
     * Only stores the flag.
     */
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun createConfig(
        baseUrl: String,
        timeoutSeconds: Int,
        queryParams: (() -> Map<String, Any?>)?,
        headers: (() -> Map<String, String?>)?,
        loggingEnabled: Boolean,
        cacheEnabled: Boolean,
        cacheFolder: String?,
        cacheMaxSize: Long,
        headerName: String?,
        headerDelimiter: String?,
        headerCallback: ((String) -> Unit)?,
        responseTimeCallback:
        ((String, Double) -> Unit)?,
        responseTimeThresholdMs: Long,
        pinCertificates: Boolean,
        customInterceptor: Interceptor?,
        networkInterceptors: List<Interceptor>?,
        responseHeadersCallback: ((Map<String, String>) -> Unit)?,
        session: TokenRefreshInterceptor.Session?,
        corePlaneOkHttpDNSSelector: Dns,
        tokenCallback: TokenCallback?,
        certTransparencyEnabled: Boolean,
    ): ApiConfig = client ?: synchronized(this) {
        // Argument order must match ApiConfig's constructor; the Context comes from the stored
        // application, not from a parameter.
        client ?: ApiConfig(
            baseUrl,
            timeoutSeconds,
            queryParams,
            headers,
            loggingEnabled,
            cacheEnabled,
            cacheFolder,
            cacheMaxSize,
            headerName,
            headerDelimiter,
            headerCallback,
            responseTimeCallback,
            responseTimeThresholdMs,
            pinCertificates,
            customInterceptor,
            networkInterceptors,
            responseHeadersCallback,
            session,
            corePlaneOkHttpDNSSelector,
            application.applicationContext,
            tokenCallback,
            certTransparencyEnabled,
        )
    }.also { client = it }
}
