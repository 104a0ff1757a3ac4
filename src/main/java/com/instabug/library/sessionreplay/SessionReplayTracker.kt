/*
 * Starts session replay's reaction to the SDK's core events: once start subscribes, each event
 * fetches the configurations and the monitoring tracker anew from the dependencies. Session start
 * and finish go to monitoring. A fetched features response is applied to the configurations and
 * then reported to monitoring as availability and a snapshot. A repro state change is handed to
 * the configurations. No event reaches this class before start is called.
 */
package com.instabug.library.sessionreplay

import com.instabug.commons.di.ReproConfigurationsProxy
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus
import com.instabug.library.sessionV3.model.SessionIdsEvent
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations
import com.instabug.library.sessionreplay.monitoring.ConfigurationsSnapshot
import com.instabug.library.sessionreplay.monitoring.MonitoringTracker
import com.instabug.library.util.threading.OrderedExecutorService

/** What session replay's parts are made of, as its service locator hands them out. */
interface SessionDependencies {
    fun provideConfigurations(): SessionReplayConfigurations
    fun provideFileOperation(): SessionDataCache
    fun provideReproCapturingProxy(): ReproConfigurationsProxy
    fun provideOrderedExecutor(): OrderedExecutorService
    fun provideMonitoringTracker(): MonitoringTracker
    fun provideSessionDataController(): SessionDataController
    fun provideSessionReplayController(): SessionReplayController
    fun provideSessionReplayConfig(): SessionReplayConfig
    fun provideNetworkJob(): SessionRepository
    fun provideEventsController(): EventsController
    fun provideSessionStorage(): SessionReplayStorage
    fun provideSyncResultEventBus(): InstabugEventBus<SessionIdsEvent>
}

/**
 * Session replay as the SDK's start starts it: it takes the server's configuration and the app's
 * reproduction modes, and tells its monitoring of the v3 sessions and of the settings.
 */
class SessionReplayTracker(private val dependencies: SessionDependencies) {
    /**
     * Null until start subscribes; once it is set, a repeated start does nothing.
     */
    private var subscription: IBGDisposable? = null

    /** Starts following the SDK's core events; a second start changes nothing. */
    @Synchronized
    fun start() {
        // The check and the assignment both run under the instance lock, so two concurrent starts
        // subscribe only once.
        if (subscription == null) subscription = IBGCoreEventSubscriber.subscribe(::onCoreEvent)
    }

    private fun onCoreEvent(event: IBGSdkCoreEvent) {
        val configurations = dependencies.provideConfigurations()
        // A session start reaches monitoring only when a running session with a non-null id
        // exists. A repro state change updates the configurations without notifying monitoring,
        // and any other event is ignored.
        when (event) {
            is IBGSdkCoreEvent.V3Session.V3SessionStarted -> InstabugCore.getRunningSession()?.id
                ?.let(dependencies.provideMonitoringTracker()::onSessionStarted)
            is IBGSdkCoreEvent.V3Session.V3SessionFinished -> dependencies.provideMonitoringTracker().onSessionEnded()
            is IBGSdkCoreEvent.FeaturesFetched -> {
                // The override comes first so that the availability and snapshot reported next
                // reflect the fetched response.
                configurations.applyOverride(event.response)
                onConfigurationsChanged(configurations)
            }
            is IBGSdkCoreEvent.ReproState -> configurations.handle(event.modesMap)
            else -> Unit
        }
    }

    private fun onConfigurationsChanged(configurations: SessionReplayConfigurations) {
        val monitoring = dependencies.provideMonitoringTracker()
        monitoring.onAvailabilityChanged(configurations.isAvailable())
        monitoring.onConfigurationsChanged(ConfigurationsSnapshot(configurations, configurations.isSessionReplayEnabled()))
    }
}
