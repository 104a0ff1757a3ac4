/*
 * Serves the feature flag module's network fetch, local persistence and request headers through
 * the injected module provider. initialize builds a body from app info and the current headers and
 * posts it through the core client. Maps are kept as JSON strings and longs in the core client's
 * key-value storage, while cache queries go to the store cast as FeatureFlagStore. Headers set by
 * setDeviceInfo and syncIdentifiers before initialize are part of the request, because initialize
 * reads them when it runs.
 */
package o

import com.dream.sports.pluggermodule.PluggerLog
import com.dream.sports.pluggermodule.network.RequestType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject as InjectConstructor
import o.FeatureFlagModuleProvider as ModuleProvider

internal class FeatureFlagDataSourceImpl @InjectConstructor constructor(
    private val moduleProvider: ModuleProvider
) : FeatureFlagDataSource {

    private val gson = Gson()

    override val settings: AppInfo
        get() = moduleProvider.settings()

    override suspend fun initialize(): NetworkResult<Any> {
        val flagsBody = buildRequestBody()
        PluggerLog.log("FeatureFlagNetwork", "Network request body: $flagsBody")
        return moduleProvider.getCoreClient().execute(
            NetworkRequest(
                RequestType.FETCH_FEATURE_FLAGS_POST,
                moduleProvider.store().headers().all(),
                useAuth = true,
                body = flagsBody
            )
        )
    }

    private fun buildRequestBody(): HashMap<String, Any> {
        val body = HashMap<String, Any>()
        // A "platform" header overrides the platform reported by the app info
        val platform = (moduleProvider.store().headers().all()["platform"]
            ?: moduleProvider.settings().platform()).toString()
        val info = moduleProvider.settings()
        body["app_name"] = info.appName().toString()
        body["platform"] = platform.lowercase(Locale.ROOT)
        body["os_version"] = info.osVersion().toString()
        body["app_version"] = info.appVersion().toString()
        body["build_number"] = info.buildNumber().toString()
        body["device"] = info.device().toString()
        // model is stored as returned, while every other field is turned into a string first.
        body["model"] = info.model()
        return body
    }

    /**
     * An empty stored string means nothing was written under key and yields an empty map.
     * Otherwise the JSON written by writeMap is parsed and copied into a ConcurrentHashMap.
     */
    override fun readStringMap(key: String): ConcurrentHashMap<String, String> {
        return ConcurrentHashMap(
            if (moduleProvider.getCoreClient().getString(key).length > 0) {
                gson.fromJson(
                    moduleProvider.getCoreClient().getString(key),
                    HashMap<String, String>().javaClass
                )
            } else {
                HashMap()
            }
        )
    }

    override fun readColorStopMap(key: String): ConcurrentHashMap<String, FeatureFlag> {
        return ConcurrentHashMap(
            if (moduleProvider.getCoreClient().getString(key).length > 0) {
                // Gson is given the full parameterized type here, so the values are built as
                // FeatureFlag instances by this call.
                gson.fromJson<HashMap<String, FeatureFlag>>(
                    moduleProvider.getCoreClient().getString(key),
                    object : TypeToken<HashMap<String, FeatureFlag>>() {}.type
                )
            } else {
                HashMap()
            }
        )
    }

    /**
     * Serializes value to JSON and stores it under key, which is the form readStringMap and
     * readColorStopMap parse back.
     */
    override fun <T> writeMap(key: String, value: Map<String, T>) {
        moduleProvider.getCoreClient().setString(key, gson.toJson(value))
    }

    override fun setLong(key: String, value: Long) {
        moduleProvider.getCoreClient().putLong(key, value)
    }

    override fun getLong(key: String): Long {
        return moduleProvider.getCoreClient().getLong(key)
    }

    /**
     * Each cache query assumes the store is a FeatureFlagStore, and any other store makes the cast
     * throw ClassCastException.
     */
    override fun cachedTimestamp(): Long = (moduleProvider.store() as FeatureFlagStore).cacheTimestamp()

    override fun cachedSnapshots(): HashMap<String, HashMap<String, Any?>> {
        return (moduleProvider.store() as FeatureFlagStore).cachedSnapshots()
    }

    override fun isCachePresent(): Boolean = (moduleProvider.store() as FeatureFlagStore).isCachePresent()

    override fun setDeviceInfo(headers: Map<String, String?>) {
        // Each entry is written on its own, nulls included, into the same headers that initialize
        // sends.
        headers.entries.forEach { moduleProvider.store().headers().set(it.key, it.value) }
    }

    override fun syncIdentifiers() {
        moduleProvider.store().headers().set("api-key", moduleProvider.config().appConfig().apiKey())
        // The user id takes precedence; the guest id is only sent when no user id is known
        if (UserSession.userId().length > 0) {
            moduleProvider.store().headers().set("user-id", UserSession.userId())
            moduleProvider.store().persistentHeaders().remove("guest-id")
        } else if (UserSession.guestId().length > 0) {
            moduleProvider.store().headers().set("guest-id", UserSession.guestId())
            moduleProvider.store().persistentHeaders().remove("user-id")
        }
    }

    override fun isCacheExpired(): Boolean = (moduleProvider.store() as FeatureFlagStore).isCacheExpired()

}
