package o

import android.content.Context
import com.app.dream11.dream11.DreamApplication

/**
 * Switches set on this device over the remote config in every build (o.SettingsStore reads them
 * before the stored config): the device's "<package>_boolean_overrides" preferences (file name
 * guessed). A key with no entry gives null.
 */
object BooleanOverrides {
    @JvmStatic
    fun getBoolean(key: String): Boolean? {
        val context = DreamApplication.getAppContext()
        val overrides = context.getSharedPreferences(context.packageName + "_boolean_overrides", Context.MODE_PRIVATE)
        return if (overrides.contains(key)) overrides.getBoolean(key, false) else null
    }
}
