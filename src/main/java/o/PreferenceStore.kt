/*
 * Thin wrapper over one named SharedPreferences file, opened lazily on first access.
 */
package o

import android.content.Context
import android.content.SharedPreferences

open class PreferenceStore(context: Context, statusKey: String, mode: Int = Context.MODE_PRIVATE) {

    val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(statusKey, mode)
    }

    fun put(key: String, value: Any?) {
        val editor = sharedPreferences.edit()
        // Only these five types are written. Null or any other type is silently skipped and leaves
        // the old value in place.
        when (value) {
            is String -> editor.putString(key, value)
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
        }
        editor.apply()
    }


    fun get(key: String): Any? {
        // Copies the whole map on every call. Returns null for a missing key, so the caller must
        // cast the result.
        return sharedPreferences.all[key]
    }
}
