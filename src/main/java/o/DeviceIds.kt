package o

import android.annotation.SuppressLint
import android.provider.Settings

/**
 * The device id the wallet requests carry: the Android id of the context the SDK was loaded with
 * (ClassRegistry.Loader.load), empty before that.
 */
object DeviceIds {

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun current(): String {
        val context = ClassRegistry.getApplicationContext() ?: return ""
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
    }
}
