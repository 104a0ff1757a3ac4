/*
 * A countdown timer driven by message 1 on a main-looper handler, measured with elapsedRealtime so
 * time spent in deep sleep still counts. start sets an absolute stop time, pause turns it into the
 * milliseconds left, and resume turns those back into a new stop time. cancel, resume, pause and
 * start all lock on the timer itself.
 */
package o

import android.content.Context
import android.os.Handler
import android.os.SystemClock

class PausableCountDownTimer(
    val context: Context,
    val millisInFuture: Long,
    val countDownInterval: Long
) {
    var onFinish: (() -> Unit)? = null
    var isCancelled: Boolean = false
    var stopTimeInFuture: Long = 0L
    var pausedMillisLeft: Long = 0L
    var onTick: ((Long) -> Unit)? = null
    var isPaused: Boolean = false

    // Message 1 drives the countdown ticks
    val handler: Handler by lazy { CountDownHandler(this, context.mainLooper) }

    /**
     * Sets isCancelled under the same lock that pause, resume and start use, and removes only
     * queued messages with code 1.
     */
    fun cancel() {
        synchronized(this) {
            handler.removeMessages(1)
            isCancelled = true
        }
    }

    /**
     * Returns -1 when the timer is not paused. For example, paused with 3,000 ms left and resumed
     * at elapsedRealtime 20,000, stopTimeInFuture becomes 23,000 and the method returns 3,000.
     */
    fun resume(): Long {
        synchronized(this) {
            if (isPaused) {
                isPaused = false
                stopTimeInFuture = pausedMillisLeft + SystemClock.elapsedRealtime()
                handler.sendMessage(handler.obtainMessage(1))
                return pausedMillisLeft
            }
        }
        return -1L
    }

    fun pause(): Long {
        synchronized(this) {
            if (!isPaused) {
                isPaused = true
                // With a stop time of 10,000 and a current time of 7,000, this leaves 3,000. A
                // second pause returns -1 without recomputing, and queued messages stay in place.
                pausedMillisLeft = stopTimeInFuture - SystemClock.elapsedRealtime()
                return pausedMillisLeft
            }
        }
        return -1L
    }

    fun start(): PausableCountDownTimer {
        synchronized(this) {
            // A duration of zero or less skips the handler and calls onFinish right away, on the
            // caller's thread and while holding the lock.
            if (millisInFuture > 0L) {
                stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture
                handler.sendMessage(handler.obtainMessage(1))
                return this
            }
            onFinish?.invoke()
        }
        return this
    }
}
