/*
 * Builds the UI trace collaborators for the APM module and caches the ones that must be shared:
 * the trace manager, the repository, the frame callback registry and the activity callbacks
 * dispatcher. Each cached instance is read once without locking and then checked again inside the
 * shared service locator lock, so threads that race each other still create only one instance. The
 * cache manager and the components factory are held only through weak references, so they are
 * rebuilt after being collected. Every handler and manager built here gets the same lazily
 * obtained executor and the same repository. Below API 16 the manager is null and activity
 * callbacks go to a no-op handler.
 */
package com.instabug.apm.uitrace.di

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.instabug.apm.di.ApmProvider
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.uitrace.UiTraceCallbackFactory
import com.instabug.apm.uitrace.UiTraceComponentsFactory
import com.instabug.apm.uitrace.WebViewTraceHandlerFactory
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbacksDispatcher
import com.instabug.apm.uitrace.activitycallbacks.NoOpActivityCallbackHandler
import com.instabug.apm.uitrace.handler.DefaultUiTraceEventHandler
import com.instabug.apm.uitrace.handler.NativeUiTraceHandler
import com.instabug.apm.uitrace.handler.UiTraceHandler2
import com.instabug.apm.uitrace.handler.UiTraceCacheManager
import com.instabug.apm.uitrace.handler.UiTraceHandler
import com.instabug.apm.uitrace.manager.UiTraceManager
import com.instabug.apm.uitrace.manager.UiTraceManager2
import com.instabug.apm.uitrace.repo.UiTraceRepository
import com.instabug.apm.uitrace.repo.UiTraceRepositoryImpl
import com.instabug.apm.uitrace.uihangs.FrameDropsCalculator
import com.instabug.apm.uitrace.uihangs.FrameCallbackDispatcher
import com.instabug.apm.uitrace.uihangs.FrameCallbackRegistry
import com.instabug.apm.uitrace.uihangs.UiHangFrameTracker
import com.instabug.apm.uitrace.uihangs.UiHangMonitor
import com.instabug.apm.uitrace.uihangs.UiHangMonitorFactory
import com.instabug.library.BuildFieldsProvider
import com.instabug.library.factory.ParameterizedFactory
import com.instabug.library.settings.SettingsManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

object UiTraceServiceLocator {
    /**
     * Volatile so the unlocked first read in getUiTraceManager sees an instance that another
     * thread published inside the lock.
     */
    @Volatile
    @JvmStatic
    private var uiTraceManagerInstance: UiTraceManager? = null

    /**
     * Holds the FrameCallbackDispatcher built by createFrameCallbackDispatcher, exposed only
     * through its registry type.
     */
    @Volatile
    @JvmStatic
    private var frameCallbackRegistryInstance: FrameCallbackRegistry? = null

    /**
     * Shared by activityCallbackHandler, createUiTraceManager and outside callers, so all of them
     * register with one dispatcher.
     */
    @Volatile
    @JvmStatic
    private var activityCallbacksInstance: ActivityCallbacksDispatcher? = null

    /**
     * Every handler and manager built here receives this one repository, so traces stored by one
     * of them are visible to the others.
     */
    @Volatile
    @JvmStatic
    private var repositoryInstance: UiTraceRepository? = null

    /**
     * Not volatile and only weakly held, which is why the getter reads it again under the lock
     * before creating anything.
     */
    private var uiTraceHandlerRef: WeakReference<UiTraceHandler2>? = null
    /**
     * Weakly held, so getParameterizedFactory may return a different factory instance once the
     * previous one has been collected.
     */
    private var parameterizedFactoryRef: WeakReference<ParameterizedFactory<*, *>>? = null

    // Resolved on each read; the weak reference holds the handler once it has been created
    val uiTraceHandler: UiTraceHandler2? get() = run {
        // Reuses the handler held by the weak reference while it is still reachable.
        val currentRef = uiTraceHandlerRef?.get()
        if (currentRef != null) {
            return@run currentRef
        }

        // Second check under the lock, so two threads that both passed the first check still
        // create only one cache manager.
        synchronized(ServiceLocator.getServiceLocatorLock()) {
            val existingRef = uiTraceHandlerRef?.get()
            if (existingRef != null) {
                return@synchronized existingRef
            }

            val handler = createCacheManager()
            if (handler != null) {
                // Held only weakly: once collected, later reads of uiTraceHandlerRef see null, and
                // the next read of uiTraceHandler creates a new one.
                uiTraceHandlerRef = WeakReference(handler)
            }
            // Null when no session metadata cache handler exists yet; a later read tries again.
            return@synchronized handler
        }
    }

