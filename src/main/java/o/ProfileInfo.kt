package o

import com.app.dream11.dream11.DreamApplication

/**
 * The signed-in user's profile values that the device's settings keep: the full name and the
 * app-inbox switch ("user_full_name", "app_inbox_flag"); empty and off when unset.
 */
class ProfileInfo {
    private val storage = DreamApplication.getInstance().getDevice().getStorage()

    fun getName(): String = storage.getString("user_full_name", "") ?: ""

    fun getAppInboxFlag(): Boolean = storage.getBoolean("app_inbox_flag", false)
}
