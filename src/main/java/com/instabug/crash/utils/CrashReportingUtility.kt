package com.instabug.crash.utils

import com.instabug.crash.cache.CrashesCache
import com.instabug.crash.di.CrashLocator
import com.instabug.library.Instabug

/** Whether crashes are reported now, and sending the kept ones. */
object CrashReportingUtility {
    /** The SDK is on and crash reporting is. */
    @JvmStatic
    fun isCrashReportingEnabled(): Boolean = Instabug.isEnabled() && CrashLocator.getConfigurations().isCrashReportingEnabled

    /** Sends the kept crashes (on the crash requests' executor) while crash reporting is on. */
    @JvmStatic
    fun syncCrashes() {
        if (isCrashReportingEnabled() && CrashesCache.count() > 0) {
            CrashLocator.createNetworkManager()?.syncCrashes()
        }
    }
}
