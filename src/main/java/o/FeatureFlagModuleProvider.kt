package o

/**
 * What the feature-flag module's data source is given: the app's settings, the core client (its
 * requests and its key-value store), the request store (headers) and the module's config.
 */
interface FeatureFlagModuleProvider {
    fun settings(): AppInfo

    fun getCoreClient(): Client

    fun store(): Store

    fun config(): Config

    /** The core client as the module calls it: a request to the plugger's server, and its store. */
    interface Client {
        suspend fun execute(request: NetworkRequest): NetworkResult<Any>

        /** The stored string, or "" when none is stored. */
        fun getString(key: String): String

        fun setString(key: String, value: String)

        fun putLong(key: String, value: Long)

        /** The stored number, or 0 when none is stored. */
        fun getLong(key: String): Long
    }

    /** The headers every request carries, and those kept across launches. */
    interface Store {
        fun headers(): RequestHeaders

        fun persistentHeaders(): RequestHeaders
    }

    interface Config {
        fun appConfig(): AppConfig
    }

    /** The app's registration with the plugger's server. */
    interface AppConfig {
        fun apiKey(): String
    }
}
