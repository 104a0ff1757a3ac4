package com.instabug.library.networkv2.request

import com.instabug.library.util.threading.SimpleCompletableFuture
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * A [Request.Callbacks] implementation that wraps the result of [Request.Callbacks.onSucceeded]
 * or [Request.Callbacks.onFailed] in a Runnable and completes the backing future with it,
 * so the handling can be run later by whoever obtains it from this [Future].
 * */
internal abstract class DeferredCallBack<T : Any?, K : Any?>(
    private val future: SimpleCompletableFuture<Runnable> = SimpleCompletableFuture()
) : Request.Callbacks<T?, K?>, Future<Runnable> by future {

    /**
     * The network callback only captures the result; deferredOnSucceeded runs later on whichever
     * thread executes the Runnable taken from this future.
     */
    final override fun onSucceeded(result: T?) {
        future.complete(Runnable { deferredOnSucceeded(result) })
    }

    final override fun onFailed(error: K?) {
        future.complete(Runnable { deferredOnFailed(error) })
    }

    /**
     * Lets a caller unblock waiters, by default with a no-op, when no callback arrived; it does
     * nothing once the future is done.
     */
    fun completeIfNotCompleted(runnable: Runnable = Runnable { }) {
        if (!isDone) {
            future.complete(runnable)
        }
    }

    abstract fun deferredOnSucceeded(result: T?)

    abstract fun deferredOnFailed(error: K?)
}
