package com.instabug.anr

import android.content.Context
import com.instabug.commons.SdkListener
import com.instabug.commons.SdkLifecycleDelegate
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/**
 * ANR reporting, as the SDK's life reaches it: each call goes to its delegate [AnrPluginDelegate] (init, start,
 * wake, sleep and core events).
 */
class AnrPlugin @JvmOverloads constructor(private val delegate: SdkLifecycleDelegate = AnrPluginDelegate()) : SdkListener {
    override fun onInit(context: Context) = delegate.onInit(context)

    override fun onStart(context: Context) = delegate.onStart(context)

    override fun onWake() = delegate.onWake()

    override fun onSleep() = delegate.onSleep()

    override fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) = delegate.onCoreEvent(sdkCoreEvent)

    override fun onDestroy() = delegate.onDestroy()
}
