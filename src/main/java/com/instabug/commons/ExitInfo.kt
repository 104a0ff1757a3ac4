package com.instabug.commons

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.instabug.commons.preferences.SdkPreferences
import java.io.InputStream

/**
 * One of the app's past process exits as the system records them (Android 11 and later): why it
 * exited, the system's internal reason text, when, its importance then, and its trace (an ANR's
 * thread dump).
 */
class ExitInfo(
    val reason: Int,
    val internalReason: String,
    val timestamp: Long,
    val importance: Int,
    val traceStream: () -> InputStream?,
) {
    fun traceStream(): InputStream? = traceStream.invoke()

    override fun toString(): String = "ExitInfo(reason=$reason, internalReason=$internalReason, timestamp=$timestamp)"
}

/** The system recorded the exit as an ANR. */
fun ExitInfo.isAnr(): Boolean = reason == ApplicationExitInfo.REASON_ANR

/** The exit happened while the app was not in the user's sight (no foreground importance). */
fun ExitInfo.isUnseen(): Boolean = importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

/** The exits found since a time, and the time of the newest one (the next baseline). */
class ExitInfoResult(val infoList: List<ExitInfo>, val newBaseline: Long) {
    val exitInfos: List<ExitInfo> get() = infoList
}

/**
 * Reads the app's process exits from the system, newest first.
 */
open class ExitInfoExtractor {
    /** The latest [count] exits. */
    open fun getExitInfos(ctx: Context, count: Int): List<ExitInfo> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) read(ctx, count) else emptyList()

    /** The exits after [since] (milliseconds). */
    open fun getExitInfosSince(ctx: Context, since: Long): ExitInfoResult {
        val infos = getExitInfos(ctx, 0).filter { it.timestamp > since }
        return ExitInfoResult(infos, infos.maxOfOrNull(ExitInfo::timestamp) ?: since)
    }

    /**
     * The exits after the baseline stored under the preference (key and default), which then
     * moves to the newest of them, so each exit is extracted once.
     */
    fun extract(ctx: Context, baselinePref: Pair<String, Long>): ExitInfoResult {
        val entry = SdkPreferences.createPreferenceEntry(baselinePref)
        var baseline: Long by entry
        return getExitInfosSince(ctx, baseline).also { baseline = it.newBaseline }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun read(ctx: Context, count: Int): List<ExitInfo> {
        val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return emptyList()
        return activityManager.getHistoricalProcessExitReasons(null, 0, count).map { info ->
            ExitInfo(info.reason, info.description ?: "", info.timestamp, info.importance) {
                runCatching { info.traceInputStream }.getOrNull()
            }
        }
    }
}

/** The extractor the ANR capture uses: the system's records as they are. */
class DefaultExitInfoExtractor : ExitInfoExtractor()
