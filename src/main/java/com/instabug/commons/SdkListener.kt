package com.instabug.commons

import android.content.Context
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/**
 * A crash product's part of the SDK's life: told before and when the SDK starts, when the app
 * comes to the foreground (wake) and leaves it (sleep), of each core event, and when the SDK
 * stops. [com.instabug.crash.CrashPlugin] drives every listener of
 * [com.instabug.crash.di.CrashLocator.getDetectors] through these.
 */
interface SdkListener {
    fun onPreInit(context: Context) {}

    fun onInit(context: Context) {}

    fun onStart(context: Context) {}

    fun onWake() {}

    fun onSleep() {}

    fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {}

    fun onDestroy() {}
}
