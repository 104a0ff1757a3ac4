/*
 * Supplies the fatal-hang feature's dependencies from one process-wide object. Configurations come
 * from singletons built on first use. The synchronizer and cache are reused only while something
 * else still holds them. Network managers, threads and files are made fresh on each call.
 * Executors, context, the session linker, the tracking delegate and the screenshot directory are
 * passed through from shared library or commons locators.
 */
package com.instabug.fatalhangs.di

import android.content.Context
import com.instabug.commons.configurations.ConfigurationsHandler as ConfigurationsProvider
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.session.SessionLinker
import com.instabug.fatalhangs.cache.Cache
import com.instabug.fatalhangs.cache.DefaultCache
import com.instabug.fatalhangs.FatalHangsThread
import com.instabug.fatalhangs.configuration.CommonsConfiguration
import com.instabug.fatalhangs.configuration.FatalHangsConfiguration
import com.instabug.fatalhangs.configuration.SyncConfiguration
import com.instabug.fatalhangs.sync.DefaultSynchronizer
import com.instabug.fatalhangs.sync.Synchronizer
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.ReproConfigurationsProvider

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadPoolExecutor

import callbacks.FatalHangCallback

internal object FatalHangsLocator {

    // instances held weakly, keyed by their type's name
    private val weakCache: MutableMap<String, WeakReference<Any?>> = mutableMapOf()

    /**
     * Built on first access and then reused; getReproConfigurationProvider returns this same
     * object, so SyncConfiguration serves as both configuration types.
     */
    private val fatalHangsConfiguration by lazy { SyncConfiguration() }

    private val commonsConfigurations by lazy { CommonsConfiguration() }

    private fun putWeakReference(key: String, value: Any?) = weakCache.set(key, WeakReference(value))

    /**
     * Returns null when the key is absent or its referent has been collected; the reference is
     * read more than once, so a collection between the check and the read also yields null, which
     * callers treat as a miss.
     */
    private fun getWeakReference(key: String) = if (weakCache.containsKey(key) && weakCache[key]?.get() != null) weakCache[key]?.get() else null

    fun getFatalHangsConfiguration(): FatalHangsConfiguration {
        return fatalHangsConfiguration
    }

    fun getLimit(): Int {
        // A constant 100, not read from any configuration.
        return 100
    }

    fun getCommonsConfigurations(): ConfigurationsProvider {
        return commonsConfigurations
    }

    fun getSynchronizer(): Synchronizer =synchronized(this) {
        val key = Synchronizer::class.toString()
        // A miss creates and stores a new DefaultSynchronizer; once no caller keeps a strong
        // reference, a later call may build another one.
        getWeakReference(key) as? Synchronizer ?: DefaultSynchronizer().also {
            putWeakReference(key, it)
        }
    }

    /**
     * returns the threadPool for Input/Output tasks
     *
     * */
    fun getIOExecutor(): ThreadPoolExecutor {
        return PoolProvider.getInstance().getIOExecutor()
    }

    /**
     *
     * returns a new instance of @NetworkManager
     *
     * */
    internal fun getNetworkManager(): NetworkManager {
        // Each call returns a separate instance, so callers share no manager state.
        return NetworkManager()
    }

    /**
     *
     * returns the Repro Configuration Provider instance
     *
     * */

    fun getReproConfigurationProvider(): ReproConfigurationsProvider? {
        return getFatalHangsConfiguration()
    }

    fun getReproScreenshotsCacheDir():SpansCacheDirectory? {
        return CommonsLocator.getReproScreenshotsCacheDir()
    }

    fun getSessionLinker(): SessionLinker {
        return CommonsLocator.getSessionLinker()
    }

    fun getTrackingDelegate(): InstabugInternalTrackingDelegate {
        return InstabugInternalTrackingDelegate.getInstance()
    }

    fun getApplicationContext(): Context? {
        return Instabug.getApplicationContext()
    }

    /**
     *
     * creates and returns a new Fatal hangs runnable thread
     *
     * */
    fun createThread(callback: FatalHangCallback) : Thread {
        // Each call builds a new thread bound to the given callback.
        return FatalHangsThread(callback)
    }

    fun createFile(path: String): File {
        // Only wraps the path; nothing is created on disk.
        return File(path)
    }

    internal fun getCache(): Cache = synchronized(this) {
        val key = Cache::class.toString()
        // Follows the same weak-cache pattern as getSynchronizer, keyed by the Cache class's
        // string form.
        getWeakReference(key) as? Cache ?: DefaultCache().also {
            putWeakReference(key, it)
        }
    }
}
