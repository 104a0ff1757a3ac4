package com.sendbird.android.internal.utils

import com.sendbird.android.internal.log.Logger

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal fun ExecutorService.isEnabled(): Boolean {
    if (this.isShutdown || this.isTerminated) Logger.dev("isEnabled $this: shutdown=${this.isShutdown}, terminated=${this.isTerminated}")
    return !this.isShutdown && !this.isTerminated
}

internal fun <T> ExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? {
    // Any exception thrown during submission, such as a rejected task after a concurrent shutdown,
    // yields null instead of propagating.
    return tryOrNull { if (isEnabled()) submit(task) else null }
}

/**
 * Submit a task if the [ExecutorService] is enabled, otherwise run in the current thread.
 * @receiver the ExecutorService to submit a task. Runs in the current thread as a fallback if null.
 * @param task the task to submit.
 * @return a Future representing the result of the task, null if the task ran in the current thread.
 */
internal fun <T> ExecutorService?.submitIfEnabledOrCall(task: Callable<T>): Future<T>? {
    if (this == null) {
        task.call()
        return null
    }
    // If submission throws, the task runs on the calling thread instead. A task can therefore run
    // synchronously even though the executor was not null.
    var ranInline = false
    return tryOrNull(onCatchLog = { if (!ranInline) task.call() else null }) {
        if (isEnabled()) {
            submit(task)
        } else {
            ranInline = true
            task.call()
            null
        }
    }
}

internal fun ExecutorService.executeIfEnabled(runnable: Runnable) {
    // The runnable is silently dropped when the executor is shut down or terminated.
    tryOrNull { if (isEnabled()) execute(runnable) }
}

internal fun <T> ScheduledExecutorService?.scheduleIfEnabled(task: Callable<T>, delay: Long, unit: TimeUnit): Future<T>? {
    // A null receiver yields null, and the task never runs.
    return tryOrNull { if (this == null || !isEnabled()) null else schedule(task, delay, unit) }
}

internal fun <T> CancelableExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? {
    return tryOrNull { if (isEnabled()) submit(task) else null }
}

internal fun ScheduledExecutorService.scheduleAtFixedRateIfEnabled(task: Runnable, initialDelay: Long, delay: Long, unit: TimeUnit): ScheduledFuture<*>? {
    return tryOrNull { if (isEnabled()) scheduleAtFixedRate(task, initialDelay, delay, unit) else null }
}

internal fun ExecutorService.shutdownAndAwait(millisToWait: Long = 100L) {
    shutdown()

    try {
        // The executor is only given the wait time, 100 ms by default, to finish. Tasks still
        // running afterward continue in the background.
        if (!awaitTermination(millisToWait, TimeUnit.MILLISECONDS)) {
            Logger.dev("Timeout elapsed before termination. timeout: $millisToWait ms")
        }
    } catch (ie: InterruptedException) {
        Logger.dev(ie)
    }
}

internal fun ExecutorService.shutdownNowAndAwait(millisToWait: Long = 100L): List<Runnable> {
    // Queued tasks that never started are returned to the caller. Running tasks are interrupted.
    val unfinishedTasks = shutdownNow()

    try {
        if (!awaitTermination(millisToWait, TimeUnit.MILLISECONDS)) {
            Logger.dev("Timeout elapsed before termination. timeout: $millisToWait ms")
        }
    } catch (ie: InterruptedException) {
        Logger.dev(ie)
    }

    return unfinishedTasks
}

/*
* Submits an instant task to be executed and destroys the worker thread.
*/
internal fun <T> NamedExecutors.submitOnce(threadNamePrefix: String, call: Callable<T>): Future<T> {
    // Shutting down right after submitting still lets the submitted task run. Once it finishes,
    // the single worker thread exits.
    val executorService = newSingleThreadExecutor(threadNamePrefix)
    val future = executorService.submit(call)
    executorService.shutdown()
    return future
}
