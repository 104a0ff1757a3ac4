/*
 * Ties the fatal-hang detector to the SDK's lifecycle. onStart evaluates the repro settings, syncs
 * kept hangs if enabled and tries to start detection; wake starts it, while sleep and destroy stop
 * it. Core events re-read the configuration and then start or stop detection, apply repro modes,
 * or sync when the network returns. The detector field is shared by these calls, and synchronized
 * start and stop keep at most one detector thread running.
 */
package com.instabug.fatalhangs

import android.content.Context
import callbacks.FatalHangCallback
import com.instabug.commons.SdkListener
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.models.Incident
import com.instabug.fatalhangs.di.FatalHangsLocator
import com.instabug.fatalhangs.model.FatalHang
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/**
 * Fatal hangs reporting: while it is on and the app is in the foreground, the detector thread
 * watches the main thread; each hang it finds is kept, linked to its session and sent. Kept hangs
 * are also sent when the SDK starts and when the network comes back; the features response turns
 * it on or off.
 */
class FatalHangsHandler : SdkListener {
    /**
     * Null means no detector is running. A non-null value keeps startDetection from starting a
     * second thread.
     */
    @Volatile
    private var detector: Thread? = null

    /**
     * A single callback is shared by every detector thread this handler creates.
     */
    private val callback = FatalHangCallback { onFatalHang(it) }

    override fun onStart(context: Context) {
        // When the provider is null, there is nothing to evaluate.
        FatalHangsLocator.getReproConfigurationProvider()?.let(CommonsLocator.reproProxy::evaluate)
        // Kept hangs are sent before a new detection starts.
        if (isEnabled()) FatalHangsLocator.getSynchronizer().sync()
        startDetection()
    }

    override fun onWake() = startDetection()

    override fun onSleep() = stopDetection()

    override fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            is IBGSdkCoreEvent.FeaturesFetched -> {
                // Parsed first so that onStateChanged reads the new availability.
                FatalHangsLocator.getCommonsConfigurations().handleConfiguration(sdkCoreEvent.response)
                onStateChanged()
            }
            is IBGSdkCoreEvent.Features -> onStateChanged()
            is IBGSdkCoreEvent.ReproState -> {
                // Modes are applied before the proxy evaluates, so it sees the new repro levels.
                FatalHangsLocator.getCommonsConfigurations().handle(sdkCoreEvent.modesMap)
                FatalHangsLocator.getReproConfigurationProvider()?.let(CommonsLocator.reproProxy::evaluate)
            }
            IBGSdkCoreEvent.NetworkActivated -> if (isEnabled()) FatalHangsLocator.getSynchronizer().sync()
            else -> Unit
        }
    }

    override fun onDestroy() = stopDetection()

    private fun isEnabled() = FatalHangsLocator.getFatalHangsConfiguration().isFatalHangsEnabled

    private fun onStateChanged() {
        if (isEnabled()) startDetection() else stopDetection()
    }

    @Synchronized
    private fun startDetection() {
        if (detector != null || !isEnabled()) return
        // Foreground means there is a current activity. Without one nothing starts, and a later
        // wake or configuration change tries again.
        val foreground = FatalHangsLocator.getTrackingDelegate().currentActivity != null
        if (!foreground) return
        // The running session is linked when detection starts, before the thread runs.
        InstabugCore.getRunningSession()?.let { FatalHangsLocator.getSessionLinker().linkSession(it.id, Incident.Type.FatalHang) }
        detector = FatalHangsLocator.createThread(callback).also(Thread::start)
    }

    @Synchronized
    private fun stopDetection() {
        // Interrupting ends the thread's loop through InterruptedException from sleep. The field
        // is cleared without waiting, so a new detector may start while the old one is still
        // finishing.
        detector?.interrupt()
        detector = null
    }

    private fun onFatalHang(fatalHang: FatalHang) {
        logVerbose("Fatal hang of ${fatalHang.durationMillis} ms found")
        // The hang is kept before linking and syncing, so the sync finds it.
        FatalHangsLocator.getCache().insert(fatalHang)
        // A hang with no session id is kept and sent but not linked.
        fatalHang.sessionId?.let { FatalHangsLocator.getSessionLinker().linkIncident(it, fatalHang.metadata.uuid, Incident.Type.FatalHang) }
        FatalHangsLocator.getSynchronizer().sync()
    }
}
