package com.instabug.commons.snapshot

import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.runOrReportError
import com.instabug.library.Instabug
import com.instabug.library.model.State
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** Something the crash products capture while the app runs, until shut down. */
interface Captor {
    val id: Int
    fun start()
    fun shutdown()
}

/** Makes a captor. */
fun interface CaptorFactory {
    fun create(): Captor
}

/**
 * The running captors, each shared by the products (by their ids) that asked for it: a captor
 * starts with the first product that asks and shuts down when the last one stops it.
 */
class CaptorsRegistry {
    private val captors = mutableMapOf<Int, Captor>()
    private val requesters = mutableMapOf<Int, MutableSet<Int>>()

    @Synchronized
    fun start(requesterId: Int, factory: CaptorFactory) {
        val captor = factory.create()
        val running = captors.getOrPut(captor.id) { captor.also(Captor::start) }
        requesters.getOrPut(running.id) { mutableSetOf() } += requesterId
    }

    /** The requester no longer needs the captor of the id; [reason] is why (for the log). */
    @Synchronized
    fun stop(requesterId: Int, captorId: Int, reason: Int = 0) {
        val forCaptor = requesters[captorId] ?: return
        forCaptor -= requesterId
        if (forCaptor.isEmpty()) {
            requesters -= captorId
            captors.remove(captorId)?.shutdown()
            logVerbose("Captor $captorId stopped ($reason)")
        }
    }
}

/**
 * Every [periodSeconds] writes the app's state (the report state that doesn't change while the
 * app runs, with what was captured so far) to the running session's crashes directory, so an
 * incident found on a later start (a background ANR, a termination) carries it.
 */
class StateSnapshotCaptor(
    private val sessionDirectory: () -> File?,
    private val periodSeconds: Long = 5,
) : Captor {
    override val id: Int = ID

    private var scheduler: ScheduledExecutorService? = null
    private var task: ScheduledFuture<*>? = null

    @Synchronized
    override fun start() {
        if (task != null) return
        val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "IBG-state-snapshot") }
        scheduler = executor
        task = executor.scheduleWithFixedDelay(::capture, 0, periodSeconds, TimeUnit.SECONDS)
    }

    @Synchronized
    override fun shutdown() {
        task?.cancel(false)
        scheduler?.shutdown()
        task = null
        scheduler = null
    }

    fun capture() {
        runCatching {
            val context = Instabug.getApplicationContext() ?: return
            val directory = sessionDirectory() ?: return
            val temp = File(directory, "$SNAPSHOT_FILE.tmp")
            temp.writeText(State.getNonChangingState(context).toJson())
            temp.renameTo(File(directory, SNAPSHOT_FILE))
        }.runOrReportError("Couldn't capture the state snapshot")
    }

    class Factory : CaptorFactory {
        override fun create(): Captor = StateSnapshotCaptor({ CommonsLocator.getCrashesCacheDir().currentSessionDirectory })
    }

    companion object {
        const val ID = 1
        const val SNAPSHOT_FILE = "snapshot.json"
    }
}