    /**
     * Kept as a Lazy so the executor is fetched only on the first read of uiTracesExecutor, and
     * every later read returns that same instance.
     */
    private val uiTracesExecutorLazy = lazy<Executor> {
        PoolProvider.getSingleThreadExecutor("ui-traces-ordered-executor")
    }

    @JvmStatic
    val uiTracesExecutor: Executor by uiTracesExecutorLazy

    /**
     * Evaluated once, when the object is initialized. It comes after the nullable fields in the
     * declaration order, so activityCallbacksInstance is already null when
     * getActivityCallbacksDispatcher reads it, and the dispatcher it stores is the one later
     * callers get.
     */
    @JvmStatic
    val activityCallbackHandler: ActivityCallbackHandler =
        if (isBelowApi16()) {
            NoOpActivityCallbackHandler()
        } else {
            getActivityCallbacksDispatcher()
        }

    /**
     * The handler is bound to the main looper, so it targets the UI thread whichever thread calls
     * this.
     */
    private fun createFrameCallbackDispatcher(): FrameCallbackDispatcher {
        val mainLooperHandler = Handler(Looper.getMainLooper())
        return FrameCallbackDispatcher(
            mainLooperHandler,
            uiTracesExecutor,
            ServiceLocator.getApmLogger()
        )
    }

    /**
     * A null result means no session metadata cache handler exists yet; the uiTraceHandler getter
     * then stores nothing and tries again on its next read.
     */
    private fun createCacheManager(): UiTraceCacheManager? {
        val sessionCacheHandler = ServiceLocator.getSessionMetaDataCacheHandler()
            ?: return null

        return UiTraceCacheManager(
            ServiceLocator.getUiTraceCacheHandler(),
            sessionCacheHandler,
            ServiceLocator.getApmConfigurationProvider(),
            ServiceLocator.getApmLogger(),
        )
    }

    /**
     * The web view factory passed here is null on any platform other than 2.
     */
    private fun createComponentsFactory(): UiTraceComponentsFactory {
        return UiTraceComponentsFactory(
            createWebViewFactory(),
            UiTraceCallbackFactory(),
            UiHangMonitorFactory()
        )
    }

    /**
     * Called only inside the lock in getUiTraceManager. It reuses the shared dispatcher, executor
     * and repository instead of creating its own.
     */
    private fun createUiTraceManager(): UiTraceManager2 {
        return UiTraceManager2(
            getActivityCallbacksDispatcher(),
            UiTraceActivityCallbacksProvider(),
            UiTraceHandlerProvider(),
            ActivityCallbacksProvider(),
            ServiceLocator.getApmConfigurationProvider(),
            uiTracesExecutor,
            getOrCreateRepository(),
            InstabugInternalTrackingDelegate.getInstance(),
            ServiceLocator.getDeviceStateProvider(),
            SettingsManager.getInstance(),
            ServiceLocator.getApmLogger(),
            ApmProvider()
        )
    }

    /**
     * Runs only under the lock from getOrCreateRepository, so a single repository and a single
     * event handler are created. The providers are passed in unresolved, and the repository
     * invokes them each time it uses them.
     */
    private fun createRepository(): UiTraceRepository {
        return UiTraceRepositoryImpl(
            UiTraceCaptureHandlerProvider(),
            ParameterizedFactoryProvider(),
            ServiceLocator.getApmLogger(),
            uiTraceWrapperHandler = createEventHandler(),
        )
    }

    private fun createEventHandler() = DefaultUiTraceEventHandler(
        PowerManagerProvider(),
        PowerStateProvider(),
        WebViewTraceManagerProvider(),
        ServiceLocator.getSessionHandler()
    )

