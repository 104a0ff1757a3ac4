/*
 * Serves as the ANR module's locator: configuration objects are built lazily once and reused,
 * while the detectors registry and screenshot cache directory are read from CommonsLocator on each
 * access.
 */
package com.instabug.anr.di

import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.anr.configuration.AnrSettings
import com.instabug.anr.configuration.ConfigurationsProvider
import com.instabug.anr.early_anr.EarlyAnrCapturer
import com.instabug.anr.early_anr.EarlyAnrCapturerContract
import com.instabug.commons.DefaultExitInfoExtractor
import com.instabug.commons.DetectorsListenersRegistry
import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.visualusersteps.ReproConfigurationsProvider

internal object AnrLocator {

    /**
     * @return ANR related configurations
     */
    val configurations: ConfigurationsHandler by lazy { AnrConfiguration() }

    /**
     * @return ANR related config
     */
    @JvmStatic
    val configurationsProvider: ConfigurationsProvider by lazy { AnrSettings() }

    @JvmStatic
    val detectorsRegistry: DetectorsListenersRegistry
        get() = CommonsLocator.detectorsListenersRegistry

    /**
     * Returns a new capturer on every call, but each one shares the single lazily built
     * AnrSettings instance.
     */
    fun createEarlyAnrCapturer(): EarlyAnrCapturerContract = EarlyAnrCapturer(
        configurationsProvider,
        DefaultExitInfoExtractor()
    )

    /**
     * Returns that same settings object, so repro and ANR configuration share one instance.
     */
    @JvmStatic
    val reproConfigurationsProvider: ReproConfigurationsProvider
        get() = configurationsProvider

    @JvmStatic
    val reproScreenshotsCacheDir: SpansCacheDirectory
        get() = CommonsLocator.reproScreenshotsCacheDir
}
