package com.instabug.anr

import android.os.Handler
import android.os.Looper

/**
 * Asks the app's main thread whether it responds: each [ping] posts a tick to it, and
 * [answered] tells whether the main thread has run the last one.
 */
class MainThreadPinger @JvmOverloads constructor(private val handler: Handler = Handler(Looper.getMainLooper())) {
    @Volatile
    private var ticked = true

    val mainThread: Thread get() = handler.looper.thread

    fun ping() {
        ticked = false
        handler.post { ticked = true }
    }

    fun answered(): Boolean = ticked
}
