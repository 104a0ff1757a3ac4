package o

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** Runs small jobs (such as appending to the user log) off the calling thread, one at a time, in order. */
object BackgroundExecutor {

    private val executor = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "background-executor").apply { isDaemon = true }
    }

    /** Runs the task on the background thread; disposing the result before it starts cancels it. */
    fun execute(task: () -> Unit): Disposable = Disposables.fromFuture(executor.submit(Runnable { task() }))

    fun enqueue(task: () -> Unit) {
        executor.execute(task)
    }

    /** Runs the task once the delay has passed, on the same thread. */
    @JvmStatic
    fun schedule(task: Runnable, delayMs: Long): ScheduledFuture<*> =
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS)
}
