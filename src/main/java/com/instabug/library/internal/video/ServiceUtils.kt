package com.instabug.library.internal.video

import android.app.ActivityManager
import android.content.Context

object ServiceUtils {
    /** Whether one of the app's own services runs in the foreground. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun hasForegroundServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.getRunningServices(Int.MAX_VALUE).orEmpty()
            .any { it.foreground && it.service.packageName == context.packageName }
    }
}
