package o

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

/**
 * Drives a [PausableCountDownTimer]: each message 1 reports the time left to onTick and posts the
 * next tick one interval later (or at the deadline, if that is sooner); at the deadline it calls
 * onFinish. A paused or cancelled timer gets no more ticks.
 */
class CountDownHandler(private val timer: PausableCountDownTimer, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        synchronized(timer) {
            if (timer.isCancelled || timer.isPaused) return
            val millisLeft = timer.stopTimeInFuture - SystemClock.elapsedRealtime()
            if (millisLeft <= 0L) {
                timer.onFinish?.invoke()
                return
            }
            timer.onTick?.invoke(millisLeft)
            sendMessageDelayed(obtainMessage(1), minOf(timer.countDownInterval, millisLeft))
        }
    }
}
