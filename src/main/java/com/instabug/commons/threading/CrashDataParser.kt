package com.instabug.commons.threading

import com.instabug.commons.di.CommonsLocator
import org.json.JSONArray
import org.json.JSONObject

/**
 * The details of a crash as its report carries them: the error (its exception's name, message,
 * the exception line and the stack trace of each cause) and the threads alive then, the crashing
 * thread first, each with at most [maxFrames] frames and at most [maxThreads] threads.
 */
class CrashDataParser @JvmOverloads constructor(
    private val throwable: Throwable,
    private val crashingThread: Thread = Thread.currentThread(),
    private val maxThreads: Int = CommonsLocator.threadingLimitsProvider.maxThreads(),
    private val maxFrames: Int = CommonsLocator.threadingLimitsProvider.maxLength(),
) {
    val crashDetails: JSONObject by lazy {
        JSONObject().put("error", errorJson(throwable))
    }

    val threadsDetails: JSONArray by lazy {
        val threads = JSONArray()
        threads.put(threadJson(crashingThread, throwable.stackTrace, true))
        Thread.getAllStackTraces()
            .filterKeys { it != crashingThread }
            .entries
            .take((maxThreads - 1).coerceAtLeast(0))
            .forEach { (thread, frames) -> threads.put(threadJson(thread, frames, false)) }
        threads
    }

    private fun errorJson(error: Throwable): JSONObject = JSONObject()
        .put("name", error.javaClass.name)
        .put("exception", error.toString())
        .put("message", error.message ?: "")
        .put("stackTrace", stackTrace(error))

    private fun stackTrace(error: Throwable): String = buildString {
        var cause: Throwable? = error
        var first = true
        while (cause != null) {
            append(if (first) "" else "Caused by: ").append(cause.toString()).append('\n')
            cause.stackTrace.take(maxFrames).forEach { append("\tat ").append(it).append('\n') }
            first = false
            cause = cause.cause?.takeIf { it !== cause }
        }
    }

    private fun threadJson(thread: Thread, frames: Array<StackTraceElement>, crashing: Boolean): JSONObject = JSONObject()
        .put("threadName", thread.name)
        .put("threadId", thread.id)
        .put("threadPriority", thread.priority)
        .put("threadState", thread.state.name)
        .put("isMain", thread === android.os.Looper.getMainLooper()?.thread)
        .put("isCrashing", crashing)
        .put("stackTrace", frames.take(maxFrames).joinToString("\n") { "\tat $it" })
}
