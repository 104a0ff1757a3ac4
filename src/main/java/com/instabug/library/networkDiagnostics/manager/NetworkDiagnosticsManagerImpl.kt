/*
 * Counts succeeded and failed network requests per day, saves the counts, and reports a previous
 * day's high failure rate to a callback. Public entry points post work to one ordered executor
 * under the "NetworkDiagnostics" key, so the mutable fields change in submission order. A session
 * start must load the cache first, because every increment is ignored until cachedDiagnostics is
 * set. Each counted request either saves at once after five unsaved requests or rearms a
 * ten-second timer whose dump is posted back to the same executor, and session end cancels the
 * timer and saves.
 */
package com.instabug.library.networkDiagnostics.manager

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCache
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfigProvider
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsCallback
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsData
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsUtils
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsWrapper
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.DateFormatter
import com.instabug.library.util.DateUtils2
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class NetworkDiagnosticsManagerImpl(
    private val executor: OrderedExecutorService,
    private val configurationProvider: NetworkDiagnosticsConfigProvider,
    private val cachingManager: NetworkDiagnosticsCache,
    private val scheduledExecutor: ScheduledExecutorService,
    private val mainThreadExecutor: Executor
) : NetworkDiagnosticsManager {

    /**
     * Requests counted since the last save; only dumpToCache resets it, and only after a
     * successful save.
     */
    private var requestCount = 0
    /**
     * first holds today's counts and second holds the previous day's; in both, firstCount counts
     * successes and secondCount counts failures.
     */
    private var cachedDiagnostics: NetworkDiagnosticsWrapper? = null
    private var scheduledDump: ScheduledFuture<*>? = null
    private var sdkEventSubscription: IBGDisposable? = null

    override fun onSessionStarted() {
        runOnExecutor {
            loadCachedDiagnostics()
        }
    }

    override fun onRequestFailed() {
        runOnExecutor {
            incrementFailedRequests()
        }
    }

    override fun onRequestSucceeded() {
        runOnExecutor {
            incrementSucceededRequests()
        }
    }

    /**
     * Does nothing until the cache has been loaded. The callback runs on the main-thread executor,
     * while the bookkeeping stays on the ordered executor.
     */
    override fun reportToCallback(callback: NetworkDiagnosticsCallback) {
        runOnExecutor {
        val diagnostics = cachedDiagnostics ?: return@runOnExecutor
        val yesterday = diagnostics.second
        val totalRequestsCount = NetworkDiagnosticsUtils.getRequestsCount(yesterday)

        // For example, 7 failures out of 10 gives 0.7, which reports; 6 out of 10 gives 0.6, which
        // does not.
        if (isFailureRateHigh(totalRequestsCount, yesterday.secondCount)) {
            val dateFormatted = DateFormatter.format(yesterday.date, "dd-MM-yyyy")

            InstabugSDKLogger.v(
                "IBG-Core",
                (
                    "Calling NetworkDiagnosticsCallback with: " +
                        "Date \"s1\", " +
                        "Total requests count \"s2\", " +
                        "And failed requests count \"s3\""
                    )
                    .replace("\"s1\"", dateFormatted)
                    .replace("\"s2\"", totalRequestsCount.toString())
                    .replace("\"s3\"", yesterday.secondCount.toString())
            )

            mainThreadExecutor.execute {
                callback.onReady(
                    dateFormatted,
                    totalRequestsCount,
                    diagnostics.second.secondCount
                )
            }

            // Zeroing the reported day's counts and saving them makes a later call see zero
            // failures, so the same day is not reported twice.
            cachedDiagnostics = diagnostics.copy(
                second = yesterday.copy(
                    firstCount = 0,
                    secondCount = 0
                )
            )
            cachedDiagnostics?.let { cachingManager.save(it) }
        }
        }
    }

    /**
     * The zero check avoids dividing by zero when a day has no requests.
     */
    private fun isFailureRateHigh(diagnosticsCount: Int, failedRequestCount: Int): Boolean {
        return diagnosticsCount > 0 &&
            failedRequestCount.toFloat() / diagnosticsCount.toFloat() >= FAILURE_RATIO_THRESHOLD
    }

    fun onSessionEnded(isCrashedSession: Boolean) {
        InstabugSDKLogger.v("IBG-Core", "Session ended. Dumping network diagnostics to cache")
        InstabugSDKLogger.d("IBG-Core", "ND: $cachedDiagnostics")

        // In a crashed session the cancel and save run on the caller's thread at once rather than
        // being queued.
        if (isCrashedSession) {
            cancelScheduledTask()
            dumpToCache()
        } else {
            runOnExecutor {
                cancelScheduledTask()
                dumpToCache()
            }
        }
    }

    private fun incrementFailedRequests() {
        if (!configurationProvider.isNetworkDiagnosticsEnabled()) {
            return
        }

        // Ignored until loadCachedDiagnostics has set the wrapper.
        cachedDiagnostics?.let {
            requestCount++
            val todayDiagnostics = it.first.copy(secondCount = it.first.secondCount + 1)
            cachedDiagnostics = it.copy(first = todayDiagnostics)

            InstabugSDKLogger.d("IBG-Core", "ND: Number of failed requests increased: ${cachedDiagnostics?.first}")

            checkThreshold()
        }
    }

    private fun incrementSucceededRequests() {
        if (!configurationProvider.isNetworkDiagnosticsEnabled()) {
            return
        }

        cachedDiagnostics?.let {
            requestCount++
            val todayDiagnostics = it.first.copy(firstCount = it.first.firstCount + 1)
            cachedDiagnostics = it.copy(first = todayDiagnostics)

            InstabugSDKLogger.d("IBG-Core", "ND: Number of succeeded requests increased: ${cachedDiagnostics?.first}")

            checkThreshold()
        }
    }

    /**
     * Each counted request cancels the pending timer, so the timed dump fires 10 s after the
     * latest request. The fifth unsaved request, for example, saves immediately instead.
     */
    private fun checkThreshold() {
        cancelScheduledTask()

        if (requestCount >= REQUEST_COUNT_THRESHOLD) {
            InstabugSDKLogger.v("IBG-Core", "Request count threshold reached. Dumping network diagnostics to cache")
            InstabugSDKLogger.d("IBG-Core", "ND: $cachedDiagnostics")
            dumpToCache()
        } else {
            scheduleDump()
        }
    }

    private fun dumpToCache() {
        // Skips the save when nothing new was counted, such as a session ending with no requests.
        if (requestCount > 0) {
            cachedDiagnostics?.let {
                cachingManager.save(it)
                resetRequestCount()
            }
        }
    }

    // On a new day, today's data becomes yesterday's and a fresh record starts
    private fun resetRequestCounts() {
        cachedDiagnostics?.let {
            if (it.first.date != DateUtils2.getTodayDate()) {
                cachedDiagnostics = NetworkDiagnosticsWrapper(
                    first = NetworkDiagnosticsData(),
                    second = it.first
                )
            }
        }
    }

    private fun resetRequestCount() {
        requestCount = 0
    }

    /**
     * Called on the ordered executor, where checkThreshold has just cancelled any earlier timer.
     */
    fun scheduleDump() {
        scheduledDump = scheduledExecutor.schedule({
            runTimedDump()
        }, DUMP_DELAY, TimeUnit.MILLISECONDS)
    }

    override fun clearCache() {
        cachingManager.clear()
    }

    fun subscribeToSdkEvents() {
        // Disposing first keeps a single subscription when sessions start repeatedly.
        sdkEventSubscription?.dispose()
        sdkEventSubscription = IBGCoreEventSubscriber.subscribe(this::handleSDKCoreEvents)
    }

    private fun handleSDKCoreEvents(event: IBGSdkCoreEvent) {
        if (event == IBGSdkCoreEvent.V3Session.V3SessionFinished) {
            val isCrashedSession = SettingsManager.getInstance().isCrashedSession
            onSessionEnded(isCrashedSession)
        }
    }

    /**
     * The date rollover runs after the load so that stale counts stored on an earlier day shift to
     * the previous-day slot.
     */
    private fun loadCachedDiagnostics() {
        if (configurationProvider.isNetworkDiagnosticsEnabled()) {
            InstabugSDKLogger.v("IBG-Core", "Loading cached network diagnostics")
            cachedDiagnostics = cachingManager.load()
            subscribeToSdkEvents()
            resetRequestCounts()
        }
    }

    /**
     * The timer fires on the scheduler's thread, so the dump is posted back to keep state changes
     * ordered.
     */
    private fun runTimedDump() {
        runOnExecutor {
            onDumpTimerFired()
        }
    }

    private fun onDumpTimerFired() {
        InstabugSDKLogger.v("IBG-Core", "Network diagnostics timed dumping to cache")
        InstabugSDKLogger.d("IBG-Core", "ND: $cachedDiagnostics")
        dumpToCache()
    }

    private fun cancelScheduledTask() {
        // Passing false lets a timed dump that has already started finish.
        scheduledDump?.cancel(false)
        scheduledDump = null
    }

    private fun runOnExecutor(runnable: Runnable) {
        executor.execute("NetworkDiagnostics", runnable)
    }

    internal companion object {
        /**
         * Unsaved requests that trigger an immediate save.
         */
        private const val REQUEST_COUNT_THRESHOLD = 5
        private const val DUMP_DELAY = 10L * 1000 // 10 seconds
        private const val FAILURE_RATIO_THRESHOLD = 0.7f
    }
}
