/*
 * Sends tagged log messages to one callback registered once through init, filtered by a shared
 * numeric level. Error, warn, info and debug each compare that level to their own threshold;
 * exception skips the check. A message that passes gets a LogDetail with a prefixed tag and the
 * shared traceId. The callback is then invoked in a coroutine on the IO dispatcher. Until init
 * runs, the callback is null and messages are dropped.
 */
package com.dream.sports.pluggermodule

import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PluggerLog {
    /**
     * Exception defaults to a placeholder, so entries that are not exceptions still carry one.
     */
    data class LogDetail(
        val tag: String,
        val traceId: String,
        val description: String,
        val exception: Exception = Exception("PLUGGER_EMPTY_EXCEPTION"),
        val meta: HashMap<String, String>? = null,
    )

    enum class LogType {
        EXCEPTION, ERROR, WARN, INFO, DEBUG
    }

    companion object {
        private var logCallback: ((LogType, LogDetail) -> Unit)? = null
        /**
         * The default of 1 lets through only error and exception; setLevel(EXCEPTION) gives 0,
         * which blocks error as well.
         */
        private var level = 1 // 1.Error 2.Warn 3.Info 4. Debug

        var traceId = ""
            private set

        fun init(traceId: String = "", callback: ((LogType, LogDetail) -> Unit)) {
            // Once a traceId is set, later init calls are ignored, so the first callback and id
            // stay in place.
            if (this.traceId.isNotEmpty()) return
            logCallback = WeakReference(callback).get()
            // A blank id falls back to the current epoch milliseconds as a string.
            this.traceId = traceId.ifBlank { System.currentTimeMillis().toString() }
        }

        fun setLevel(level: LogType) {
            this.level = when (level) {
                LogType.EXCEPTION -> 0
                LogType.ERROR -> 1
                LogType.WARN -> 2
                LogType.INFO -> 3
                LogType.DEBUG -> 4
            }
        }

        /**
         * A String "Net" gives "Plugger::Net"; a Class gives its simple name, and any other object
         * gives its class's simple name.
         */
        private fun Any.tagOf(): String {
            return when (this) {
                is String -> {
                    "Plugger::$this"
                }

                is Class<*> -> {
                    "Plugger::${this.simpleName}"
                }

                else -> {
                    "Plugger::${this::class.java.simpleName}"
                }
            }
        }

        fun error(tag: Any = "Core", log: String, meta: HashMap<String, String>? = null) {
            if (level >= 1) {
                // The callback runs in a separate coroutine, so the caller does not wait for it.
                GlobalScope.launch(Dispatchers.IO) {
                    logCallback?.invoke(
                        LogType.ERROR,
                        LogDetail(tag.tagOf(), traceId, log, meta = meta)
                    )
                }
            }
        }

        /**
         * The description is the exception's message, or "null" when it has none.
         */
        fun exception(tag: Any = "Core", e: Exception, meta: HashMap<String, String>? = null) {
            GlobalScope.launch(Dispatchers.IO) {
                logCallback?.invoke(
                    LogType.EXCEPTION,
                    LogDetail(tag.tagOf(), traceId, e.message.toString(), e, meta)
                )
            }
        }

        fun info(tag: Any = "Core", log: String, meta: HashMap<String, String>? = null) {
            if (level >= 3) GlobalScope.launch(Dispatchers.IO) {
                logCallback?.invoke(
                    LogType.INFO,
                    LogDetail(tag.tagOf(), traceId, log, meta = meta)
                )
            }
        }

        fun debug(tag: Any = "Core", log: String, meta: HashMap<String, String>? = null) {
            // Needs level 4, which only setLevel(DEBUG) sets; log forwards here too.
            if (level >= 4) GlobalScope.launch(Dispatchers.IO) {
                logCallback?.invoke(
                    LogType.DEBUG,
                    LogDetail(tag.tagOf(), traceId, log, meta = meta)
                )
            }
        }

        /** A debug line (the feature flags' request log). */
        fun log(tag: Any = "Core", log: String) = debug(tag, log)

        /** The same as [exception]. */
        fun logException(tag: Any = "Core", e: Exception, meta: HashMap<String, String>? = null) = exception(tag, e, meta)

        fun warn(tag: Any = "Core", log: String, meta: HashMap<String, String>? = null) {
            // Passes at level 2 and above, set by WARN, INFO or DEBUG.
            if (level >= 2) GlobalScope.launch(Dispatchers.IO) {
                logCallback?.invoke(
                    LogType.WARN,
                    LogDetail(tag.tagOf(), traceId, log, meta = meta)
                )
            }

        }
    }
}
