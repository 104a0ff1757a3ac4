/*
 * Wraps one private preferences file as a lazily created, process-wide singleton whose reads and
 * writes pass straight to SharedPreferences.
 */
package common

import android.content.Context
import android.content.SharedPreferences

/** The app's own settings (flags and keys kept across starts), in one preferences file. */
class AppPreferences private constructor(private val preferences: SharedPreferences) {

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    /**
     * apply() commits to memory at once and writes to disk in the background, so a later
     * getBoolean already sees the value.
     */
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()

    companion object {
        private const val FILE_NAME = "app_preferences"

        @Volatile
        private var instance: AppPreferences? = null

        // Double-checked locking: the second null check inside synchronized keeps racing threads
        // from creating two instances, and the application context avoids holding an activity.
        fun getInstance(context: Context): AppPreferences = instance ?: synchronized(this) {
            instance ?: AppPreferences(
                context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            ).also { instance = it }
        }
    }
}
