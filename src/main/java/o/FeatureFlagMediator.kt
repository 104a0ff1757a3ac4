/*
 * Resolves feature-flag values from three layers (server values fetched in this process, values
 * persisted by earlier fetches, and bundled defaults), and refreshes the server layer over the
 * network. The repository supplies the defaults, storage, timing settings and the actual fetch,
 * while this mediator decides when to fetch and how to cache the result. A fetch starts either
 * from an explicit fetchFromNetwork call or from the app coming to the foreground, and is
 * throttled by a persisted last-fetch timestamp. Successful responses fill the in-memory server
 * maps and persist them, and those persisted maps become the storage layer on the next start.
 */
package o

import android.app.Application
import app.LifecycleListener as AppLifecycleCallbacks
import com.dream.sports.feature.constants.FlagSource
import com.dream.sports.feature.constants.LogMetaConfigValueSource
import com.dream.sports.pluggermodule.PluggerLog
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject as InjectConstructor
import o.NetworkResult as NetworkState

/**
 * Construction has side effects: it loads the persisted maps, registers an Application lifecycle
 * listener and prepares the repository, so creating more than one instance registers more than one
 * listener.
 */
class FeatureFlagMediator @InjectConstructor constructor(private val featureFlagRepository: FeatureFlagRepository) {

    /**
     * Set by fetchFromNetwork only when foreground fetching is enabled; true means the latest
     * request came from the foreground path rather than an explicit call, and cacheLegacyConfigs
     * reads it to limit which keys take effect at once.
     */
    private var hasApiCallBeenMadeFromBgFg = false
    /**
     * Kept here only as the listener's timer id, read and written through getTimerId and
     * setTimerId.
     */
    var activityCount = 0
    private val tag = "FeatureFlagMediator"
    /**
     * Outer keys group the bundled defaults; getConfig searches every group for a key.
     */
    private var defaultConfigs: HashMap<String, HashMap<String, Any>> = HashMap()
    /**
     * Holds epoch milliseconds of the last successful or not-modified fetch and is compared
     * against the minimum fetch interval.
     */
    private var lastFetchTimestamp: AtomicLong = AtomicLong(0)

    // values from network call extracted from headers
    private var responseHeaders: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    /**
     * Flat key-to-string values; its serverConfigs is what getConfig reads first.
     */
    private var configCache: ConfigCache<String> = ConfigCache()
    /**
     * Maps each item name to its whole template, filled by cacheServerConfigs.
     */
    private var legacyConfigCache: ConfigCache<ConfigTemplate> =
        ConfigCache()

    private val gson: Gson = GsonProvider.provideGson()
    private var logConfigSource = false

    /**
     * The persisted key names are swapped on purpose: the map saved under the legacy key by
     * cacheLegacyConfigs is loaded into configCache, and the one saved by cacheServerConfigs into
     * legacyConfigCache, so each cache reads back what it wrote.
     */
    init {
        defaultConfigs = featureFlagRepository.defaultConfigs()
        configCache.storageConfigs =
            featureFlagRepository.readLegacyConfigs("feature_flag_plugger_legacy")
        legacyConfigCache.storageConfigs =
            featureFlagRepository.readConfigs("feature_flag_plugger")
        // Restoring the timestamp makes the fetch throttle hold across app restarts.
        lastFetchTimestamp =
            AtomicLong(featureFlagRepository.readLong("config_fetched_timestamp"))
        registerLifecycleCallbacks()
        featureFlagRepository.prepare()
        // Read once here, so changing the setting later does not affect logResolvedSource.
        logConfigSource = featureFlagRepository.isConfigSourceLoggingEnabled()
    }

