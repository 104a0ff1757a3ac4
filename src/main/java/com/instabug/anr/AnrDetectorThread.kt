package com.instabug.anr

import com.instabug.anr.model.Anr
import com.instabug.commons.logging.logError
import com.instabug.library.Instabug

/**
 * The ANR detector: pings the main thread every [intervalMillis]; a main thread that hasn't
 * answered by the next ping has been blocked for at least that long, which is an ANR: it is made
 * by [factory] and handed to [callback] once, then nothing more is reported until the main thread
 * answers again. Runs until interrupted.
 */
class AnrDetectorThread @JvmOverloads constructor(
    private val callback: AnrListener,
    private val factory: Anr.Factory,
    private val mainThreadPinger: MainThreadPinger,
    private val intervalMillis: Long = ANR_THRESHOLD_MILLIS,
) : Thread("IBG-ANR-detector") {
    init {
        isDaemon = true
    }

    override fun run() {
        var reported = false
        try {
            while (!isInterrupted) {
                mainThreadPinger.ping()
                sleep(intervalMillis)
                if (mainThreadPinger.answered()) {
                    reported = false
                } else if (!reported) {
                    reported = true
                    runCatching { factory.create(Instabug.getApplicationContext(), mainThreadPinger.mainThread, intervalMillis) }
                        .onSuccess(callback::onAnr)
                        .onFailure { logError("Couldn't capture the ANR", it) }
                }
            }
        } catch (e: InterruptedException) {
            // Stopped: the app left the foreground or ANR reporting was turned off.
        }
    }

    companion object {
        const val ANR_THRESHOLD_MILLIS = 5000L
    }
}
