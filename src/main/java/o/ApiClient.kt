/*
 * Builds the HTTP clients used for network requests. An instance lazily assembles an OkHttp client
 * with a per-call timeout, no connection-failure retries, no redirects and, when the platform's
 * default X509 trust manager can be obtained, a TlsSocketFactory paired with it. That client backs
 * a lazily built Gson Retrofit on the given base URL. The companion keeps one shared plain
 * OkHttpClient for posting events and for two Retrofit factories. These read SdkState's base URL
 * (and, for events, its api key) each time they run, so those values must be set before the calls.
 */
package o

import android.content.Context
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class ApiClient(context: Context, val baseUrl: String, callTimeout: Long) {
    val gson = GsonProvider.provideGson()

    /**
     * Built on first access; the Retrofit below pulls it in, so reading retrofit first also builds
     * this client.
     */
    val okHttpClient by lazy {
        createOkHttpClient {
            addInterceptor {
                val request = it.request()

                val newRequestBuilder = request.newBuilder()

                it.proceed(newRequestBuilder.build())
            }
            // The timeout spans the whole call, from connecting through reading the body, in
            // milliseconds: 15000 caps each request at 15 s.
            callTimeout(callTimeout, TimeUnit.MILLISECONDS)
            // Failed connections surface to the caller instead of being retried, and with
            // followRedirects off, 3xx replies come back as they are.
            retryOnConnectionFailure(false)
            try {
                // Without a default X509 trust manager the builder keeps OkHttp's own TLS setup;
                // an exception while setting the factory is printed and likewise leaves that
                // default.
                defaultTrustManager()?.let {
                    sslSocketFactory(TlsSocketFactory(), it)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            followRedirects(false)
        }
    }

    val retrofit by lazy {
        createRetrofit {
            baseUrl(baseUrl)
            addConverterFactory(GsonConverterFactory.create(gson))
            client(okHttpClient)
        }
    }

    private val httpLoggingInterceptor by lazy {
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    companion object {
        /**
         * One client, created on first use, backs sendEvents and both Retrofit factories, so they
         * share its connection pool and default timeouts.
         */
        private val eventsClient by lazy { OkHttpClient() }

        /**
         * Posts a batch of queued events as {"eventsData": [...]} to the SDK's server (SdkState's
         * base URL and api key); the callback succeeds only when the reply's status is "success".
         */
        @JvmStatic
        fun sendEvents(events: JSONArray, callback: RequestCallback) {
            val body = JSONObject().put("eventsData", events).toString().toRequestBody("application/json".toMediaType())
            val request = Request.Builder().url(SdkState.getInstance().baseUrl + "/sdk/event/track")
                .header("api-key", SdkState.getInstance().apiKey).post(body).build()
            // enqueue runs the request off the calling thread, so the callback is invoked on an
            // OkHttp worker thread.
            eventsClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = callback.onFailure()

                override fun onResponse(call: Call, response: Response) {
                    val status = try {
                        // use closes the response; a missing body becomes "", whose JSON parse
                        // throws, so it and any non-JSON reply count as "error", as does a reply
                        // without a status field.
                        response.use { JSONObject(it.body?.string() ?: "").optString("status", "error") }
                    } catch (e: Exception) {
                        "error"
                    }
                    if (status == "success") callback.onSuccess() else callback.onFailure()
                }
            })
        }


        /**
         * The SDK's client for its own requests (init, events, answers, triggers): Retrofit on
         * SdkState's base URL as it stands at the call; the JSON text bodies go as they are.
         */
        @JvmStatic
        fun getPrimaryClient(): Retrofit = createRetrofit {
            baseUrl(SdkState.getInstance().baseUrl)
            // Order matters: Retrofit takes the first factory that accepts a type, and Gson
            // accepts any, so Scalars must come first for String bodies to avoid being quoted as
            // JSON strings.
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(GsonConverterFactory.create(GsonProvider.provideGson()))
            client(eventsClient)
        }

        /**
         * The SDK's client for uploads (upload URLs, files sent to them, page registration):
         * Retrofit on SdkState's base URL as it stands at the call.
         */
        @JvmStatic
        fun getSecondaryClient(): Retrofit = createRetrofit {
            baseUrl(SdkState.getInstance().baseUrl)
            addConverterFactory(GsonConverterFactory.create(GsonProvider.provideGson()))
            client(eventsClient)
        }

        /**
         * Asks the default TrustManagerFactory, initialised from the system key store by the null
         * argument, for its managers; anything but a single X509 manager fails the check and, like
         * any other failure, yields null.
         */
        private fun defaultTrustManager(): X509TrustManager? {
            return try {
                val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm()
                )
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers: Array<TrustManager> = trustManagerFactory.getTrustManagers()
                check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                    "Unexpected default trust managers:" + trustManagers.contentToString()
                }

                trustManagers[0] as X509TrustManager
            } catch (ex: Exception) {
                ex.printStackTrace()
                return null
            }
        }

        /**
         * Receiver lambdas let callers configure the builder inline, and inlining avoids
         * allocating a lambda object per call.
         */
        private inline fun createOkHttpClient(init: OkHttpClient.Builder.() -> Unit): OkHttpClient {
            return OkHttpClient.Builder().apply(init).build()
        }

        private inline fun createRetrofit(init: Retrofit.Builder.() -> Unit): Retrofit {
            return Retrofit.Builder().apply(init).build()
        }
    }
}
