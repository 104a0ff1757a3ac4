package o

import android.os.Handler
import android.os.Looper

/**
 * Ticks once a second on the main thread while countdown notifications run: [refresh] starts the
 * ticks, [release] stops them; each tick goes to the callback registered last.
 */
object CountdownTicker {

    interface Callback {
        fun onTick()
    }

    private const val INTERVAL_MS = 1000L

    /** The main-thread handler of the running ticks; null while stopped. */
    private var handler: Handler? = null

    private var callback: Callback? = null

    private val tick = object : Runnable {
        override fun run() {
            callback?.onTick()
            handler?.postDelayed(this, INTERVAL_MS)
        }
    }

    fun register(callback: Callback) {
        this.callback = callback
    }

    fun refresh() {
        if (handler != null) return
        handler = Handler(Looper.getMainLooper()).also { it.postDelayed(tick, INTERVAL_MS) }
    }

    fun release() {
        handler?.removeCallbacks(tick)
        handler = null
    }
}
