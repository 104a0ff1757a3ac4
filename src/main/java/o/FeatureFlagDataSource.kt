package o

import java.util.concurrent.ConcurrentHashMap

/**
 * Where the feature-flag plugin's data comes from: the flag request to the server (with the app's
 * settings and the identifier headers), the maps and numbers it keeps in the core client's store,
 * and the state of the module's flag cache.
 */
interface FeatureFlagDataSource {
    val settings: AppInfo

    /** Asks the server for the flags. */
    suspend fun initialize(): NetworkResult<Any>

    fun readStringMap(key: String): ConcurrentHashMap<String, String>

    fun readColorStopMap(key: String): ConcurrentHashMap<String, FeatureFlag>

    fun <T> writeMap(key: String, value: Map<String, T>)

    fun setLong(key: String, value: Long)

    fun getLong(key: String): Long

    fun cachedTimestamp(): Long

    fun cachedSnapshots(): HashMap<String, HashMap<String, Any?>>

    fun isCachePresent(): Boolean

    /** Sets each of these headers on the requests. */
    fun setDeviceInfo(headers: Map<String, String?>)

    /** Puts the api key and the user's (or else the guest's) id on the requests. */
    fun syncIdentifiers()

    fun isCacheExpired(): Boolean
}
