package o

import android.content.Context
import android.content.SharedPreferences
import com.app.dream11.dream11.DreamApplication

/**
 * The remote config values overridden on a debug or internal build (o.SettingsStore reads them
 * first there): the device's "<package>_config_overrides" preferences, each value kept as text
 * (file name guessed). A key with no override, or a text its type can't read, gives null.
 */
object ConfigOverrides {
    private fun overrides(): SharedPreferences {
        val context = DreamApplication.getAppContext()
        return context.getSharedPreferences(context.packageName + "_config_overrides", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getStringOverride(key: String): String? = overrides().getString(key, null)

    @JvmStatic
    fun getBooleanOverride(key: String): Boolean? = getStringOverride(key)?.toBooleanStrictOrNull()

    @JvmStatic
    fun getDoubleOverride(key: String): Number? = getStringOverride(key)?.toDoubleOrNull()

    @JvmStatic
    fun getLongOverride(key: String): Number? = getStringOverride(key)?.toLongOrNull()

    @JvmStatic
    fun getObjectOverride(key: String, clazz: Class<*>): Any? {
        val json = getStringOverride(key) ?: return null
        return try {
            GsonProvider.provideGson().fromJson(json, clazz)
        } catch (e: RuntimeException) {
            null
        }
    }
}
