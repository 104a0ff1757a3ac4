package app

import android.content.Context

/** Builds the initializer's device details over the application context. */
object DeviceInfoFactory {
    @JvmStatic
    fun create(context: Context): DeviceInfo = DeviceInfo(context.applicationContext)
}