    private fun createWebViewFactory(): WebViewTraceHandlerFactory? {
        val platform = SettingsManager.getInstance()
            .getEarlyCurrentPlatform(ServiceLocator.getCurrentPlatform())
        // Web view trace handling is only wired for platform 2
        return if (platform == 2) {
            WebViewTraceHandlerFactory(
                ServiceLocator.getWebViewTraceEventListenerFactory(),
                WebViewTraceConfigProvider(),
                WebViewTraceManagerProvider()
            )
        } else {
            null
        }
    }

    /**
     * Each call returns a new handler, but every handler shares the same executor and repository.
     */
    fun createUiTraceHandler(): UiTraceHandler {
        return UiTraceHandler(
            InstabugInternalTrackingDelegate.getInstance(),
            uiTracesExecutor,
            ServiceLocator.getApmConfigurationProvider(),
            getOrCreateRepository(),
            ServiceLocator.getApmLogger(),
            ServiceLocator.getDeviceStateProvider(),
        )
    }

    /**
     * A new handler on every call, backed by the same executor and repository as the others.
     */
    fun createNativeUiTraceHandler(): ActivityCallbackHandler {
        return NativeUiTraceHandler(
            uiTracesExecutor,
            getOrCreateRepository(),
            ServiceLocator.getApmConfigurationProvider(),
            ServiceLocator.getApmLogger(),
            ServiceLocator.getDeviceStateProvider(),
        )
    }

    /**
     * Each monitor is new, but all of them register with the single frame callback registry.
     */
    fun createUiHangMonitor(): UiHangMonitor {
        return UiHangFrameTracker(
            ServiceLocator.getApmConfigurationProvider(),
            getFrameCallbackRegistry(),
            FrameDropsCalculator()
        )
    }

    fun getFrameCallbackRegistry(): FrameCallbackRegistry {
        // This fast path skips the lock once the registry exists, and the check under the lock
        // below covers a race to create it.
        frameCallbackRegistryInstance?.let { return it }

        return synchronized(ServiceLocator.getServiceLocatorLock()) {
            frameCallbackRegistryInstance ?: createFrameCallbackDispatcher().also {
                frameCallbackRegistryInstance = it
            }
        }
    }

    fun getActivityCallbacksDispatcher(): ActivityCallbacksDispatcher {
        // Same double-checked pattern as the registry, so the dispatcher is created exactly once.
        activityCallbacksInstance?.let { return it }

        return synchronized(ServiceLocator.getServiceLocatorLock()) {
            activityCallbacksInstance ?: ActivityCallbacksDispatcher().also {
                activityCallbacksInstance = it
            }
        }
    }

    private fun getOrCreateRepository(): UiTraceRepository {
        // Lock-free fast path; getOrCreateRepository is the only path that creates the repository.
        repositoryInstance?.let { return it }

        return synchronized(ServiceLocator.getServiceLocatorLock()) {
            repositoryInstance ?: createRepository().also {
                repositoryInstance = it
            }
        }
    }

    @JvmStatic
    fun getUiTraceManager(): UiTraceManager? {
        uiTraceManagerInstance?.let { return it }

        return synchronized(ServiceLocator.getServiceLocatorLock()) {
            // The API check runs only when nothing is cached, and only a non-null manager is
            // stored.
            uiTraceManagerInstance ?: (if (isBelowApi16()) null else createUiTraceManager())?.also {
                uiTraceManagerInstance = it
            }
        }
    }

    /**
     * Weakly cached, so callers must not depend on getting the same factory instance across calls.
     */
    fun getParameterizedFactory(): ParameterizedFactory<*, *> {
        parameterizedFactoryRef?.get()?.let { return it }

        return synchronized(ServiceLocator.getServiceLocatorLock()) {
            parameterizedFactoryRef?.get()
                ?: createComponentsFactory().also {
                    parameterizedFactoryRef = WeakReference(it)
                }
        }
    }

    /**
     * JELLY_BEAN is API 16. The level is read through BuildFieldsProvider.
     */
    private fun isBelowApi16(): Boolean {
        return BuildFieldsProvider.provideBuildVersion() < Build.VERSION_CODES.JELLY_BEAN
    }
}
