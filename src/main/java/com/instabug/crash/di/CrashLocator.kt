/*
 * Locator for the crash module. It lazily builds single shared instances of the detector list,
 * crash configurations, crash settings and repro modes handler, and exposes them through static
 * accessors for Java callers. Other accessors pass straight through to CommonsLocator. Default
 * configurations and the network manager are built anew on each call.
 */
package com.instabug.crash.di

import com.instabug.anr.AnrPlugin
import com.instabug.bganr.BackgroundAnrPlugin
import com.instabug.commons.SdkListener
import com.instabug.commons.configurations.ConfigurationsHandler as CommonsConfigurations
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.diagnostics.DiagnosticsModule
import com.instabug.crash.CrashPlugin
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.crash.configurations.CrashDefaultConfigurations
import com.instabug.crash.configurations.CrashPreferences
import com.instabug.crash.configurations.CrashSettings
import com.instabug.crash.configurations.CrashSettingsImpl
import com.instabug.crash.configurations.ReproModesHandler
import com.instabug.crash.network.CrashNetworkConfigs
import com.instabug.crash.network.CrashNetworkManager
import com.instabug.crash.network.NetworkManager
import com.instabug.crash.settings.RateLimitSettings
import com.instabug.early_crash.EarlyCrashHandler
import com.instabug.fatalhangs.FatalHangsHandler
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.ReproConfigurationsProvider
import com.instabug.terminations.TerminationsPlugin

object CrashLocator {

    /**
     * The JvmName keeps the lazy property's getter from clashing with the public getDetectors
     * method on the JVM; the other lazy properties use the same pattern.
     */
    @get:JvmName("detectorsLazy")
    private val detectors: List<SdkListener> by lazy {
        // Built once on first access; every getDetectors call returns this same list of seven
        // listeners.
        listOf(
            CrashPlugin(),
            EarlyCrashHandler(),
            AnrPlugin(),
            FatalHangsHandler(),
            TerminationsPlugin(),
            BackgroundAnrPlugin(),
            DiagnosticsModule()
        )
    }

    @get:JvmName("configurationsLazy")
    private val configurations: CrashConfigurations by lazy { CrashPreferences() }

    @get:JvmName("crashSettingsLazy")
    private val crashSettings: CrashSettings by lazy { CrashSettingsImpl() }

    @get:JvmName("sessionConfigurationsLazy")
    private val sessionConfigurations: ReproModesHandler by lazy { ReproModesHandler() }

    /**
     * Returns a new instance on each call, unlike the cached values above.
     */
    @JvmStatic
    fun createDefaultConfigurations(): CommonsConfigurations = CrashDefaultConfigurations()

    @JvmStatic
    fun getConfigurations(): CrashConfigurations = configurations

    @JvmStatic
    fun getDetectorsRegistry() = CommonsLocator.detectorsListenersRegistry

    @JvmStatic
    fun createNetworkManager(): NetworkManager? {
        // Returns null while no application context is available, so callers must cope with a
        // missing manager.
        val applicationContext = Instabug.getApplicationContext() ?: return null
        val executor = PoolProvider.getNetworkingSingleThreadExecutorService("CRASH")
        return CrashNetworkManager(
            executor,
            applicationContext,
            CrashNetworkConfigs.getInstance(),
            RateLimitSettings.getInstance()
        )
    }

    @JvmStatic
    fun getCrashSettings(): CrashSettings = crashSettings

    fun getSessionConfigurations(): ReproModesHandler = sessionConfigurations

    @JvmStatic
    fun getDetectors(): List<SdkListener> = detectors

    @JvmStatic
    fun getReproConfigurationsProvider(): ReproConfigurationsProvider = CommonsLocator.configurationsProvider

    @JvmStatic
    fun getReproScreenshotsCacheDir(): SpansCacheDirectory = CommonsLocator.reproScreenshotsCacheDir
}
