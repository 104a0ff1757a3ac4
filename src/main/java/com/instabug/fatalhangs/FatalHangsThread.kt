package com.instabug.fatalhangs

import callbacks.FatalHangCallback
import com.instabug.anr.MainThreadPinger
import com.instabug.commons.logging.logError
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.threading.CrashDataParser
import com.instabug.fatalhangs.di.FatalHangsLocator
import com.instabug.fatalhangs.model.FatalHang
import com.instabug.library.internal.servicelocator.CoreServiceLocator

/**
 * The fatal hangs detector: pings the main thread every [checkIntervalMillis]; once a ping has
 * gone unanswered for the configured threshold, the main thread hangs: the hang (the main
 * thread's stack then) is handed to [callback] once, and the next is looked for after the main
 * thread answers again. Runs until interrupted.
 */
class FatalHangsThread @JvmOverloads constructor(
    private val callback: FatalHangCallback,
    private val mainThreadPinger: MainThreadPinger = MainThreadPinger(),
    private val checkIntervalMillis: Long = 100,
) : Thread("IBG-fatal-hangs-detector") {
    init {
        isDaemon = true
    }

    override fun run() {
        try {
            while (!isInterrupted) {
                mainThreadPinger.ping()
                val pingedAt = System.currentTimeMillis()
                var reported = false
                while (!mainThreadPinger.answered()) {
                    sleep(checkIntervalMillis)
                    val blockedFor = System.currentTimeMillis() - pingedAt
                    if (!reported && blockedFor >= FatalHangsLocator.getFatalHangsConfiguration().fatalHangsSensitivity) {
                        reported = true
                        runCatching { callback.onFatalHangDetected(capture(blockedFor)) }
                            .onFailure { logError("Couldn't capture the fatal hang", it) }
                    }
                }
                sleep(checkIntervalMillis)
            }
        } catch (e: InterruptedException) {
            // Stopped: the app left the foreground or fatal hangs reporting was turned off.
        }
    }

    private fun capture(blockedFor: Long): FatalHang {
        val mainThread = mainThreadPinger.mainThread
        val parser = CrashDataParser(HangError(blockedFor, mainThread.stackTrace), mainThread)
        val context = FatalHangsLocator.getApplicationContext()
        return FatalHang(
            System.currentTimeMillis().toString(),
            blockedFor,
            parser.crashDetails.toString(),
            parser.threadsDetails.toString(),
            context?.let { com.instabug.library.model.State.getNonChangingState(it) },
            CoreServiceLocator.runningSessionId(),
            IncidentMetadata.Factory.create(),
        )
    }

    private class HangError(blockedFor: Long, stack: Array<StackTraceElement>) :
        Throwable("The main thread was blocked for $blockedFor ms.", null, false, true) {
        init {
            stackTrace = stack
        }

        override fun toString(): String = "FatalHang: $message"
    }
}
