/*
 * Runs a background thread that watches the main thread for ANRs, driven by SDK lifecycle hooks
 * and core events, and sends found reports to a cache and a sync job. onWake starts the single
 * detector thread, and onSleep interrupts it. Feature and configuration events decide again
 * whether it should run. The detector gets this object as its listener, so onAnr stores each
 * report and starts an upload. When usesAnrV2 holds, the start, sleep, wake and destroy hooks do
 * nothing.
 */
package com.instabug.anr

import android.content.Context
import android.os.Build
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.di.AnrLocator
import com.instabug.anr.model.Anr
import com.instabug.anr.network.AnrSyncJob
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.SdkLifecycleDelegate
import com.instabug.library.Instabug
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.AppUtils
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider

internal class AnrPluginDelegate : SdkLifecycleDelegate, AnrListener {

    private val configurationHandler by lazy { AnrLocator.configurations }

    private val configurationsProvider by lazy { AnrLocator.configurationsProvider }

    private val reproProxy by lazy { CommonsLocator.reproProxy }

    private var context: Context? = null

    /**
     * Holds at most one detector, and a null value lets the next start attempt go ahead.
     */
    private var detectorThread: AnrDetectorThread? = null

    /**
     * True on Android 11 (API R) and later when configurationsProvider.isAnrV2Enabled() allows it, and then every lifecycle hook
     * here returns early.
     */
    private fun usesAnrV2(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && configurationsProvider.isAnrV2Enabled()
    }

    /**
     * Starts a new detection thread only if none is held, configurationsProvider.isEnabled is on and the app is in the
     * foreground.
     */
    private fun canStartDetector(): Boolean {
        return detectorThread == null
                && isAnrEnabled()
                && AppUtils.isAppForeground(Instabug.getApplicationContext())
    }

    /**
     * Unlike the lifecycle hooks, this path also acts under ANR V2: it interrupts and clears any
     * running detector there.
     */
    private fun onFeaturesChanged() {
        reproProxy.evaluate(configurationsProvider)
        if (!usesAnrV2() && isAnrEnabled()) {
            startDetectorIfAllowed()
        } else {
            detectorThread?.interrupt()
            detectorThread = null
        }
    }

    private fun isAnrEnabled(): Boolean {
        return configurationsProvider.isEnabled
    }

    override fun onInit(context: Context) {
        this.context = context
        reproProxy.evaluate(configurationsProvider)
        configurationHandler.migrateCurrentConfiguration()
    }

    override fun onStart(context: Context) {
        if (usesAnrV2()) return

        // The settings read, the cache count and the sync start all run on the IO pool, off the
        // caller's thread.
        PoolProvider.postIOTask {
            SettingsManager.getInstance()?.reproConfigurations?.let { configs ->
                applyReproModes(configs.modesMap)
            }
            // Starts the sync only when the ANR feature is on and at least one cached ANR is
            // waiting.
            if (isAnrEnabled() && AnrCache.getCount() > 0) {
                AnrSyncJob.getInstance().start()
            }
        }
    }

    override fun onSleep() {
        if (usesAnrV2()) return
        // Clearing the reference after the interrupt lets the next onWake pass canStartDetector
        // and start a new thread.
        detectorThread?.interrupt()
        detectorThread = null
    }

    override fun onWake() {
        InstabugSDKLogger.d("IBG-CR", "Waking ANR plugin delegate")

        if (usesAnrV2()) return
        startDetectorIfAllowed()
    }

    /**
     * Drops the reference without interrupting, so a later startDetectorIfAllowed() can start a fresh thread.
     */
    override fun onDestroy() {
        if (usesAnrV2()) return
        detectorThread = null
    }

    override fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            IBGSdkCoreEvent.NetworkActivated -> syncCachedReports()

            is IBGSdkCoreEvent.FeaturesFetched -> PoolProvider.postIOTask {
                // The fetched response is stored before onFeaturesChanged runs, so the re-check
                // reads the new configuration.
                configurationHandler.handleConfiguration(sdkCoreEvent.response)
                onFeaturesChanged()
            }

            is IBGSdkCoreEvent.Features -> onFeaturesChanged()

            is IBGSdkCoreEvent.ReproState -> applyReproModes(sdkCoreEvent.modesMap)
            else -> Unit
        }
    }

    override fun onAnr(anr: Anr) {
        // The state is set before caching, so the stored record carries it when AnrSyncJob uploads
        // it.
        anr.anrState = 1
        AnrCache.store(anr)
        AnrSyncJob.getInstance().start()
    }

    // Creates the detection thread and keeps a reference before starting it
    private fun startDetectorThread() {
        // With the SDK disabled no thread is made and detectorThread stays null.
        if (!Instabug.isEnabled()) return

        val thread = com.instabug.anr.AnrDetectorThread(this, Anr.Factory(), com.instabug.anr.MainThreadPinger())
        // Assigning before start() makes canStartDetector see a held thread at once, which blocks
        // a second detector.
        detectorThread = thread
        thread.start()
    }

    private fun startDetectorIfAllowed() {
        if (canStartDetector()) {
            startDetectorThread()
        }
    }

    private fun syncCachedReports() {
        if (configurationsProvider.isEnabled) {
            PoolProvider.postIOTask {
                // Cached crashes are synced on every network activation, even when no ANR is
                // cached.
                com.instabug.crash.utils.CrashReportingUtility.syncCrashes()
                if (AnrCache.getCount() > 0) {
                    AnrSyncJob.getInstance().start()
                }
            }
        }
    }

    private fun applyReproModes(modesMap: Map<Int, Int>?) {
        // The modes are applied to the configuration first, so evaluate sees the updated values.
        configurationHandler.handle(modesMap)
        reproProxy.evaluate(configurationsProvider)
    }
}
