package o

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** Runs small jobs (such as appending to the user log) off the calling thread, one at a time, in order. */
object BackgroundExecutor {

    private val executor = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "background-executor").apply { isDaemon = true }
    }

    fun enqueue(task: () -> Unit) {
        executor.execute(task)
    }

    /** Runs the task once the delay has passed, on the same thread. */
    @JvmStatic
    fun schedule(task: Runnable, delayMs: Long): ScheduledFuture<*> =
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS)
}
