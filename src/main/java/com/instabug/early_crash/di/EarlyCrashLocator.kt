/*
 * Builds and hands out the early-crash components, caching some and creating others fresh on every
 * call. The cache handler, the early crash configurations and the configurations provider are lazy
 * singletons, each created on first access and then reused. The uploader and both sender factories
 * create new objects on each call, but all of them share the one cached cache handler.
 * getCommonsConfigurations wraps getEarlyCrashConfigurations, so its first call also creates the
 * configurations, which read Instabug's application context at that moment.
 */
package com.instabug.early_crash.di

import android.app.Application
import android.content.Context
import com.instabug.commons.configurations.ConfigurationsHandler as ConfigurationsProvider
import com.instabug.commons.di.CommonsLocator
import com.instabug.crash.di.CrashLocator
import com.instabug.crash.settings.RateLimitSettings
import com.instabug.early_crash.caching.CacheHandler
import com.instabug.early_crash.caching.CrashFileCache
import com.instabug.early_crash.caching.EarlyCrashDirectory
import com.instabug.early_crash.configurations.EarlyCrashConfigurations
import com.instabug.early_crash.configurations.EarlyCrashConfigurationsImpl
import com.instabug.early_crash.configurations.EarlyCrashConfigurationsProvider
import com.instabug.early_crash.configurations.EarlyCrashConfigurationsStore
import com.instabug.early_crash.model.CrashMetadataMapper
import com.instabug.early_crash.model.EarlyCrashJsonMapper
import com.instabug.early_crash.network.AsyncUploader
import com.instabug.early_crash.network.CrashSendable
import com.instabug.early_crash.network.CrashSender
import com.instabug.early_crash.network.CrashSyncTask
import com.instabug.early_crash.network.EarlyCrashSyncImpl
import com.instabug.early_crash.network.RequestFactory
import com.instabug.early_crash.network.SynchronousUploader
import com.instabug.library.Instabug
import com.instabug.library.factory.ParameterizedFactory
import com.instabug.library.internal.contentprovider.InstabugApplicationProvider
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.map.Mapper
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.ExecutorService

internal object EarlyCrashLocator {
    /**
     * Only an Application instance can be handed to the provider, so any other kind of application
     * context leaves it untouched, with no error.
     */
    fun initApplicationProvider(context: Context) {
        val applicationContext = context.applicationContext
        if (applicationContext is Application) {
            InstabugApplicationProvider.init(applicationContext)
        }
    }

    /**
     * The directory factory receives function references to the application context and the
     * attachment directory, not values resolved at this point.
     */
    private val cacheHandlerLazy = lazy {
        CrashFileCache(
            EarlyCrashDirectory.EarlyCrashDirectoryFactory(
                Instabug::getApplicationContext,
                AttachmentManager::getAttachmentInternalDirectory
            )
        )
    }
    fun getCacheHandler(): CacheHandler = cacheHandlerLazy.value

    /**
     * Forces configurationsLazy as well on first access, so both lazies always wrap the same
     * configurations object.
     */
    private val crashConfigurationsLazy = lazy {
        EarlyCrashConfigurationsProvider(getEarlyCrashConfigurations())
    }
    /**
     * Returns the same lazily created provider on every call.
     */
    fun getCommonsConfigurations(): ConfigurationsProvider =
        crashConfigurationsLazy.value as ConfigurationsProvider

    /**
     * Combines a store bound to the application context with the crash module's configurations,
     * and is built once.
     */
    private val configurationsLazy = lazy {
        EarlyCrashConfigurationsImpl(
            EarlyCrashConfigurationsStore(Instabug.getApplicationContext()),
            CrashLocator.getConfigurations()
        )
    }
    fun getEarlyCrashConfigurations(): EarlyCrashConfigurations = configurationsLazy.value

    /**
     * Returns a new JSON mapper on every call.
     */
    fun createMetadataMapper(): Mapper<*, *> = EarlyCrashJsonMapper()

    private fun createSettingsFactory(): ParameterizedFactory<*, *> {
        return RequestFactory(SettingsManager.getInstance())
    }

    private fun createNetworkingExecutor(): ExecutorService {
        return PoolProvider.getNetworkingSingleThreadExecutorService("CRASH")
    }

    /**
     * Each call creates a new EarlyCrashSyncImpl and a new NetworkManager, while the cache handler
     * and the rate-limit settings come from shared instances.
     */
    private fun createNetworkUploader(): SynchronousUploader = EarlyCrashSyncImpl(
        getCacheHandler(),
        createSettingsFactory(),
        NetworkManager(),
        RateLimitSettings.getInstance()
    )

    /**
     * Wraps a freshly built network uploader in AsyncUploader, which is given the "CRASH"
     * networking executor.
     */
    fun createUploader(): SynchronousUploader = AsyncUploader(createNetworkUploader(), createNetworkingExecutor())

    /**
     * Built from the same cache and uploader parts as the other senders, plus a metadata mapper
     * and the shared crash-sent callback from CommonsLocator.
     */
    fun createCrashSender(): CrashSendable = CrashSender(
        getCacheHandler(),
        createNetworkUploader(),
        createNetworkingExecutor(),
        CrashMetadataMapper(),
        CommonsLocator.getCrashMetadataCallback()
    )

    fun createDelayedCrashSender(): CrashSendable = CrashSyncTask(
        getCacheHandler(),
        createNetworkUploader(),
        createNetworkingExecutor(),
        3L
    )
}
