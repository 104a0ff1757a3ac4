package common

/** The Plugger config client: values of the last successful fetch, null for a key it lacks. */
interface PluggerClient {
    fun fetch(callback: FetchCallback)
    fun getString(key: String): String?
    fun getBoolean(key: String): Boolean?
    fun getDouble(key: String): Double?
    fun getLong(key: String): Long?
    fun <T> getObject(key: String, classOfT: Class<T>): T?
}