    /**
     * Does nothing when the config has no context; the context is cast to Application, so anything
     * else throws.
     */
    private fun registerLifecycleCallbacks() {
        val context = featureFlagRepository.featureFlagConfig().context()
        if (context != null) {
            (context as Application).registerActivityLifecycleCallbacks(object : AppLifecycleCallbacks {
                override fun getTimerId(): Int {
                    return activityCount
                }

                override fun setTimerId(count: Int) {
                    activityCount = count
                }

                // Each foreground event can trigger a fetch, but fetchConfig still applies the
                // minimum interval.
                override fun onForeground() {
                    PluggerLog.debug(
                        tag,
                        "onApplicationInForeground"
                    )
                    if (featureFlagRepository.isBgFgFetchEnabled()) fetchConfig()
                }

                override fun onBackground() {
                    PluggerLog.debug(
                        tag,
                        "onApplicationInBackground"
                    )
                }
            })
        }
    }

    /**
     * Foreground-only entry point with no caller to notify.
     */
    private fun fetchConfig() {
        PluggerLog.debug(
            tag,
            "isEligibleForConfigFetch :: ${isEligibleForConfigFetch()}"
        )
        if (!isEligibleForConfigFetch()) return
        // An empty reference means every callback call becomes a no-op; passing false marks the
        // request as coming from the foreground path.
        fetchFromNetwork(WeakReference(null), false)
    }

    fun getFeatureFlagConfig() = featureFlagRepository.featureFlagConfig()

    /**
     * Eligible requests run asynchronously and report through the callback on the main thread;
     * ineligible ones fail right away with a message naming the interval. The callback is held
     * weakly, so if it has been collected no result is delivered.
     */
    fun fetchFromNetwork(iRemoteConfigCallback: WeakReference<IRemoteConfigCallback>, isHandShakeCalled: Boolean = true) {
        try {
            // The flag is overwritten on every call, so it reflects only the most recent request.
            if (featureFlagRepository.isBgFgFetchEnabled())
                hasApiCallBeenMadeFromBgFg = !isHandShakeCalled
            PluggerLog.debug(
                tag,
                "isEligibleForConfigFetch :: ${isEligibleForConfigFetch()}, hasApiCallBeenMadeFromBgFg:: $hasApiCallBeenMadeFromBgFg"
            )
            if (isEligibleForConfigFetch()) {
                fetchNetworkConfigs(iRemoteConfigCallback)
            } else {
                iRemoteConfigCallback.get()?.onFailure(Throwable("Last fetched before ${featureFlagRepository.minFetchIntervalSeconds()}s, wait before fetching again"))
            }
        } catch (e: Exception) {
            PluggerLog.logException(
                "FeatureFlagProcessResponse",
                e
            )
        }
    }

    // The minimum interval comes in seconds, the timestamps are in milliseconds
    private fun isEligibleForConfigFetch(): Boolean {
        val now = System.currentTimeMillis()
        val timeBetweenTwoRequests: Long = featureFlagRepository.minFetchIntervalSeconds()
        // With an interval of 60 seconds, a fetch at 10,000 ms allows the next one only once now
        // exceeds 70,000 ms; the comparison is strict, so exactly 60,000 ms later is still too
        // soon.
        return now - lastFetchTimestamp.get() > timeBetweenTwoRequests * 1000
    }

    /**
     * Returns the first match in the order server, storage, defaults, or null when no layer has
     * the key or lookup throws.
     */
    fun getConfig(key: String): String? {
        try {
            return if (configCache.serverConfigs.containsKey(key)) {
                val value = configCache.serverConfigs[key].toString()
                logResolvedSource(key, value, LogMetaConfigValueSource.SERVER.toString())
                value
            } else if (configCache.storageConfigs.containsKey(key)) {
                val value = configCache.storageConfigs[key].toString()
                logResolvedSource(key, value, LogMetaConfigValueSource.STORAGE.toString())
                value
            } else {
                // The default groups are a HashMap, so if a key appears in several groups the one
                // returned depends on iteration order.
                for (currentData in defaultConfigs.entries) {
                    if (currentData.value.containsKey(key)) {
                        val value = currentData.value[key].toString()
                        logResolvedSource(key, value, LogMetaConfigValueSource.DEFAULT_CONSUMER.toString())
                        return value
                    }
                }
                return null
            }
        } catch (e: Exception) {
            val nonFatalDimensionMap = hashMapOf<String, String>()
            nonFatalDimensionMap["requestedKey"] = key
            nonFatalDimensionMap["exceptionClass"] = e.javaClass.name
            PluggerLog.logException(
                "FeatureFlagNonFatalException",
                e,
                nonFatalDimensionMap
            )
        }
        return null
    }

