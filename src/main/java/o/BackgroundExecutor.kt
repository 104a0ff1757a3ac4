package o

import java.util.concurrent.Executors

/** Runs small jobs (such as appending to the user log) off the calling thread, one at a time, in order. */
object BackgroundExecutor {

    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "background-executor").apply { isDaemon = true }
    }

    fun enqueue(task: () -> Unit) {
        executor.execute(task)
    }
}
