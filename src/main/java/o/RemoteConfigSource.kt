package o

/** The app's remote config: typed reads by key, and configure to set it up and fetch. */
interface RemoteConfigSource {
    fun getString(key: String): String
    fun getBoolean(key: String): Boolean
    fun getDouble(key: String): Double
    fun getLong(key: String): Long
    fun <T> getObject(key: String, classOfT: Class<T>): T?
    /** True when the key has no fetched value. */
    fun isDefault(key: String): Boolean
    fun configure(storage: ConfigStorage)
}
