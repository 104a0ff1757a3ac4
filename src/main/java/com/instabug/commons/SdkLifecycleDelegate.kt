package com.instabug.commons

import android.content.Context
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/**
 * The part of a crash product that its [SdkListener] hands the SDK's life to: [onInit] (context) when
 * the SDK initialises, [onStart] (context) when it starts, [onWake] when the app comes to the foreground,
 * [onSleep] when it leaves it, [onDestroy] when the product's running work is let go, and [onCoreEvent] (event) for each
 * core event.
 */
interface SdkLifecycleDelegate {
    fun onInit(context: Context)

    fun onStart(context: Context)

    fun onWake()

    fun onSleep()

    fun onDestroy()

    fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent)
}
