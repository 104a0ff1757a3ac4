package com.instabug.commons

import android.content.Context
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/**
 * A crash product's part of the SDK's life: told before and when the SDK starts, when the app
 * comes to the foreground (wake) and leaves it (sleep), of each core event, and when the SDK
 * stops. [com.instabug.library.core.plugin.PluginsManager] drives every listener of
 * [com.instabug.crash.di.CrashLocator.getDetectors] through these.
 */
interface SdkListener {
    fun onPreInit(context: Context) {}

    fun onInit(context: Context) {}

    fun onStart(context: Context) {}

    fun onWake() {}

    fun onSleep() {}

    /** The app came to the foreground, told after [onWake]. */
    fun onResume() {}

    /** The app is leaving the foreground, told before [onSleep]. */
    fun onPause() {}

    fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {}

    fun onDestroy() {}
}
