package com.instabug.library.core.plugin

import android.content.Context
import com.instabug.bug.BugPlugin
import com.instabug.commons.SdkListener
import com.instabug.crash.di.CrashLocator
import com.instabug.early_crash.di.EarlyCrashLocator
import com.instabug.library.core.eventbus.AppStateEvent
import com.instabug.library.core.eventbus.AppStateEventBus
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable

/**
 * The SDK core's host of its products' listeners (the crash products' detectors of
 * [CrashLocator.getDetectors]): on the SDK's start (once a process) each is registered, then told
 * to pre-init, init and start; afterwards each core event, and the app coming to the foreground
 * (wake, then resume) or leaving it (pause, then sleep), is dispatched to all of them.
 */
object PluginsManager {
    private var subscriptions: List<IBGDisposable> = emptyList()
    /** The products started with the SDK (each on every start, with the context it is started with). */
    private val plugins: List<Plugin> = listOf(BugPlugin())

    @JvmStatic
    fun getXPlugin(pluginClass: Class<out Plugin>): Plugin? = plugins.firstOrNull(pluginClass::isInstance)

    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        plugins.forEach { it.init(context) }
        if (subscriptions.isNotEmpty()) return
        EarlyCrashLocator.initApplicationProvider(context)
        val registry = CrashLocator.getDetectorsRegistry()
        CrashLocator.getDetectors().forEach(registry::register)
        registry.dispatch { it.onPreInit(context) }
        registry.dispatch { it.onInit(context) }
        registry.dispatch { it.onStart(context) }
        subscriptions = listOf(
            IBGCoreEventSubscriber.subscribe { event -> registry.dispatch { it.onCoreEvent(event) } },
            AppStateEventBus.subscribe { event ->
                when (event) {
                    is AppStateEvent.ForegroundAppStateEvent -> {
                        registry.dispatch(SdkListener::onWake)
                        registry.dispatch(SdkListener::onResume)
                    }
                    is AppStateEvent.BackgroundAppStateEvent -> {
                        registry.dispatch(SdkListener::onPause)
                        registry.dispatch(SdkListener::onSleep)
                    }
                }
            },
        )
    }
}
