package common

import android.content.Context
import android.os.Build

/**
 * What the on-device ML runtime's library is chosen by: the device's ABIs (the preferred one
 * first) and the installed app's version name.
 */
class DeviceAbiInfo private constructor(context: Context) {
    val allSupportedABIs: Array<String> = Build.SUPPORTED_ABIS

    /** The ABI the device prefers; empty when the device names none. */
    val processorAbi: String = allSupportedABIs.firstOrNull().orEmpty()

    /** The installed version's name; empty when the package can't be read. */
    val appVersionName: String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (e: Exception) {
        ""
    }

    companion object {
        @Volatile
        private var instance: DeviceAbiInfo? = null

        @JvmStatic
        fun getInstance(context: Context): DeviceAbiInfo =
            instance ?: synchronized(this) {
                instance ?: DeviceAbiInfo(context.applicationContext ?: context).also { instance = it }
            }
    }
}
