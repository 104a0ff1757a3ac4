/*
 * Every callback hands its work to postTask, which runs it on the ordered IO queue under one key.
 * The steps of start, wake, sleep, features and network events therefore never overlap and run in
 * posting order. On start, past sessions are checked first, then stored terminations are sent,
 * then capture begins. Capture writes the foreground marker into the current session directory and
 * starts the state snapshot captor; sleep and a disabling response remove both.
 */
package com.instabug.terminations

import android.content.Context
import com.instabug.commons.SdkListener
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.Incident
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.crash.di.CrashLocator
import com.instabug.crash.network.CrashNetworkConfigs
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.model.State
import com.instabug.library.util.threading.PoolProvider
import com.instabug.terminations.di.ServiceLocator
import com.instabug.terminations.model.TerminationIncident
import org.json.JSONObject
import java.io.File

/**
 * Terminations reporting: a session's directory holds a foreground marker while the app is in
 * the foreground. On a later start, a past session that still holds it, with no crash, ANR or
 * fatal hang found in it, ended with the app killed in the user's sight: a termination, kept
 * (with the session's last state snapshot), linked to its session and sent. While on, the state
 * snapshot is captured; the features response turns it on or off.
 */
class TerminationsPlugin : SdkListener {
    private val sessions get() = ServiceLocator.getCrashesCacheDirectory()

    private fun isEnabled() = ServiceLocator.getConfigurationProvider().isEnabled()

    /**
     * A failure inside the task is caught here and handed to runOrReportError with this message,
     * so it ends only its own task.
     */
    private fun postTask(task: () -> Unit) = PoolProvider.postOrderedIOTask("terminations-op") {
        runCatching(task).runOrReportError("Terminations -> operation failed")
    }

    override fun onStart(context: Context) {
        // Registered at once, before the posted task runs, while consentOnCleansing comes only at
        // the end of that task.
        sessions.addWatcher(WATCHER_ID)
        postTask {
            if (isEnabled()) {
                migrate(context)
                send()
                startCapture()
            }
            // Reached even when terminations are off, but skipped if migrate, send or startCapture
            // throws, since the failure ends the task first.
            sessions.consentOnCleansing(WATCHER_ID)
        }
    }

    override fun onWake() = postTask { if (isEnabled()) startCapture() }

    override fun onSleep() = postTask {
        // Removing the marker on sleep means a session killed while in the background is not later
        // counted as a termination.
        sessions.currentSessionDirectory?.let { File(it, FOREGROUND_MARKER).delete() }
        CommonsLocator.getCaptorsRegistry().stop(WATCHER_ID, StateSnapshotCaptor.ID)
    }

    override fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            is IBGSdkCoreEvent.FeaturesFetched -> postTask {
                ServiceLocator.getConfigurationHandler().handleConfiguration(sdkCoreEvent.response)
                // Capture is stopped when the response turns terminations off; an enabling
                // response does not start it here.
                if (!isEnabled()) stopCapture()
            }
            IBGSdkCoreEvent.NetworkActivated -> postTask { if (isEnabled()) send() }
            else -> Unit
        }
    }

    private fun startCapture() {
        InstabugCore.getRunningSession()?.let { ServiceLocator.getSessionLinker().linkSession(it.id, Incident.Type.Termination) }
        sessions.currentSessionDirectory?.let { File(it, FOREGROUND_MARKER).createNewFile() }
        CommonsLocator.getCaptorsRegistry().start(WATCHER_ID, StateSnapshotCaptor.Factory())
    }

    private fun stopCapture() {
        sessions.currentSessionDirectory?.let { File(it, FOREGROUND_MARKER).delete() }
        CommonsLocator.getCaptorsRegistry().stop(WATCHER_ID, StateSnapshotCaptor.ID)
    }

    /** Looks at each past session once for a termination. */
    private fun migrate(context: Context) {
        // Sessions holding the checked marker are skipped. That marker is written last for each
        // session, so a session whose check threw is checked again on a later start.
        for (session in sessions.oldSpansDirectories.filterNot { File(it, CHECKED_MARKER).exists() }) {
            val marker = File(session, FOREGROUND_MARKER)
            // Example: marker present and the session's only incident a non-fatal crash gives a
            // termination; marker present plus a linked FatalCrash with an id gives only the null
            // link below.
            if (marker.exists() && !hasFatalIncident(session.name)) {
                val state = File(session, StateSnapshotCaptor.SNAPSHOT_FILE).takeIf(File::exists)?.let { State.fromJson(it.readText()) }
                val incident = TerminationIncident.Factory.create(context, marker.lastModified(), session.name, state, null)
                // Saved under the incident id, the same value toJson writes as "id", which send
                // later uses to delete it.
                ServiceLocator.getStore().save(incident.incidentId.toString(), incident.toJson(state))
                ServiceLocator.getSessionLinker().linkIncident(session.name, incident.metadata.uuid, Incident.Type.Termination)
                logVerbose("Terminations -> session ${session.name} ended in a termination")
            } else {
                // The session is still linked, with a null incident id, so it is recorded as
                // checked with no termination.
                ServiceLocator.getSessionLinker().linkIncident(session.name, null, Incident.Type.Termination)
            }
            File(session, CHECKED_MARKER).createNewFile()
        }
    }

    /**
     * True only for an incident with a non-null id whose type is in FATAL_TYPES; links with a null
     * id, as written by migrate, never count.
     */
    private fun hasFatalIncident(sessionId: String) = ServiceLocator.getSessionLinker().getSessionIncidents(listOf(sessionId))
        .any { it.incidentId != null && it.incidentType in FATAL_TYPES }

    private fun send() {
        val network = CrashLocator.createNetworkManager() ?: return
        for (termination in ServiceLocator.getStore().all()) {
            // Stops at the first send that is not done, leaving it and every later one stored for
            // the next start or network activation.
            if (!network.sendIncident(CrashNetworkConfigs.TERMINATIONS_ENDPOINT, termination).isDone) return
            ServiceLocator.getStore().delete(termination.getString("id"))
        }
    }

    private fun TerminationIncident.toJson(state: State?) = JSONObject()
        .put("id", incidentId.toString())
        .put("session_id", sessionId)
        .put("uuid", metadata.uuid)
        .apply { state?.let { put("state", it.toJson()) } }

    companion object {
        /**
         * Used both to watch the session directory and to start and stop the snapshot captor; stop
         * must pass the same value to reach the captor started here.
         */
        private const val WATCHER_ID = 4
        const val FOREGROUND_MARKER = "foreground"
        const val CHECKED_MARKER = "terminations-checked"
        private val FATAL_TYPES = setOf(Incident.Type.FatalCrash, Incident.Type.ANR, Incident.Type.BG_ANR, Incident.Type.FatalHang)
    }
}