    /**
     * Logs every resolved lookup, including the value, when source logging was enabled at
     * construction.
     */
    private fun logResolvedSource(requestedKey: String, requestedValue: String, responseSource: String) {
        if (logConfigSource) {
            val keyDimensionMap = hashMapOf<String, String>()
            keyDimensionMap["requestedKey"] = requestedKey
            keyDimensionMap["responseSource"] = responseSource
            keyDimensionMap["requestedValue"] = requestedValue

            PluggerLog.info(
                "FeatureFlagConfigResolverSource",
                "getConfig success, returning from $responseSource config",
                keyDimensionMap
            )
        }
    }

    /**
     * Follows the same lookup order as getConfig but tags the value with its layer; defaults are
     * reported as STATIC, and a miss or failure gives a null value with source NULL.
     */
    fun getConfigWithSource(key: String): FeatureFlagValue {
        try {
            return if (configCache.serverConfigs.containsKey(key)) {
                val value = configCache.serverConfigs[key].toString()
                logResolvedSource(key, value, LogMetaConfigValueSource.SERVER.toString())
                FeatureFlagValue(
                    value,
                    FlagSource.SERVER
                )
            } else if (configCache.storageConfigs.containsKey(key)) {
                val value = configCache.storageConfigs[key].toString()
                logResolvedSource(key, value, LogMetaConfigValueSource.STORAGE.toString())
                FeatureFlagValue(
                    value,
                    FlagSource.STORAGE
                )
            } else {
                for (currentData in defaultConfigs.entries) {
                    if (currentData.value.containsKey(key)) {
                        val value = currentData.value[key].toString()
                        logResolvedSource(key, value, LogMetaConfigValueSource.DEFAULT_CONSUMER.toString())
                        return FeatureFlagValue(
                            value,
                            FlagSource.STATIC
                        )
                    }
                }
                return FeatureFlagValue(null, FlagSource.NULL)
            }
        } catch (e: Exception) {
            val nonFatalDimensionMap = hashMapOf<String, String>()
            nonFatalDimensionMap["requestedKey"] = key
            nonFatalDimensionMap["exceptionClass"] = e.javaClass.name
            PluggerLog.logException(
                "FeatureFlagNonFatalException",
                e,
                nonFatalDimensionMap
            )
        }
        return FeatureFlagValue(null, FlagSource.NULL)
    }

