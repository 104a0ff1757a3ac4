/*
 * Reads typed values from a lazily obtained Firebase Remote Config instance and keeps it
 * refreshed. configure must run first: it applies default settings and in-app defaults, then
 * starts a fetch whose cache interval comes from storage. When that fetch succeeds, the fetched
 * values are activated, so later getters see them.
 */
package o

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as ConfigSettings
import com.google.gson.Gson
import common.KeyValueStorage as ConfigStorage

class ConfigSourceImpl : RemoteConfigSource {

    private val remoteConfig: Lazy<RemoteConfig> = lazy {
        RemoteConfig.getInstance()
    }

    private fun config(): RemoteConfig {
        return remoteConfig.value
    }

    override fun getString(key: String): String {
        return config().getString(key)
    }

    override fun getBoolean(key: String): Boolean {
        return config().getBoolean(key)
    }

    override fun getDouble(key: String): Double {
        return config().getDouble(key)
    }

    override fun getLong(key: String): Long {
        return config().getLong(key)
    }

    /**
     * Parses the raw string value as JSON into classOfT; any lookup or parse exception yields null
     * instead of propagating.
     */
    override fun <T> getObject(key: String, classOfT: Class<T>): T? {
        return try {
            Gson().fromJson(config().getValue(key).asString(), classOfT)
        } catch (ex: Exception) {
            null
        }
    }

    override fun isDefault(key: String): Boolean {
        return config().getValue(key).source == 0
    }

    override fun configure(storage: ConfigStorage) {

        config().setConfigSettingsAsync(ConfigSettings.Builder().build())

        config().setDefaultsAsync(RemoteConfigParameters.defaultValues)
        fetchWithInterval(storage)
    }

    private fun fetchWithInterval(models: ConfigStorage) {

        // The stored interval is floored at 120 seconds: 30 becomes 120, a missing key gives 120,
        // and 600 stays 600.
        val cacheInterval: Long = models.getLong("firebase_cache_interval", 120L)
            .coerceAtLeast(120L)

        config()
            .fetch(cacheInterval)
            .addOnCompleteListener(::onFetchComplete)

    }

    private fun onFetchComplete(task: Task<*>) {
        if (task.isSuccessful) {
            config().activate()
        } else task.exception?.printStackTrace()
    }

}
