package o

import android.content.Context
import android.content.pm.ApplicationInfo

/** Facts about the application context that the device store reports. */
object ContextInspector {
    /** The application's process name. */
    @JvmStatic
    fun describe(context: Context): String? = context.applicationInfo?.processName

    /** True when the application is built debuggable. */
    @JvmStatic
    fun isFlagged(context: Context): Boolean =
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
