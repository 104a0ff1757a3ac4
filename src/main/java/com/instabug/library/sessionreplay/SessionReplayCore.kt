package com.instabug.library.sessionreplay

import android.content.Context
import com.instabug.library.InstabugNetworkJob
import com.instabug.library.SessionSyncListener
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.networkv2.INetworkManager
import com.instabug.library.sessionV3.cache.SessionCacheManager
import com.instabug.library.sessionreplay.bitmap.BitmapCompressor
import com.instabug.library.sessionreplay.bitmap.BitmapScaler
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations
import com.instabug.library.sessionreplay.model.SessionMetadata
import com.instabug.library.sessionreplay.monitoring.MonitoringSettings
import com.instabug.library.sessionreplay.monitoring.SessionDataStore
import com.instabug.library.util.threading.OrderedExecutorService
import com.instabug.library.util.threading.PoolProvider
import java.io.File
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

/*
 * Session replay's core parts, as its service locator makes them. The capture of screens, logs and
 * steps into a session's replay and its upload are not in this source; these parts hold what the
 * locator hands each of them.
 */

/** The id of a session's replay; a new one each time it is made without one. */
data class SessionId(val value: String = UUID.randomUUID().toString())

/** Session replay's callbacks to the app, switched by its configuration. */
interface EventsController

class EventsControllerImpl(private val configurations: SessionReplayConfigurations) : EventsController

/** Where session replay keeps the configuration it syncs with. */
interface SessionReplayConfig

/** The configuration kept in the SDK's database; none kept while the database can't be had. */
class SessionDbStorage(private val dbManager: IBGDbManager?) : SessionReplayConfig

/** Runs session replay for the platform the SDK runs on. */
interface SessionReplayController

class SessionReplayCore(
    private val sessionCacheManager: SessionCacheManager,
    private val syncListener: SessionSyncListener,
    private val config: SessionReplayConfig,
    private val sessionDataController: SessionDataController,
    private val outputProvider: SessionDataStore,
    private val sessionIdGenerator: () -> SessionId,
    private val networkJob: InstabugNetworkJob?,
) : SessionReplayController

/** The controller of the cross-platform SDKs, over the core and on the SDK's pools. */
class SessionReplayControllerImpl(
    private val sessionReplayCore: SessionReplayCore,
    private val configurations: SessionReplayConfigurations,
    private val poolProvider: PoolProvider,
) : SessionReplayController

/** Hands session replay what it captures. */
interface SessionReplayProvider

class SessionCapture(
    private val sessionReplayEvents: SessionReplayEvents,
    private val bitmapScaler: BitmapScaler,
    private val sessionDataController: SessionDataController,
    private val bitmapCompressor: BitmapCompressor,
    private val orderedExecutor: OrderedExecutorService,
    private val eventsController: EventsController,
    private val monitoringSettings: MonitoringSettings,
) : SessionReplayProvider

/** Session replay's events of a session, handed to its data, its callbacks and its monitoring. */
class SessionReplayEvents(
    private val orderedExecutor: OrderedExecutorService,
    private val sessionReplayManager: SessionDataController,
    private val sessionCallbacks: EventsController,
    private val monitoringSettings: MonitoringSettings,
)

/** The sessions' replay data, under the SDK's own directory of the app's context. */
class SessionDataController(
    private val orderedExecutor: OrderedExecutorService,
    private val appContext: () -> Context?,
    private val directoryProvider: (Context) -> File?,
)

/** The kept replays of the sessions. */
interface SessionReplayStorage

class SessionReplayReplayStorageFactory : SessionReplayStorage

/** The replay files that session replay writes and reads. */
class SessionDataCache

/** Sends the sessions' replays to the server. */
class SessionRepository(
    private val networkManager: INetworkManager,
    private val configurationsProvider: SessionReplayConfig,
    private val sessionDataController: SessionDataController,
    private val configurations: SessionReplayConfigurations,
)

/**
 * Asks the app's listener, on the executor, whether a finished session's replay is synced; every
 * session is while the configuration turns the callback off or the app set no listener.
 */
class SessionSyncListenerImpl(
    private val executor: ExecutorService,
    private val config: SessionReplayConfigurations,
    private val syncListenerProvider: () -> SessionSyncListener?,
) : SessionSyncListener {
    override fun shouldSync(metadata: SessionMetadata): Boolean {
        val listener = syncListenerProvider().takeIf { config.isCallbackEnabled } ?: return true
        return runCatching { executor.submit(Callable { listener.shouldSync(metadata) }).get() }.getOrDefault(true)
    }
}
