package o

import android.content.SharedPreferences

/**
 * What the CleverTap tracker reads of the app besides the analytics switch: a remote setting by
 * key, the device and guest ids and the app's preferences (where the push token is kept).
 */
interface AppDataProvider : AppInfoProvider {
    fun getValue(key: String): String?

    fun getDeviceId(): String?

    fun getGuestId(): String?

    fun getStorage(): Storage

    interface Storage {
        fun getPreferences(): SharedPreferences
    }
}
