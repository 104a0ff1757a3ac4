/*
 * Answers experiment reads from three layers in turn: the in-memory maps filled by this session's
 * fetches, the JSON of the last answer kept in shared preferences, and the defaults given to the
 * Builder. A fetch runs on a new thread: it posts the context, parses the answer into per-key
 * variable maps and variants, writes the raw answer to preferences, then tells the callback. start
 * opens the preferences, so until it runs the device layer is empty and answers are not persisted.
 * With refreshOnForeground, a lifecycle listener re-fetches with the last context, keeping its
 * counter in startedActivities.
 */
package o

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.ExperimentVariant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.FetchCallback
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The experiments plugin's client. A fetch posts the context to the plugger's server
 * ("experiments" under the config's address, with its headers and the user's or else the guest's
 * id) and takes its answer: each experiment's variant and variables, by the experiment's key
 * (`{"<key>": {"variant": "<name>", "variables": {...}}}`; path and layout guessed). A value is read
 * from this session's fetch, else (with useCache) from the last fetch kept on the device, else
 * (with useDefault) from the defaults the app handed in.
 */
class ExperimentsClient private constructor(
    private val callback: FetchCallback,
    private val defaultValues: HashMap<String, ExperimentValue>,
    private val httpConfig: HttpConfig?,
    private val fetchOnInit: Boolean,
    private val refreshOnForeground: Boolean,
) {
    private val gson = Gson()
    /**
     * Filled only by keep and emptied only by clearSession, so a key missing from a later answer
     * keeps its earlier variables.
     */
    private val fetched = ConcurrentHashMap<String, ExperimentValue>()
    private val variants = ConcurrentHashMap<String, ExperimentVariant>()
    /**
     * The last context handed to fetch, which refresh sends again; empty until the first fetch.
     */
    private var context: HashMap<String, ExperimentValue> = HashMap()
    private var preferences: SharedPreferences? = null
    private var startedActivities = 0

    /** Fetches at once when asked to, and again each time the app comes to the foreground when asked to. */
    fun start(appContext: Context) {
        preferences = appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        // The first fetch sends an empty context and reports to the Builder's callback.
        if (fetchOnInit) fetch(HashMap(), callback)
        if (refreshOnForeground) {
            (appContext.applicationContext as Application).registerActivityLifecycleCallbacks(object : app.LifecycleListener {
                override fun getTimerId(): Int = startedActivities

                override fun setTimerId(timerId: Int) {
                    startedActivities = timerId
                }

                override fun onForeground() = refresh(callback)

                override fun onBackground() {}
            })
        }
    }

    fun fetch(context: HashMap<String, ExperimentValue>, callback: FetchCallback) {
        // Recorded before the thread starts, so a later refresh reuses this context even if this
        // fetch fails.
        this.context = context
        // Each call starts its own thread, so overlapping fetches may finish in either order.
        Thread {
            try {
                // The body is {"context": ...}; an answer that does not parse as a map of key to
                // object throws into the catch below.
                val answer: Map<String, Map<String, Any?>> =
                    gson.fromJson(post(gson.toJson(mapOf("context" to context))), object : TypeToken<Map<String, Map<String, Any?>>>() {}.type)
                keep(answer)
                // The raw answer is stored, so stored() must derive the variables from it again.
                preferences?.edit()?.putString(STORED, gson.toJson(answer))?.apply()
                callback.onSuccess()
            } catch (e: Exception) {
                // Network, HTTP-status, config and parse failures all arrive here, on the fetch
                // thread; nothing kept earlier is cleared.
                callback.onFailure(e)
            }
        }.start()
    }

    /** Fetches again for the last context. */
    fun refresh(callback: FetchCallback) = fetch(context, callback)

    /**
     * Falls through the three layers for the whole variable map of a key, regardless of flags;
     * stored() re-parses the preference JSON on each call.
     */
    fun getValue(key: String): ExperimentValue? = fetched[key] ?: stored()[key] ?: defaultValues[key]

    /**
     * A value of another type gives null rather than throwing.
     */
    fun getBoolean(name: String, key: String, useDefault: Boolean, useCache: Boolean): Boolean? =
        variable(name, key, useDefault, useCache) as? Boolean

    /**
     * Gson reads JSON numbers as Double, so any Number is widened; a default given as Int 3 comes
     * back as 3.0.
     */
    fun getNumber(name: String, key: String, useDefault: Boolean, useCache: Boolean): Double? =
        (variable(name, key, useDefault, useCache) as? Number)?.toDouble()

    /**
     * Any non-null value becomes text, so a JSON number 3 comes back as "3.0".
     */
    fun getString(name: String, key: String, useDefault: Boolean, useCache: Boolean): String? =
        variable(name, key, useDefault, useCache)?.toString()

    /** This session's variant of each fetched experiment. */
    fun getAllVariants(): HashMap<String, ExperimentVariant> = HashMap(variants)

    /**
     * Only the session layer is dropped; the device copy and defaults still answer reads.
     */
    fun clearSession() {
        fetched.clear()
        variants.clear()
    }

    /**
     * Checks one variable at a time: if fetched has key "k" without "x", with useCache false and
     * useDefault true, the default's "x" is returned.
     */
    private fun variable(name: String, key: String, useDefault: Boolean, useCache: Boolean): Any? =
        fetched[key]?.get(name)
            ?: (if (useCache) stored()[key]?.get(name) else null)
            ?: (if (useDefault) defaultValues[key]?.get(name) else null)

    @Suppress("UNCHECKED_CAST")
    private fun keep(answer: Map<String, Map<String, Any?>>) {
        for ((key, experiment) in answer) {
            // A missing or non-object "variables" entry gives an empty map.
            val variables = ExperimentValue().apply { putAll((experiment["variables"] as? Map<String, Any?>).orEmpty()) }
            fetched[key] = variables
            // A missing variant name becomes an empty string.
            variants[key] = ExperimentVariant(experiment["variant"]?.toString() ?: "", variables)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun stored(): Map<String, ExperimentValue> {
        // No preferences opened yet, or nothing stored: empty.
        val json = preferences?.getString(STORED, null) ?: return emptyMap()
        val answer: Map<String, Map<String, Any?>> = gson.fromJson(json, object : TypeToken<Map<String, Map<String, Any?>>>() {}.type)
        return answer.mapValues { ExperimentValue().apply { putAll((it.value["variables"] as? Map<String, Any?>).orEmpty()) } }
    }

    /** Retried (when the config asks for it) on a failed call or a server error the config doesn't omit. */
    private fun post(body: String): String {
        // Without a config the fetch fails with IllegalStateException, which fetch passes to
        // onFailure.
        val config = checkNotNull(httpConfig) { "no HTTP config for the experiments" }
        val client = OkHttpClient.Builder().callTimeout(config.timeoutConfig.callTimeout, TimeUnit.MILLISECONDS).build()
        // Each header from the config is set, then the user id if non-empty, otherwise the guest
        // id if non-empty, otherwise neither.
        val request = Request.Builder().url(config.apiBaseUrl.trimEnd('/') + "/experiments")
            .apply { config.headers.forEach { (name, value) -> header(name, value) } }
            .apply { if (UserSession.userId().isNotEmpty()) header("user-id", UserSession.userId()) else if (UserSession.guestId().isNotEmpty()) header("guest-id", UserSession.guestId()) }
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        val retrial = config.retrialConfig
        // attempts counts retries after the first try; with retries off, any failure throws at
        // once.
        val attempts = if (config.shouldRetry()) retrial.attempts else 0
        var attempt = 0
        while (true) {
            val code = try {
                // use closes the response on every path, including the early return of a
                // successful body.
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) return response.body!!.string()
                    response.code
                }
            } catch (e: IOException) {
                // Once retries run out the I/O error is rethrown as is; otherwise -1 marks it for
                // retry below.
                if (attempt >= attempts) throw e
                -1
            }
            // A status below 500 or among the omitted codes fails at once; with attempts 2 and
            // three 503 answers, the calls run at attempt 0, 1 and 2 and the third throws
            // IOException("HTTP 503").
            if (attempt >= attempts || (code != -1 && (code < 500 || code in retrial.omittedRetrialCodes))) throw IOException("HTTP $code")
            // The retry number passed to the wait policy starts at 1.
            attempt++
            Thread.sleep(retrial.delay.networkRetrialPolicy.waitBefore(retrial.delay.time, attempt))
        }
    }

    class Builder(private val callback: FetchCallback) {
        private var defaultValues = HashMap<String, ExperimentValue>()
        private var httpConfig: HttpConfig? = null
        /**
         * Unless changed, the client fetches at start, never on foreground, with no defaults and
         * no HTTP config.
         */
        private var fetchOnInit = true
        private var refreshOnForeground = false

        /**
         * The map is kept as given, not copied.
         */
        fun setDefaultValues(defaultValues: HashMap<String, ExperimentValue>) = apply { this.defaultValues = defaultValues }

        fun setHttpConfig(httpConfig: HttpConfig?) = apply { this.httpConfig = httpConfig }

        fun setFetchOnInit(fetchOnInit: Boolean) = apply { this.fetchOnInit = fetchOnInit }

        fun setRefreshOnForeground(refreshOnForeground: Boolean) = apply { this.refreshOnForeground = refreshOnForeground }

        fun build() = ExperimentsClient(callback, defaultValues, httpConfig, fetchOnInit, refreshOnForeground)
    }

    private companion object {
        /**
         * The private preferences file, and the key under which it holds the last answer's JSON.
         */
        const val PREFERENCES = "plugger_experiments"
        const val STORED = "experiments"
    }
}