    /**
     * Each call launches a new IO coroutine in a scope that is not kept, so requests are not
     * cancelled or deduplicated.
     */
    private fun fetchNetworkConfigs(iRemoteConfigCallback: WeakReference<IRemoteConfigCallback>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Sends the last-modified value saved from an earlier success, which lets the server
            // answer 304 when nothing changed.
            featureFlagRepository.setRequestHeaders(responseHeaders)
            featureFlagRepository.prepare()
            val requestTimeStamp = System.currentTimeMillis()
            val networkDimensionMap = hashMapOf<String, String>()
            networkDimensionMap["requestTimeStamp"] = requestTimeStamp.toString()
            val configRequest = featureFlagRepository.fetchConfigs()
            when (configRequest) {
                is NetworkState.Success -> {
                    networkDimensionMap["responseTimeStamp"] = System.currentTimeMillis().toString()
                    networkDimensionMap["statusCode"] = "200"
                    PluggerLog.info(
                        "FeatureFlagNetwork",
                        "Network request successful with data: ${configRequest.data()}",
                        networkDimensionMap
                    )
                    // Parsing problems are caught inside cacheConfigs, so the timestamp is still
                    // reset and onSuccess still fires even if nothing was cached.
                    cacheConfigs(configRequest)
                    resetFetchTimestamp()
                    launch(Dispatchers.Main) {
                        iRemoteConfigCallback.get()?.onSuccess()
                    }
                }
                is NetworkState.HttpError -> {
                    networkDimensionMap["responseTimeStamp"] = System.currentTimeMillis().toString()
                    networkDimensionMap["statusCode"] = "${configRequest.response().raw().code}"
                    // A 304 counts as success: the throttle is reset, but the caches stay as they
                    // are.
                    if (configRequest.response().code() == 304) {
                        PluggerLog.info(
                            "FeatureFlagNetwork",
                            "Network request success with empty response: ${configRequest.response().raw().message} | last-modified: ${responseHeaders["last-modified"]}",
                            networkDimensionMap
                        )
                        resetFetchTimestamp()
                        launch(Dispatchers.Main) {
                            iRemoteConfigCallback.get()?.onSuccess()
                        }
                    } else {
                        PluggerLog.error(
                            "FeatureFlagNetwork",
                            "Network request error with response: ${configRequest.response().raw().message}",
                            networkDimensionMap
                        )
                        // Error responses do not touch the timestamp, so a retry is allowed at
                        // once.
                        val errorData: ErrorResponse? = parseErrorResponse(configRequest)
                        if (errorData != null) {
                            launch(Dispatchers.Main) {
                                iRemoteConfigCallback.get()?.onFailure(Throwable(errorData.error()?.message()))
                            }
                        } else {
                            launch(Dispatchers.Main) {
                                iRemoteConfigCallback.get()?.onFailure(Throwable("Failed with code ${configRequest.response().raw().code}& msg${configRequest.response().raw().message}"))
                            }
                        }
                    }
                }
                is NetworkState.ApiException -> {
                    networkDimensionMap["responseTimeStamp"] = System.currentTimeMillis().toString()
                    networkDimensionMap["statusCode"] = "APIException"
                    PluggerLog.error(
                        "FeatureFlagNetwork",
                        "ErrorCode: APIException | Network request api exception with response: ${configRequest.message()}",
                        networkDimensionMap
                    )
                    launch(Dispatchers.Main) {
                        iRemoteConfigCallback.get()
                            ?.onFailure(Throwable(configRequest.message()))
                    }
                }
            }
        }
    }

    private fun resetFetchTimestamp() {
        // Swaps in a new AtomicLong rather than setting the old one, then persists the same value
        // for the next start.
        lastFetchTimestamp = AtomicLong(System.currentTimeMillis())
        featureFlagRepository.saveLong(
            "config_fetched_timestamp",
            lastFetchTimestamp.get()
        )
    }

    /**
     * Any parse failure is logged as a warning and yields null, which makes the caller build a
     * failure message from the status code and message instead.
     */
    private fun parseErrorResponse(response: NetworkState.HttpError<Any>) =
        try {
            gson.fromJson(
                response.response().errorBody()?.charStream(),
                ErrorResponse::class.java
            )
        } catch (e: Exception) {
            PluggerLog.warn(
                "FeatureFlagProcessResponse",
                "json conversion failure exception: ${e.message}"
            )
            null
        }

    /**
     * Headers are saved before the body is parsed, so a new last-modified value is kept even if
     * the body fails to parse. The body is written to JSON and read back to convert it into
     * FeatureFlagResponse.
     */
    private fun cacheConfigs(of: NetworkState.Success<out Any>) {
        try {
            saveResponseHeaders(of)
            val responseObj = (of.data() as ApiResponse)
            val entity = gson.fromJson(
                gson.toJson(responseObj.body()),
                FeatureFlagResponse::class.java
            ).data() as List<FeatureFlagData>

            // Both caches are filled from the same list; an exception here skips the rest,
            // including the persist step.
            cacheLegacyConfigs(entity)
            cacheServerConfigs(entity)
        } catch (e: Exception) {
            PluggerLog.logException(
                "FeatureFlagProcessResponse",
                e
            )
        }
    }

    /**
     * Flattens every template into key-to-string pairs and persists all of them, but decides which
     * keys enter the live server map. For example, when foreground fetching is enabled and the
     * request came from that path, a template with keys a and b and legacy keys [a] puts only a
     * into serverConfigs, while b is saved and becomes visible from storage after the next start.
     */
    private fun cacheLegacyConfigs(list: List<FeatureFlagData>) {
        val legacyCache = ConcurrentHashMap<String, String>()
        for (item in list) {
            try {
                // Items without a template are skipped; when two items share a key, the later item
                // wins.
                val template = item.template() ?: continue
                for (key in template.keys()) {
                    val value = template.get(key).valueAsString()
                    legacyCache[key] = value
                    if (isLegacyCacheEnabled()) {
                        if (item.legacyKeys()?.contains(key) == true) {
                            configCache.serverConfigs[key] = value
                        }
                    } else {
                        configCache.serverConfigs[key] = value
                    }
                }
            } catch (e: IllegalStateException) {
                PluggerLog.warn(
                    tag,
                    "cacheConfigsLegacy: ${e.message}"
                )
                // Returning here skips the save, so nothing is persisted, while keys already
                // written to serverConfigs stay.
                return
            }
        }
        // Overwrites the persisted flat map with only this response's keys, while the in-memory
        // server map keeps keys from earlier responses until restart.
        featureFlagRepository.saveConfigs(
            "feature_flag_plugger_legacy",
            legacyCache
        )
    }

    /**
     * True only when foreground fetching is enabled and the latest request came from the
     * foreground path.
     */
    private fun isLegacyCacheEnabled(): Boolean {
        return featureFlagRepository.isBgFgFetchEnabled() && hasApiCallBeenMadeFromBgFg
    }

    /**
     * Entries are added or replaced by item name and never removed, and the whole accumulated map
     * is persisted unless an IllegalStateException stops the loop first.
     */
    private fun cacheServerConfigs(list: List<FeatureFlagData>) {
        for (item in list) {
            try {
                val template = item.template() ?: continue
                legacyConfigCache.serverConfigs[item.name()] = template
            } catch (e: IllegalStateException) {
                PluggerLog.warn(
                    tag,
                    "cacheConfigs: ${e.message}"
                )
                return
            }
        }
        featureFlagRepository.saveConfigs(
            "feature_flag_plugger",
            legacyConfigCache.serverConfigs
        )
    }

    /**
     * The header is parsed as a Long and stored again as a string; a non-numeric value throws, the
     * warning is logged, and the previous value stays.
     */
    private fun saveResponseHeaders(of: NetworkState.Success<out Any>) {
        try {
            val responseObj = of.data() as ApiResponse
            responseObj.raw().headers["last-modified"]?.let {
                responseHeaders["last-modified"] = it.toLong().toString()
            }
        } catch (e: Exception) {
            PluggerLog.warn(
                tag,
                "extractResponseHeaders failure with exception: ${e.message}"
            )
        }
    }

    // Values read from storage and values received from the server
    class ConfigCache<T> {
        /**
         * Replaced once during init with the persisted map.
         */
        var storageConfigs: ConcurrentHashMap<String, T> = ConcurrentHashMap()
        /**
         * Only written by the caching methods and never cleared, so entries last for the life of
         * the instance.
         */
        val serverConfigs: ConcurrentHashMap<String, T> = ConcurrentHashMap()
    }
}
