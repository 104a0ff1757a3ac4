/*
 * Background ANR handling that reacts to SDK lifecycle callbacks and core events, and does nothing
 * below Android 11. Almost all work is posted to the "bg-anr-op" IO task key. The shared
 * pluginEnabled flag decides whether waking or feature changes do anything. Enabling links the
 * running session, starts snapshot capture for id 3, creates a baseline, runs migration and adds
 * watchers. Migration links migrated incidents to sessions, signals session data readiness,
 * captures early ANRs and then starts sampling. Disabling marks the session with empty incident
 * links, stops capture, deletes the cache directory and removes watchers.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.di.AnrLocator
import com.instabug.commons.SdkListener as PluginDelegate
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.logWarning
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.Incident
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.utils.BuildVersionChecks
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.sessionV3.sync.allFilter
import com.instabug.library.sessionV3.sync.noneFilter
import com.instabug.library.util.threading.PoolProvider
import java.io.File

/**
 * Background ANR plugin, driven by the SDK lifecycle and core events.
 */
internal class BackgroundAnrPlugin : PluginDelegate {
    /**
     * Starts as true until onInit sets it from the feature flags. onFeatureStateChange compares
     * against it, so only a real on/off transition triggers work.
     */
    private var pluginEnabled: Boolean = true

    // 3 is the id under which this plugin registers with captors and watchers.
    private fun startSnapshotCapture() = AnrServiceLocator.captorsRegistry.start(
        3,
        StateSnapshotCaptor.Factory(),
    )

    private fun startAnrSampling() {
        // Guards both callers, the end of runMigration and NetworkActivated, so sampling never
        // starts while the plugin is off.
        if (!pluginEnabled) return
        AnrServiceLocator.getAnrNetworkJob().start()
    }

    private fun stopSnapshotCapture() {
        // Passes the same id 3 used by startSnapshotCapture.
        AnrServiceLocator.captorsRegistry.stop(
            3,
            1,
        )
    }

    /**
     * Used when disabling: the running session gets a link with no incident id for both BG_ANR and
     * ANR. With no running session, nothing is linked.
     */
    private fun reportBackgroundAnrIncidents() {
        val runningSession = InstabugCore.getRunningSession()
        runningSession?.let { session ->
            AnrServiceLocator.sessionLinker.linkIncident(session.id, null, Incident.Type.BG_ANR)
        }
        runningSession?.let { session ->
            AnrServiceLocator.sessionLinker.linkIncident(session.id, null, Incident.Type.ANR)
        }
    }

    private fun postTask(task: () -> Unit) {
        // Every posted operation uses this one key, including init, wake, sleep and feature
        // handling.
        PoolProvider.postOrderedIOTask("bg-anr-op") { task() }
    }

    /**
     * Creates a baseline file for the session of the provided [sessionDirectory].
     * @param sessionDirectory Directory of the current session.
     */
    private fun createBaseline(sessionDirectory: File) {
        // runCatching keeps a failure from escaping the posted task. The error is passed to
        // runOrReportError with the message below.
        runCatching {
            logVerbose("ANRs-V2 -> Creating baseline file for session ${sessionDirectory.name}")
            BgAnrCacheDirectory.createBaselineFile(sessionDirectory)
        }.runOrReportError(
            "ANRs-V2 -> Couldn't create baseline file for current session.",
        )
    }

    /**
     * Registers id 3 on the same three targets that removeWatchers unregisters.
     */
    private fun addWatchers() = with(AnrServiceLocator) {
        crashesCacheDirectory.addWatcher(3)
        reproScreenshotsCacheDirectory.addWatcher(3)
        dataWatcher.addWatcher(3)
    }

    private fun applyCleansingConsent() = with(AnrServiceLocator) {
        crashesCacheDirectory.consentOnCleansing(3)
        reproScreenshotsCacheDirectory.consentOnCleansing(3)
        dataWatcher.consentOnCleansing(3)
    }

    private fun logCurrentSession() {
        val currentSessionDirectory =
            AnrServiceLocator.crashesCacheDirectory.currentSessionDirectory
        logVerbose("ANRs-V2 -> Current session id: ${currentSessionDirectory?.name}")

        // No baseline is created when there is no current session directory.
        if (currentSessionDirectory != null) {
            createBaseline(currentSessionDirectory)
        }
    }

    /**
     * Report the currently running session to the incidents tables if the corresponding feature is enabled.
     */
    private fun reportRunningSessionIncidents() {
        val runningSession = InstabugCore.getRunningSession()

        // Each type is linked only if its own flag is on, so BG_ANR and ANR can be enabled
        // independently.
        runningSession
            ?.takeIf { AnrServiceLocator.anrStateManager.isEnabled() }
            ?.also {
                AnrServiceLocator.sessionLinker.linkSession(it.id, Incident.Type.BG_ANR)
            }

        runningSession
            ?.takeIf { AnrServiceLocator.anrStateManager.isAnrEnabled() }
            ?.also {
                AnrServiceLocator.sessionLinker.linkSession(it.id, Incident.Type.ANR)
            }
    }

    private fun isAnyFeatureEnabled() =
        AnrServiceLocator.anrStateManager.isEnabled() || AnrServiceLocator.anrStateManager.isAnrEnabled()

