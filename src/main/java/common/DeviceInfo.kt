package common

import android.provider.Settings
import com.app.dream11.dream11.DreamApplication
import o.DeviceInfoProvider

/**
 * The device's identifiers as the contest screens receive them: its ids, kind and app version,
 * and their encrypted form (the device store's cipher) that the screens send on.
 */
class DeviceInfo(private val provider: DeviceInfoProvider) {
    val deviceId: String? get() = provider.getDeviceId()
    val imei: String? get() = provider.getTelephonyDeviceId()
    val androidId: String?
        get() = Settings.Secure.getString(provider.getContext().contentResolver, Settings.Secure.ANDROID_ID)
    val type: String get() = "android"
    val version: String get() = provider.getVersionName() ?: ""

    /** The value encrypted with the device's cipher; a missing value is sent as empty. */
    fun getEncValue(value: String?): String = if (value == null) "" else provider.encryptWithAes(value)

    companion object {
        @JvmStatic
        fun get(): DeviceInfo = DeviceInfo(o.DeviceInfo.getInstance(DreamApplication.getInstance()))
    }
}
