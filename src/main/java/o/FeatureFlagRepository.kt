package o

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * What the feature-flag mediator reads and keeps through: the defaults the app handed in, the
 * stored configs and numbers, the module's settings (fetch interval, background/foreground fetch,
 * source logging) and the flag request to the server.
 */
interface FeatureFlagRepository {
    /** The app's default flags, by group. */
    fun defaultConfigs(): HashMap<String, HashMap<String, Any>>

    /** The stored legacy (ungrouped) flag values, by key. */
    fun readLegacyConfigs(key: String): ConcurrentHashMap<String, String>

    /** The stored flag groups' templates, by group name. */
    fun readConfigs(key: String): ConcurrentHashMap<String, ConfigTemplate>

    fun <T> saveConfigs(key: String, configs: Map<String, T>)

    /** The stored number, or 0 when none is stored. */
    fun readLong(key: String): Long

    fun saveLong(key: String, value: Long)

    /** Puts the module's identifiers on the next request. */
    fun prepare()

    /** Headers the next request sends (the last answer's last-modified). */
    fun setRequestHeaders(headers: Map<String, String>)

    suspend fun fetchConfigs(): NetworkResult<Any>

    fun featureFlagConfig(): Config

    fun isConfigSourceLoggingEnabled(): Boolean

    fun isBgFgFetchEnabled(): Boolean

    fun minFetchIntervalSeconds(): Long

    /** The module's config as the mediator reads it. */
    interface Config {
        /** The app's context (its Application), or null when none was given. */
        fun context(): Context?
    }
}
