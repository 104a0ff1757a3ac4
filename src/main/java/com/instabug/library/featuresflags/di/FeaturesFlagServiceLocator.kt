/*
 * Lazily builds and caches the feature-flag components, keyed by each interface's KClass string
 * and held only through weak references, so an instance is rebuilt once nothing else holds it.
 * Each synchronized getter checks the cache and otherwise constructs the implementation, getting
 * its dependencies from the other getters. The manager needs the configs provider and the DB
 * manager, and the configs handler needs the provider and the manager. reset empties the cache so
 * that later calls create fresh instances.
 */
package com.instabug.library.featuresflags.di

import com.instabug.library.featuresflags.caching.FeatureFlagsDBManager
import com.instabug.library.featuresflags.caching.FeaturesFlagDBManagerImpl
import com.instabug.library.featuresflags.configs.CorePrefFeatureFlagsConfigsProvider
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsHandler
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsHandler as FeatureFlagsConfigsHandlerImpl
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider
import com.instabug.library.featuresflags.managers.FeatureFlagsManager
import com.instabug.library.featuresflags.managers.FeatureFlagsManagerImpl
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

internal object FeaturesFlagServiceLocator {

    /**
     * Values are weak references, so an entry may still be present after its object has been
     * collected.
     */
    private val featureFlagObjectMap = LinkedHashMap<String, WeakReference<Any>>()

    @Synchronized
    @JvmStatic
    fun getFeatureFlagsManager(): FeatureFlagsManager {
        // The key is the interface's KClass string, which gives one cached instance per interface.
        val className = FeatureFlagsManager::class.toString()
        var featureFlagsManager = getIfKeyRefExist(className)

        if (featureFlagsManager != null) {
            return featureFlagsManager as FeatureFlagsManager
        } else {
            // Besides the provider and the DB manager, the manager gets the ordered executor from
            // PoolProvider.
            FeatureFlagsManagerImpl(
                getFeaturesFlagsConfigsProvider(),
                getFeaturesFlagDBManager(),
                PoolProvider.getInstance().orderedExecutor
            ).apply {
                // Assigning inside apply lets the final return use the new instance, and the local
                // reference keeps it alive until the caller receives it.
                featureFlagsManager = this
                saveRefValues(className, this)
            }
        }
        return featureFlagsManager as FeatureFlagsManager
    }

    @Synchronized
    @JvmStatic
    fun getFeaturesFlagDBManager(): FeatureFlagsDBManager {
        val className = FeatureFlagsDBManager::class.toString()
        var featuresFlagDBManager = getIfKeyRefExist(className)

        if (featuresFlagDBManager != null) {
            // The cast to the concrete class holds because only this getter stores a value under
            // this key.
            return featuresFlagDBManager as FeaturesFlagDBManagerImpl
        } else {
            FeaturesFlagDBManagerImpl(
                try {
                    IBGDbManager.getInstance()
                } catch (e: Exception) {
                    // catch the exception in case of the DB Init failed due to any reason then return null
                    // the DB Manager will handle the null case and will not crash the app
                    null
                }
            ).apply {
                featuresFlagDBManager = this
                saveRefValues(className, this)
            }
        }
        return featuresFlagDBManager as FeaturesFlagDBManagerImpl
    }

    @Synchronized
    @JvmStatic
    fun getFeaturesFlagsConfigsHandler(): FeatureFlagsConfigsHandler {
        val className = FeatureFlagsConfigsHandler::class.toString()
        var featuresFlagsConfigsHandler = getIfKeyRefExist(className)

        if (featuresFlagsConfigsHandler != null) {
            return featuresFlagsConfigsHandler as FeatureFlagsConfigsHandler
        } else {
            // FeatureFlagsConfigsHandlerImpl is an import alias for FeatureFlagsConfigsHandler
            // itself, so that class is instantiated directly.
            FeatureFlagsConfigsHandlerImpl(
                getFeaturesFlagsConfigsProvider(),
                getFeatureFlagsManager()
            ).apply {
                featuresFlagsConfigsHandler = this
                saveRefValues(className, this)
            }
        }
        return featuresFlagsConfigsHandler as FeatureFlagsConfigsHandler
    }

    @Synchronized
    @JvmStatic
    fun getFeaturesFlagsConfigsProvider(): FeatureFlagsConfigsProvider {
        val className = FeatureFlagsConfigsProvider::class.toString()
        var featuresFlagsConfigsProvider = getIfKeyRefExist(className)

        if (featuresFlagsConfigsProvider != null) {
            return featuresFlagsConfigsProvider as FeatureFlagsConfigsProvider
        } else {
            // The provider has no dependencies, which is why the other getters can build it first.
            CorePrefFeatureFlagsConfigsProvider().apply {
                featuresFlagsConfigsProvider = this
                saveRefValues(className, this)
            }
        }
        return featuresFlagsConfigsProvider as FeatureFlagsConfigsProvider
    }

    /**
     * Returns null both for a key that was never saved and for an object that has been collected.
     */
    private fun getIfKeyRefExist(className: String) = featureFlagObjectMap[className]?.get()

    private fun saveRefValues(className: String, obj: Any) {
        // Replaces any earlier entry for the same key.
        featureFlagObjectMap[className] = WeakReference(obj)
    }

    // remove all objects from the map
    fun reset() {
        // Instances already handed out keep working for their holders; only the cache drops them,
        // so the next getter call builds new ones.
        featureFlagObjectMap.clear()
    }
}
