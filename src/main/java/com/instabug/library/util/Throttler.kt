package com.instabug.library.util

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** What a throttler runs with the last data of a window. */
fun interface ThrottleAction {
    fun invoke(data: Any?)
}

/** Runs an action at most once a window, with the last data given in it. */
interface Throttler {
    fun throttle(action: ThrottleAction, data: Any?, windowMillis: Long)
}

/**
 * A throttler on a scheduler: the first call of a window schedules the action at the window's end;
 * later calls in the window only replace its data.
 */
class SchedulerWrapper(private val scheduler: ScheduledExecutorService) : Throttler {
    private var pending: Any? = null
    private var scheduled = false

    @Synchronized
    override fun throttle(action: ThrottleAction, data: Any?, windowMillis: Long) {
        pending = data
        if (scheduled) return
        scheduled = true
        scheduler.schedule({ action.invoke(takePending()) }, windowMillis, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    private fun takePending(): Any? {
        scheduled = false
        return pending.also { pending = null }
    }
}
