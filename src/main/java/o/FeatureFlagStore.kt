package o

/** The feature-flag module's request store, with the state of its flag cache. */
interface FeatureFlagStore : FeatureFlagModuleProvider.Store {
    /** When the cached flags were fetched, in milliseconds. */
    fun cacheTimestamp(): Long

    fun cachedSnapshots(): HashMap<String, HashMap<String, Any?>>

    fun isCachePresent(): Boolean

    fun isCacheExpired(): Boolean
}
