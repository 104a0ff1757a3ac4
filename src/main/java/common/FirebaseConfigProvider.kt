package common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/** The remote config as Firebase Remote Config answers it; objects are stored there as JSON strings. */
class FirebaseConfigProvider : ConfigProvider {
    private val config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override fun getString(key: String): String = config.getString(key)

    override fun getBoolean(key: String): Boolean = config.getBoolean(key)

    override fun getDouble(key: String): Double = config.getDouble(key)

    override fun getLong(key: String): Long = config.getLong(key)

    override fun <T> getObject(key: String, classOfT: Class<T>): T? =
        Gson().fromJson(config.getString(key), classOfT)

    /** The storage argument is not used; this fetches and activates the latest values. */
    override fun setListener(storage: KeyValueStorage) {
        config.fetchAndActivate()
    }

    override fun contains(key: String): Boolean = config.getKeysByPrefix(key).contains(key)
}
