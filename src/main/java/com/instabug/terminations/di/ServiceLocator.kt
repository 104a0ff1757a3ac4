/*
 * Holds the terminations product's objects. The configuration provider, handler and store are
 * built lazily on first use and then reused. The handler is given the same provider instance, so
 * the availability it writes from a features response is what isEnabled reads. The cache directory
 * and session linker are fetched from CommonsLocator on each call, not held here.
 */
package com.instabug.terminations.di

import com.instabug.commons.caching.IncidentsFileStore
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.session.SessionLinker
import com.instabug.terminations.configuration.TerminationsConfigurationHandler
import com.instabug.terminations.configuration.TerminationsConfigurationProvider
import com.instabug.terminations.configuration.TerminationsConfigurationProviderImpl

/** The terminations product's parts, each made once a process. */
object ServiceLocator {
    private val configurationProvider by lazy { TerminationsConfigurationProviderImpl() }
    private val configurationHandler by lazy { TerminationsConfigurationHandler(configurationProvider) }
    /**
     * The plugin saves and deletes entries here by incident id.
     */
    private val terminationsStore by lazy { IncidentsFileStore("terminations") }

    @JvmStatic
    fun getConfigurationProvider(): TerminationsConfigurationProvider = configurationProvider

    @JvmStatic
    fun getConfigurationHandler(): ConfigurationsHandler = configurationHandler

    /** The terminations kept until they are sent. */
    @JvmStatic
    fun getStore(): IncidentsFileStore = terminationsStore

    @JvmStatic
    fun getCrashesCacheDirectory(): SessionCacheDirectory = CommonsLocator.getCrashesCacheDir()

    @JvmStatic
    fun getSessionLinker(): SessionLinker = CommonsLocator.getSessionLinker()
}
