/*
 * Builds the session replay feature's object graph as one process-wide holder of lazily created,
 * shared instances. Each `by lazy` property is created on first read and then reused, and its
 * initializer reads other lazy properties, so reading one entry point such as
 * sessionReplayProvider also builds the events, data controller, monitoring store and settings it
 * needs. The ordered executor is not cached here and is read from CoreServiceLocator on every
 * access. The private builder functions return a new object on each call, so sharing depends on
 * which lazy property calls them.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.Instabug
import com.instabug.library.SessionSyncListener
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.logscollection.LogsCollection
import com.instabug.library.networkv2.INetworkManager
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.sessionV3.di.SessionV3Locator
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost
import com.instabug.library.sessionreplay.EventsController
import com.instabug.library.sessionreplay.EventsControllerImpl
import com.instabug.library.sessionreplay.SessionCapture
import com.instabug.library.sessionreplay.SessionDataCache
import com.instabug.library.sessionreplay.SessionDataController
import com.instabug.library.sessionreplay.SessionDbStorage
import com.instabug.library.sessionreplay.SessionDependencies
import com.instabug.library.sessionreplay.SessionId
import com.instabug.library.sessionreplay.SessionReplayConfig
import com.instabug.library.sessionreplay.SessionReplayController
import com.instabug.library.sessionreplay.SessionReplayControllerImpl
import com.instabug.library.sessionreplay.SessionReplayCore
import com.instabug.library.sessionreplay.SessionReplayEvents
import com.instabug.library.sessionreplay.SessionReplayProvider
import com.instabug.library.sessionreplay.SessionReplayReplayStorageFactory
import com.instabug.library.sessionreplay.SessionReplayStorage
import com.instabug.library.sessionreplay.SessionReplayTracker
import com.instabug.library.sessionreplay.SessionRepository
import com.instabug.library.sessionreplay.SessionSyncListenerImpl
import com.instabug.library.sessionreplay.bitmap.ConfigurableBitmapCompressor
import com.instabug.library.sessionreplay.bitmap.MaxSizeBitmapScaler
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations
import com.instabug.library.sessionreplay.configurations.SessionReplayFeatures
import com.instabug.library.sessionreplay.monitoring.LoggingController
import com.instabug.library.sessionreplay.monitoring.MonitoringDataStore
import com.instabug.library.sessionreplay.monitoring.MonitoringDirectory
import com.instabug.library.sessionreplay.monitoring.MonitoringSettings
import com.instabug.library.sessionreplay.monitoring.MonitoringTracker
import com.instabug.library.sessionreplay.monitoring.SessionDataControllerHostImpl
import com.instabug.library.sessionreplay.monitoring.SessionDataStore
import com.instabug.library.sessionreplay.monitoring.SessionGarbageCollector
import com.instabug.library.sessionreplay.monitoring.SessionReplayDataController
import com.instabug.library.sessionreplay.monitoring.SessionReplayMonitor
import com.instabug.library.sessionreplay.monitoring.SessionSummaryMapper
import com.instabug.library.settings.SettingsManager
import com.instabug.library.tracking.TrackingProvider
import com.instabug.library.tracking.TrackingRegistry
import com.instabug.library.util.SchedulerWrapper
import com.instabug.library.util.threading.OrderedExecutorService
import com.instabug.library.util.threading.PoolProvider

internal object SessionReplayServiceLocator {

    /**
     * Reading this builds a new SessionReplayDependencies, whose constructor already forces the
     * network manager, config storage, data controller and configurations.
     */
    @JvmStatic
    val sessionReplayTracker by lazy { SessionReplayTracker(createDependencies()) }

    /**
     * The first read also builds sessionReplayManager, eventsController and monitoringSettings,
     * which in turn builds monitoringConfig.
     */
    val sessionReplayEvents by lazy {
        SessionReplayEvents(
            orderedExecutor = CoreServiceLocator.orderedExecutor,
            sessionReplayManager = sessionReplayManager,
            sessionCallbacks = eventsController,
            monitoringSettings = monitoringSettings
        )
    }

    /**
     * The application context is passed as a lambda, so it is looked up each time the controller
     * calls it rather than once at construction.
     */
    val sessionReplayManager by lazy {
        SessionDataController(
            orderedExecutor = CoreServiceLocator.orderedExecutor,
            appContext = { Instabug.getApplicationContext() },
            directoryProvider = DiskUtils::getInstabugInternalDirectory
        )
    }

    val eventsController: EventsController by lazy {
        EventsControllerImpl(configurations)
    }

    /**
     * If the database manager throws, the storage is built with null. Because the lazy block still
     * returns normally, that null-backed instance is kept for the life of the process and never
     * retried.
     */
    val sessionReplayConfig: SessionReplayConfig by lazy {
        SessionDbStorage(
            try {
                IBGDbManager.getInstance()
            } catch (e: Exception) {
                null
            }
        )
    }

    // Platform id 4 gets the controller that wraps the core; every other platform uses the core directly
    val platformCreateSessionController: SessionReplayController by lazy {
        // The platform is read only once, so changing currentPlatform after the first read does
        // not swap the controller.
        if (SettingsManager.getInstance().currentPlatform == 4) {
            createSessionReplayController()
        } else {
            createSessionReplayCore()
        }
    }

    //------------------feature level------------------
    val configurations: SessionReplayConfigurations by lazy {
        SessionReplayConfigurations.create()
    }
    val networkManager: INetworkManager by lazy { NetworkManager() }
    private val trackingProvider: TrackingProvider by lazy { TrackingProvider() }
    val sessionReplayStorage: SessionReplayStorage by lazy { SessionReplayReplayStorageFactory() }
    /**
     * This is a getter, not a lazy value, so each read returns whatever executor
     * CoreServiceLocator holds at that moment.
     */
    private val orderedExecutor: OrderedExecutorService
        get() = CoreServiceLocator.orderedExecutor


    @JvmStatic
    val sessionReplayProvider: SessionReplayProvider by lazy {
        SessionCapture(
            sessionReplayEvents = sessionReplayEvents,
            bitmapScaler = createBitmapScaler(),
            sessionDataController = sessionReplayManager,
            bitmapCompressor = createBitmapCompressor(),
            orderedExecutor = orderedExecutor,
            eventsController = eventsController,
            monitoringSettings = monitoringSettings
        )
    }
    /**
     * This single store is shared by monitoringSettings, monitoringTracker, sessionDataHost and
     * the core's outputProvider, so they all see the same monitoring data.
     */
    val monitoringConfig: SessionDataStore by lazy {
        MonitoringDataStore(
            orderedExecutor,
            SchedulerWrapper(PoolProvider.getInstance().scheduledExecutor),
            createSessionReplayCallbacks()
        )
    }
    val monitoringSettings: MonitoringSettings by lazy { LoggingController(monitoringConfig, configurations) }

    @JvmStatic
    val monitoringTracker: MonitoringTracker by lazy {
        // The garbage collector is created inside this lazy block, so only one instance exists,
        // and it uses the same monitoring store as the monitor.
        val garbageCollector = SessionGarbageCollector(
            SessionV3Locator.getSessionCacheManager(),
            monitoringConfig
        )
        SessionReplayMonitor(
            orderedExecutor,
            monitoringSettings,
            monitoringConfig,
            createSessionReplayCallbacks(),
            CoreServiceLocator.getScreenshotsAnalyticsEventBus(),
            configurations,
            garbageCollector
        )
    }
    /**
     * Callers may set this at any time, including to null. sessionSyncListener reads it through a
     * lambda, so a value assigned after that listener was built still takes effect.
     */
    @JvmStatic
    var syncListener: SessionSyncListener? = null
    val sessionDataHost: FeatureSessionDataControllerHost by lazy {
        SessionDataControllerHostImpl(
            SessionReplayDataController(
                monitoringConfig,
                SessionSummaryMapper()
            )
        )
    }

    /**
     * Sync callbacks run on the shared IO executor, not on the ordered executor used by capture
     * and monitoring.
     */
    val sessionSyncListener: SessionSyncListener by lazy {
        SessionSyncListenerImpl(
            executor = PoolProvider.getInstance().ioExecutor,
            config = configurations,
            syncListenerProvider = { syncListener }
        )
    }


    //------------------builders------------------
    private fun createSessionReplayController(): SessionReplayControllerImpl {
        // This controller gets its own core from createSessionReplayCore. Since it is only reached
        // through the lazy platformCreateSessionController, one core is created per process on
        // this path.
        return SessionReplayControllerImpl(
            sessionReplayCore = createSessionReplayCore(),
            configurations = configurations,
            poolProvider = PoolProvider.getInstance()
        )
    }

    /**
     * fileOperation and networkJob are created per instance at construction. Every provide method
     * besides those two and provideReproCapturingProxy and provideSyncResultEventBus returns a
     * shared lazy property of the outer object. networkJob is a SessionRepository, while the core
     * itself uses SessionV3Locator's sync job.
     */
    internal class SessionReplayDependencies() : SessionDependencies {
        val fileOperation = SessionDataCache()
        val networkJob = SessionRepository(
            networkManager = networkManager,
            configurationsProvider = sessionReplayConfig,
            sessionDataController = sessionReplayManager,
            configurations = configurations
        )

        override fun provideConfigurations() = configurations

        override fun provideFileOperation() = fileOperation

        override fun provideReproCapturingProxy() = CoreServiceLocator.getReproCompositeProxy()

        override fun provideOrderedExecutor() = orderedExecutor

        override fun provideMonitoringTracker() = monitoringTracker

        override fun provideSessionDataController() = sessionReplayManager

        /**
         * This returns whichever controller the platform check chose, so consumers do not need to
         * know whether they got the wrapper or the bare core.
         */
        override fun provideSessionReplayController() = platformCreateSessionController

        override fun provideSessionReplayConfig() = sessionReplayConfig

        override fun provideNetworkJob() = networkJob

        override fun provideEventsController() = eventsController

        override fun provideSessionStorage() = sessionReplayStorage

        /**
         * The event bus is fetched from SessionV3Locator on each call and is not stored here.
         */
        override fun provideSyncResultEventBus() = SessionV3Locator.getSyncResultEventBus()

    }

    /**
     * Each call makes a fresh dependencies object, but the only caller is the sessionReplayTracker
     * lazy block, so it runs once.
     */
    private fun createDependencies() = SessionReplayDependencies()


    private fun createBitmapCompressor(): ConfigurableBitmapCompressor {
        // Frames are always compressed as JPEG, and the configurations object supplies the
        // remaining settings.
        return ConfigurableBitmapCompressor(configurations, android.graphics.Bitmap.CompressFormat.JPEG)
    }

    private fun createBitmapScaler(): MaxSizeBitmapScaler {
        // The scaler is built with the fixed argument 400 each time it is created.
        return MaxSizeBitmapScaler(400)
    }


    // A fresh directory factory is built for each caller
    private fun createSessionReplayCallbacks(): MonitoringDirectory.MonitoringDirectoryFactory {
        // The context lambda is resolved only when the factory uses it, and the base directory
        // comes from AttachmentManager's internal attachment directory.
        return MonitoringDirectory.MonitoringDirectoryFactory(
            { Instabug.getApplicationContext() },
            AttachmentManager::getAttachmentInternalDirectory
        )
    }

    /**
     * The same trackingProvider instance backs both the registry and the logs collection, so
     * entries registered through one are visible through the other.
     */
    @JvmStatic
    fun getTrackingRegistry(): TrackingRegistry = trackingProvider

    @JvmStatic
    fun getLogsCollection(): LogsCollection = trackingProvider

    @JvmStatic
    fun getConfigurationsBridge(): SessionReplayFeatures = configurations


    private fun createSessionReplayCore(): SessionReplayCore {
        // sessionIdGenerator is a constructor reference, so each generation creates a new
        // SessionId. The core gets the wrapping sessionSyncListener, not the raw syncListener
        // field.
        return SessionReplayCore(
            sessionCacheManager = SessionV3Locator.getSessionCacheManager(),
            syncListener = sessionSyncListener,
            config = sessionReplayConfig,
            sessionDataController = sessionReplayManager,
            outputProvider = monitoringConfig,
            sessionIdGenerator = ::SessionId,
            networkJob = SessionV3Locator.getSessionSyncJob(),
        )
    }

}
