package com.instabug.anr.early_anr

import android.content.Context
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.configuration.ConfigurationsProvider
import com.instabug.anr.model.Anr as AnrModel
import com.instabug.commons.ExitInfo
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.isAnr
import com.instabug.commons.isUnseen
import com.instabug.commons.logging.logDebug
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.utils.updateScreenShotAnalytics
import com.instabug.crash.settings.CrashPrefProperties
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.State
import com.instabug.library.util.TimeUtils

/**
 * Captures early ANRs from the device's exit info and stores them in the cache
 * for further processing.
 */
internal class EarlyAnrCapturer(
    private val configurationsProvider: ConfigurationsProvider,
    private val infoExtractor: ExitInfoExtractor
) : EarlyAnrCapturerContract {

    /**
     * Captures early ANRs from the device's exit info.
     *
     * - Retrieves the list of application exit info from the device.
     * - Keeps unseen ANRs that were not migrated before.
     * - Converts the remaining ANRs to [AnrModel] objects.
     * - Stores the ANRs in the cache.
     * - Updates the last migration time.
     *
     * @param ctx The context of the application.
     * @param migratedAnrsTimestamps A list of the timestamps of the migrated ANRs.
     */
    override fun captureEarlyAnrs(ctx: Context, migratedAnrsTimestamps: List<Long>) {
        // The third argument is passed as true; any failure inside the block, including in the
        // cache store, is reported rather than thrown to the caller.
        runOrReportError(runCatching {
            infoExtractor.takeIf { configurationsProvider.isEarlyAnrEnabled }?.takeIf { InstabugCore.isLastSDKStateEnabled(ctx) }?.let { eInfo ->
                logDebug("ANRs-V2 -> getting exit info")
                eInfo.fetchExitInfos(ctx)?.let { exitInfoList ->
                    logDebug("ANRs-V2 -> filtering exit info list $exitInfoList")
                    // An exit whose timestamp already appears in migratedAnrsTimestamps was
                    // captured through another path; skipping it keeps one exit from being stored
                    // twice.
                    exitInfoList.filter { it.isAnr() && it.isUnseen() }
                        .filter { it.timestamp !in migratedAnrsTimestamps }
                        .mapNotNull { it.toAnrModel(ctx) }
                        .forEach { AnrCache.store(it) }
                }
            }
            // Runs even when early ANRs are disabled or the last SDK state was off, so the next
            // fetch window starts from now and older exits are not picked up later.
            updateLastMigrationTime()
        }, "ANRs-V2 -> something went wrong while capturing early anr", true)
    }

    /**
     * Updates the last migration time of the SDK.
     */
    private fun updateLastMigrationTime() {
        configurationsProvider.setLastMigrationTime(TimeUtils.currentTimeMillis())
    }

    /**
     * Fetches the list of application exit info from the device.
     *
     * @param ctx The context of the application.
     * @return A list of application exit info or null.
     */
    private fun ExitInfoExtractor.fetchExitInfos(ctx: Context): List<ExitInfo>? =
        if (isLastMigrationTimeCurrent()) {
            // When the ANR migration time still matches the crash migration time, no ANR-specific
            // window exists yet, so only the latest 5 exit records are requested instead of a time
            // range.
            getExitInfos(ctx, REQUEST_COUNT)
        } else {
            // Otherwise only exits after the previously stored migration time are requested, so
            // each run continues where the last one ended.
            getExitInfosSince(ctx, configurationsProvider.lastMigrationTime).infoList
        }

    /**
     * Converts an application exit info to an [AnrModel].
     *
     * @param ctx The context of the application.
     * @return An [AnrModel] or null.
     */
    private fun ExitInfo.toAnrModel(ctx: Context): AnrModel? = traceStream()?.let { streamAnr ->
        logDebug("ANRs-V2 -> found Anr $this and added for sync ")
        // State and metadata are built per ANR, so each cached model carries its own snapshot.
        val state = State.getNonChangingState(ctx)
        state.updateScreenShotAnalytics()
        return AnrModel.Builder().build(ctx, streamAnr, state, IncidentMetadata.Factory.create())
    }

    /**
     * Checks if the last migration time equals the value held by the crash migration time pair.
     *
     * @return True if both times are equal, false otherwise.
     */
    private fun isLastMigrationTimeCurrent() =
        (configurationsProvider.lastMigrationTime == CrashPrefProperties.lastMigrationTimePref().second).also {
            if (it) logDebug("ANRs-V2 -> last migration time is ${configurationsProvider.lastMigrationTime}")
        }

    /**
     * REQUEST_COUNT caps how many records are requested when no migration window exists.
     */
    companion object {
        private const val REQUEST_COUNT = 5
    }
}
