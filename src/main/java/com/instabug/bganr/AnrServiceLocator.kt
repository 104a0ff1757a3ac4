/*
 * Wires the background ANR components to shared SDK services. The cache directory, enablement
 * manager and configuration listener are each built once on first access and then reused. The
 * other getters fetch from the core, commons, crash and ANR locators on every call.
 * createAnrDependencies puts these together into a SessionMigrator.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.di.AnrLocator
import com.instabug.anr.network.AnrSyncJob
import com.instabug.commons.CommonsDefaultsProvider
import com.instabug.commons.CommonsDefaultsProviderImpl
import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.snapshot.CaptorsRegistry
import com.instabug.crash.di.CrashLocator
import com.instabug.library.Instabug
import com.instabug.library.InstabugNetworkJob
import com.instabug.library.WatchableSpansCacheDirectory
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.logscollection.DataWatcher

internal object AnrServiceLocator {
    /**
     * Reads crashesCacheDirectory only on first access and keeps that instance afterwards, even if
     * the locator would later return a different one.
     */
    private val cacheDirectoryLazy by lazy { BgAnrCacheDirectory(crashesCacheDirectory) }
    private val stateManagerLazy by lazy {
        AnrEnablementManager(
            crashesConfigurations,
            anrConfigurations
        )
    }
    /**
     * The listener and createAnrDependencies both reach the manager through anrStateManager, so
     * they share one AnrEnablementManager instance.
     */
    private val configurationsLazy by lazy { BgAnrConfigListener(anrStateManager) }

    val anrConfigurations get() = AnrLocator.configurationsProvider

    val applicationContext: Context get() = Instabug.getApplicationContext()
    val cacheDirectory: FileCacheDirectory get() = cacheDirectoryLazy

    val captorsRegistry: CaptorsRegistry get() = CommonsLocator.getCaptorsRegistry()

    val commonsConfigurations: ConfigurationsHandler get() = configurationsLazy

    val anrStateManager: BgAnrConfigProvider get() = stateManagerLazy

    val crashesConfigurations get() = CrashLocator.getConfigurations()
    val crashesCacheDirectory: SessionCacheDirectory get() = CommonsLocator.getCrashesCacheDir()

    /**
     * Unlike the lazy members, this creates a new CommonsDefaultsProviderImpl on every access.
     */
    val commonsDefaults: CommonsDefaultsProvider get() = CommonsDefaultsProviderImpl()

    val dataWatcher: DataWatcher get() = CoreServiceLocator.getHubDataWatcher()

    val reproScreenshotsCacheDirectory: WatchableSpansCacheDirectory get() = CoreServiceLocator.getReproScreenshotsCacheDir()

    val sessionLinker get() = CommonsLocator.getSessionLinker()

    fun getAnrNetworkJob(): InstabugNetworkJob { return AnrSyncJob.getInstance() }

    /**
     * Each call builds a new SessionMigrator, while the state manager passed into it is the shared
     * lazy instance.
     */
    fun createAnrDependencies(): AnrDependencies {
        return SessionMigrator(
            crashesCacheDirectory,
            commonsDefaults,
            reproScreenshotsCacheDirectory,
            anrStateManager
        )
    }

}