    private fun onFeatureStateChange() {
        // Example: the plugin is enabled and a Features event arrives with ANR still on. Both
        // sides are true, so nothing is repeated.
        if (isAnyFeatureEnabled() == pluginEnabled) {
            return
        }

        if (isAnyFeatureEnabled()) {
            pluginEnabled = true
            logVerbose("ANRs-V2 -> enabled")
            reportRunningSessionIncidents()
            startSnapshotCapture()
            logCurrentSession()
            // Migration is skipped when no application context is available.
            AnrServiceLocator.applicationContext?.let { runMigration(it) }
            addWatchers()
        } else {
            pluginEnabled = false
            logVerbose("ANRs-V2 -> disabled")
            reportBackgroundAnrIncidents()
            stopSnapshotCapture()
            AnrServiceLocator.cacheDirectory.deleteFileDir()
            removeWatchers()

            // Send warning log that ANR wasn't enabled as the feature is disabled.
            if (!AnrServiceLocator.anrStateManager.isAvailable()) {
                logWarning("Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
            }
        }
    }

    private fun removeWatchers() = with(AnrServiceLocator) {
        crashesCacheDirectory.removeWatcher(3)
        reproScreenshotsCacheDirectory.removeWatcher(3)
        dataWatcher.removeWatcher(3)
    }

    override fun onInit(context: Context) {
        // Below Android 11 the plugin stays at its initial state and posts nothing.
        if (!BuildVersionChecks.isAtLeastAndroidR()) return

        postTask {
            pluginEnabled = isAnyFeatureEnabled()
            logVerbose("ANRs-V2 -> Initial state = $pluginEnabled")

            // onStart adds watchers without checking any flag. This posted task removes them again
            // when both features are off.
            if (!pluginEnabled) {
                removeWatchers()
            }

            // Send warning log that ANR wasn't enabled as the feature is disabled.
            if (!AnrServiceLocator.anrStateManager.isAvailable()) {
                logWarning("Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
            }

            // On init, migration runs only for the ANR flag. BG_ANR alone does not trigger it.
            if (AnrServiceLocator.anrStateManager.isAnrEnabled()) {
                AnrServiceLocator.applicationContext?.let { runMigration(it) }
            }
        }
    }

    /**
     * Steps run in sequence on the migration result. Cleansing consent and session linking happen
     * before early ANR capture, and sampling starts last, still gated by pluginEnabled.
     */
    private fun runMigration(context: Context) =
        AnrServiceLocator.createAnrDependencies()
            .migrate(context)
            .also { logVerbose("ANRs-V2 -> migration result $it") }
            .also {
                applyCleansingConsent()
                reportAnrsToSessions(it)
                notifySessionDataReadiness(it)
            }
            .also { migrationResult ->
                val earlyAnrCapturer = AnrLocator.createEarlyAnrCapturer()
                earlyAnrCapturer.captureEarlyAnrs(context, migrationResult.migratedTimeStamps)
            }
            .also {
                startAnrSampling()
            }

    override fun onStart(context: Context) {
        if (!BuildVersionChecks.isAtLeastAndroidR()) {
            logWarning("Instabug Background ANR is disabled because It's supported starting from Android 11.")
            return
        }

        addWatchers()
    }

    override fun onWake() {
        if (!BuildVersionChecks.isAtLeastAndroidR()) return

        logVerbose("ANRs-V2 -> Plugin is waking..")

        postTask {
            // The flags are not re-read here. Waking relies on the state last set by onInit or
            // onFeatureStateChange, and it does not add watchers.
            if (!pluginEnabled) {
                return@postTask
            }

            reportRunningSessionIncidents()
            startSnapshotCapture()
            logCurrentSession()
            AnrServiceLocator.applicationContext?.let { runMigration(it) }
        }
    }

    private fun reportAnrsToSessions(migrationResult: MigrationResult) {
        migrationResult.incidents.forEach {
            AnrServiceLocator.sessionLinker.linkIncident(it.getSessionId(), it.metadata.uuid, it.type)
        }

        val sessionIdsFromIncidents = migrationResult.incidents.map { it.getSessionId() }.toHashSet()
        // Example: incidents from sessions A, A and B, with migrated sessions A, B and C, leave
        // only C. C then gets empty BG_ANR and ANR links.
        val sessionsWithoutIncidents = migrationResult.migratedSessions - sessionIdsFromIncidents

        sessionsWithoutIncidents.forEach { sessionId ->
            with(AnrServiceLocator) {
                sessionLinker.linkIncident(sessionId, null, Incident.Type.BG_ANR)
                sessionLinker.linkIncident(sessionId, null, Incident.Type.ANR)
            }
        }
    }

    override fun onSleep() {
        if (!BuildVersionChecks.isAtLeastAndroidR()) return

        postTask {
            // Runs regardless of pluginEnabled.
            stopSnapshotCapture()
            applyCleansingConsent()
        }
    }

    override fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        if (!BuildVersionChecks.isAtLeastAndroidR()) return

        if (sdkCoreEvent is IBGSdkCoreEvent.FeaturesFetched) {
            logVerbose("ANRs-V2 -> received features fetched")
            postTask {
                // The fetched response is applied to the configuration first, so
                // onFeatureStateChange sees the new flags.
                AnrServiceLocator.commonsConfigurations.handleConfiguration(sdkCoreEvent.response)
                onFeatureStateChange()
            }
        } else if (sdkCoreEvent is IBGSdkCoreEvent.Features) {
            logVerbose("ANRs-V2 -> received features")
            postTask(::onFeatureStateChange)
        } else if (sdkCoreEvent is IBGSdkCoreEvent.NetworkActivated) {
            logVerbose("ANRs-V2 -> received network activated")
            postTask { startAnrSampling() }
        }
    }

    private fun notifySessionDataReadiness(migrationResult: MigrationResult) {
        // If there are incidents, noneFilter is used, falling back to allFilter when it is null.
        // With no incidents, allFilter is used.
        val filter = if (migrationResult.incidents.isNotEmpty()) noneFilter ?: allFilter else allFilter
        InstabugCore.notifyV3SessionDataReadiness(filter)
    }

    override fun onDestroy() { /* No-op */ }
}
