package com.instabug.commons.di

import com.instabug.commons.DetectorsListenersRegistry
import com.instabug.commons.caching.CrashesCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.metadata.CrashSentNotifier
import com.instabug.commons.session.SessionLinker
import com.instabug.commons.snapshot.CaptorsRegistry
import com.instabug.commons.threading.ThreadLimitsProvider
import com.instabug.crash.OnCrashSentCallback
import com.instabug.crash.di.CrashLocator
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.visualusersteps.ReproConfigurationsProvider

/**
 * The crash products' shared parts, each made once a process.
 */
object CommonsLocator {
    @JvmStatic
    val detectorsListenersRegistry: DetectorsListenersRegistry by lazy { DetectorsListenersRegistry() }

    /** The products' repro (steps and screenshots) state, as each product's configuration sets it. */
    @JvmStatic
    val reproProxy: ReproConfigurationsProxy by lazy { ReproConfigurationsProxy() }

    /** The crash reporting's repro configuration. */
    @JvmStatic
    val configurationsProvider: ReproConfigurationsProvider get() = CrashLocator.getCrashSettings()

    @get:JvmName("reproScreenshotsCacheDirectory")
    val reproScreenshotsCacheDir: SpansCacheDirectory get() = getReproScreenshotsCacheDir()

    @JvmStatic
    fun getReproScreenshotsCacheDir(): SpansCacheDirectory = CoreServiceLocator.getReproScreenshotsCacheDir()

    @JvmStatic
    val threadingLimitsProvider: ThreadingLimitsProvider by lazy {
        ThreadingLimitsProvider(ThreadLimitsProvider { limit -> limit })
    }

    private val captors by lazy { CaptorsRegistry() }
    private val crashesCacheDir by lazy {
        CrashesCacheDirectory({ CoreServiceLocator.sdkDirectory("crashes") }, CoreServiceLocator::runningSessionId)
    }
    private val linker by lazy { SessionLinker() }

    /** The callback the app set for each crash report the server took; null while none is set. */
    @Volatile
    private var userCrashMetadataCallback: OnCrashSentCallback? = null

    @JvmStatic
    fun getCaptorsRegistry(): CaptorsRegistry = captors

    @JvmStatic
    fun getCrashesCacheDir(): SessionCacheDirectory = crashesCacheDir

    @JvmStatic
    fun getSessionLinker(): SessionLinker = linker

    @JvmStatic
    fun getUserCrashMetadataCallback(): OnCrashSentCallback? = userCrashMetadataCallback

    @JvmStatic
    fun setUserCrashMetadataCallback(callback: OnCrashSentCallback?) {
        userCrashMetadataCallback = callback
    }

    /** What a sent crash's metadata is handed to: the app's callback, when its use is on. */
    @JvmStatic
    fun getCrashMetadataCallback(): OnCrashSentCallback = CrashSentNotifier.INSTANCE
}

/** The thread dump limits of a crash or ANR report: how many threads, and frames a thread. */
class ThreadingLimitsProvider(private val limits: ThreadLimitsProvider) {
    fun maxThreads(): Int = limits.defaultLimit
    fun maxLength(): Int = limits.lowLimit
}

/**
 * The products' repro state: for each product (its auth id) whether its repro steps and
 * screenshots are on, as its configuration says when evaluated.
 */
class ReproConfigurationsProxy {
    private val states = java.util.concurrent.ConcurrentHashMap<Int, Pair<Boolean, Boolean>>()

    fun evaluate(provider: ReproConfigurationsProvider) {
        states[provider.reproProxyAuthId] = provider.isReproStepsEnabledSDK to provider.isReproScreenshotsEnabled
    }

    fun isReproStepsEnabled(authId: Int): Boolean = states[authId]?.first ?: false

    fun isReproScreenshotsEnabled(authId: Int): Boolean = states[authId]?.second ?: false
}
