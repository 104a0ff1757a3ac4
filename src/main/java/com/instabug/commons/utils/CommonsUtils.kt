package com.instabug.commons.utils

import android.os.Build
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.model.State
import com.instabug.library.screenshot.analytics.ScreenShotAnalyticsMapper

/** The platform version checks of the crash products. */
object BuildVersionChecks {
    @JvmStatic
    fun isAtLeastAndroidR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

/** Whether the system keeps records of the app's process exits (Android 11 and later). */
object ExitInfoUtils {
    @JvmStatic
    fun isExitInfoSupported(): Boolean = BuildVersionChecks.isAtLeastAndroidR()
}

/** Puts the screenshots' capture counts and errors so far into the state. */
fun State.updateScreenShotAnalytics() {
    setScreenShotAnalytics(
        ScreenShotAnalyticsMapper().map(CoreServiceLocator.getScreenshotsAnalyticsHolder().analytics).toString()
    )
}
