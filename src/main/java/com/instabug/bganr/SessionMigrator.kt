package com.instabug.bganr

import android.content.Context
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.model.Anr
import com.instabug.commons.CommonsDefaultsProvider
import com.instabug.commons.ExitInfo
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.isAnr
import com.instabug.commons.isUnseen
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.library.WatchableSpansCacheDirectory
import com.instabug.library.model.State
import java.io.File

/** What the background ANR capture does with the sessions kept from earlier runs. */
internal interface AnrDependencies {
    fun migrate(context: Context): MigrationResult
}

/**
 * Looks at the sessions kept from earlier runs (not yet migrated, the newest [CommonsDefaultsProvider.sessionsLimit],
 * none older than [CommonsDefaultsProvider.sessionMaxAge]) for the ANRs the system recorded while the app was out of the
 * user's sight: each such ANR (while background ANRs are on) is kept as a BG_ANR of the session it happened in (the
 * newest session whose baseline is older than it), with that session's last state snapshot and repro screenshots.
 * Each session looked at is marked migrated. The result: the ANRs kept, the sessions migrated and the times of the
 * ANRs found (which the early capture then skips).
 */
internal class SessionMigrator(
    private val crashesCacheDirectory: SessionCacheDirectory,
    private val defaults: CommonsDefaultsProvider,
    private val reproScreenshotsDirectory: WatchableSpansCacheDirectory,
    private val stateManager: BgAnrConfigProvider,
    private val exitInfoExtractor: ExitInfoExtractor = ExitInfoExtractor(),
) : AnrDependencies {

    override fun migrate(context: Context): MigrationResult {
        val now = System.currentTimeMillis()
        val sessions = crashesCacheDirectory.oldSpansDirectories
            .filterNot { File(it, MIGRATED_MARKER).exists() }
            .sortedBy(File::lastModified)
            .takeLast(defaults.sessionsLimit)
        val baselines = sessions.mapNotNull { session ->
            BgAnrCacheDirectory.Companion.findBlTraceFile(session)
                ?.lastModified()
                ?.takeIf { now - it <= defaults.sessionMaxAge }
                ?.let { session to it }
        }.sortedBy { it.second }

        val incidents = mutableListOf<Anr>()
        val timestamps = mutableListOf<Long>()
        if (baselines.isNotEmpty() && stateManager.isEnabled()) {
            exitInfoExtractor.getExitInfosSince(context, baselines.first().second).infoList
                .filter { it.isAnr() && it.isUnseen() }
                .forEach { exit ->
                    val session = baselines.lastOrNull { it.second <= exit.timestamp }?.first ?: return@forEach
                    runCatching { toAnr(context, exit, session) }
                        .onSuccess { anr ->
                            AnrCache.store(anr)
                            incidents += anr
                            timestamps += exit.timestamp
                        }
                        .runOrReportError("ANRs-V2 -> couldn't migrate a background ANR")
                }
        }
        sessions.forEach { runCatching { File(it, MIGRATED_MARKER).createNewFile() } }
        logVerbose("ANRs-V2 -> migrated ${sessions.size} sessions, ${incidents.size} background ANRs")
        return MigrationResult(incidents, sessions.map(File::getName), timestamps)
    }

    private fun toAnr(context: Context, exit: ExitInfo, session: File): Anr {
        val trace = exit.traceStream() ?: throw IllegalStateException("The exit record has no trace")
        val state = File(session, StateSnapshotCaptor.SNAPSHOT_FILE).takeIf(File::exists)?.let { State.fromJson(it.readText()) }
        val anr = trace.use {
            Anr.Builder().build(it, state, IncidentMetadata.Factory.create(), Incident.Type.BG_ANR, session.name, exit.timestamp)
        }
        reproScreenshotsDirectory.oldSpansDirectories.firstOrNull { it.name == session.name }?.let { screenshots ->
            DiskHelper.getReproScreenshotsZipPath(context, anr.id, anr.getSavingDirOnDisk(context), screenshots)
        }
        return anr
    }

    companion object {
        const val MIGRATED_MARKER = "migrated"
    }
}
