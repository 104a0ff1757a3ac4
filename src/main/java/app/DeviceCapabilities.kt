package app

import android.os.Build

/** Whether this device can run the app's on-device features (64-bit ABI). */
object DeviceCapabilities {
    @JvmStatic
    fun isSupported(): Boolean = Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()
}
