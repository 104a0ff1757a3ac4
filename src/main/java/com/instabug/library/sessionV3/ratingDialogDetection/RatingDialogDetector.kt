/*
 * Measures how long the Play Core rating dialog takes to appear and reports it as a session event.
 * onActivityEntered stores a monotonic microsecond time when the dialog wrapper activity is
 * entered. onRatingDialogShown stores a second such time plus a wall-clock start time, then
 * reportSession checks them and dispatches RatingDialogData before resetTimestamps clears all
 * three. Both callbacks first pass through the same named ordered IO queue, which drops the work
 * when detection or session tracking is off, and then run on sessionExecutor, where the shared
 * fields are written and read.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.os.Build
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations
import com.instabug.library.sessionV3.configurations.SessionConfigurations
import com.instabug.library.sessionV3.manager.SessionEventDispatcher
import com.instabug.library.sessionV3.providers.SessionDataProvider
import com.instabug.library.util.DeviceStateProvider
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.Executor

internal class RatingDialogDetector(
    private val sessionExecutor: Executor,
    private val sessionDataProvider: SessionDataProvider,
    private val keyboardDurationDetector: KeyboardDurationProvider,
    private val ratingDialogDetectionConfigs: RateDetectionConfigurations,
    private val sessionConfigurations: SessionConfigurations,
) : ActivityScreenTracker {
    // All Timestamps are generated here in microseconds

    private var ratingDialogTime: Long? = null
    private var activityTime: Long? = null
    private var sessionStartTime: Long? = null

    override fun onActivityEntered(className: String?) {
        // The time is taken on the calling thread before any queueing, so delays in the IO queue
        // or on sessionExecutor do not shift the recorded moment.
        val timestamp = currentMicros()
        if (className.isPlayCoreDialogActivity()) {
            postIoTask {
                sessionExecutor.execute {
                    activityTime = timestamp
                }
            }
        }
    }

    override fun onRatingDialogShown(className: String?) {
        val timestamp = currentMicros()
        // Wall-clock milliseconds are scaled to microseconds here, unlike the nanoTime-based
        // values, so this is not comparable with activityTime or ratingDialogTime.
        val sessionStartMicro = System.currentTimeMillis() * MILLI_DENOMINATOR
        if (className.isPlayCoreDialogActivity()) {
            postIoTask {
                sessionExecutor.execute {
                    // If reportSession throws, resetTimestamps is skipped and the stored times
                    // stay until the next successful run or setter call.
                    runCatching {
                        ratingDialogTime = timestamp
                        sessionStartTime = sessionStartMicro
                        reportSession()
                        resetTimestamps()
                    }.onFailure {
                        val errorMessage = "Error while ending RatingDialogDetection ".constructErrorMessage(it)
                        InstabugCore.reportError(it, errorMessage)
                        InstabugSDKLogger.e("IBG-Core", errorMessage, it)
                    }
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        sessionExecutor.execute {
            // The class check runs on sessionExecutor, and only the attach step moves to the main
            // thread, through postIoTaskChecked.
            if (activity::class.simpleName.isPlayCoreDialogActivity()) {
                postIoTaskChecked {
                    runCatching {
                        // Reading and resetting the keyboard duration are gated on R as well, so
                        // below R the reported keyboard duration is DEFAULT_TIME.
                        if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                            keyboardDurationDetector.attachToActivity(activity)
                        } else {
                            InstabugSDKLogger.d("IBG-Core", "Skipping keyboard duration detection")
                        }
                    }.onFailure {
                        val errorMessage = "Error while initializing RatingDialogDetection ".constructErrorMessage(it)
                        InstabugCore.reportError(it, errorMessage)
                        InstabugSDKLogger.e("IBG-Core", errorMessage, it)
                    }
                }
            }
        }
    }

    private fun reportSession() {
        // Nulls become 0 only for the subtraction; shouldReportSession reads the fields themselves
        // and rejects null or non-positive values.
        val ratingDialogTime = ratingDialogTime ?: 0
        val activityTime = activityTime ?: 0
        val sessionStartTime = sessionStartTime ?: 0
        if (shouldReportSession()) {
            val keyboardDurationMicros = if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) keyboardDurationDetector.getKeyboardDurationMicros() else DEFAULT_TIME
            // The duration runs from entering the dialog activity to the dialog being shown, e.g.
            // activityTime 1_000_000 and ratingDialogTime 1_250_000 give 250_000 µs.
            val ratingDialogData = RatingDialogData(
                sessionStartTime,
                ratingDialogTime - activityTime,
                keyboardDurationMicros,
            )

            SessionEventDispatcher.dispatch(SessionEvent.RatingDialog(ratingDialogData), true)
        }
    }

    /**
     * This runs after every attempt, whether or not an event was dispatched, so a second dialog
     * needs a fresh onActivityEntered before it can be reported.
     */
    private fun resetTimestamps() {
        if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
            keyboardDurationDetector.reset()
        }

        activityTime = null
        ratingDialogTime = null
        sessionStartTime = null
    }

    /**
     * nanoTime divided by 1000 gives monotonic microseconds, e.g. 5_000_000_000 ns becomes
     * 5_000_000.
     */
    private fun currentMicros(): Long = System.nanoTime() / MICRO_DENOMINATOR

    /**
     * The rating time must be strictly after the activity time, so an equal or reversed pair, such
     * as one left by a missed onActivityEntered, reports nothing.
     */
    private fun shouldReportSession(): Boolean {
        return sessionDataProvider.isSessionActive() &&
            activityTime.isPositiveTime() &&
            ratingDialogTime.isPositiveTime() &&
            sessionStartTime.isPositiveTime() &&
            (ratingDialogTime ?: 0) > (activityTime ?: 0)
    }

    private fun Long?.isPositiveTime() = this != null && this > 0

    private fun isRatingDialogEnabled() = ratingDialogDetectionConfigs.isEnabled &&
        sessionConfigurations.isSessionTrackingEnabled

    private fun String?.isPlayCoreDialogActivity() = this?.trim() == PLAY_CORE_DIALOG_ACTIVITY_NAME

    private fun postIoTask(task: () -> Unit) {
        PoolProvider.postOrderedIOTask(RATING_DIALOG_EXECUTOR) {
            if (isRatingDialogEnabled()) {
                task()
            }
        }
    }
    /**
     * This is gated like postIoTask, but the task runs on the main thread once the enabled check
     * passes on the IO queue.
     */
    private fun postIoTaskChecked(task: () -> Unit) {
        PoolProvider.postOrderedIOTask(RATING_DIALOG_EXECUTOR) {
            if (isRatingDialogEnabled()) {
                PoolProvider.postMainThreadTask {
                    task()
                }
            }
        }
    }
    /**
     * These setters write the fields directly, without going through sessionExecutor.
     */
    internal fun setSessionStartTime(sessionStartTime: Long?) {
        this.sessionStartTime = sessionStartTime
    }

    internal fun setRatingDialogTime(ratingDialogTime: Long?) {
        this.ratingDialogTime = ratingDialogTime
    }

    internal fun setActivityTime(activityTime: Long?) {
        this.activityTime = activityTime
    }

    private companion object {
        private const val MICRO_DENOMINATOR = 1000
        private const val MILLI_DENOMINATOR = 1000
        private const val PLAY_CORE_DIALOG_ACTIVITY_NAME = "PlayCoreDialogWrapperActivity"
        private const val DEFAULT_TIME = 0L
        private const val RATING_DIALOG_EXECUTOR = "RATING_DIALOG_EXECUTOR"
    }
}
