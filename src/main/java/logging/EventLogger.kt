package logging

import android.util.Log

/**
 * The video SDK's logger: get() gives the shared EventLogger, create() a logger for one
 * component, which writes its messages and the errors it reports to Android's log.
 */
class EventLogger private constructor() {

    fun create(): Logger = Logger()

    class Logger internal constructor() {
        fun log(tag: String, message: String) {
            Log.d(tag, message)
        }

        /** Reports that the calling component failed; the stack shows where. */
        fun reportError() {
            Log.e("EventLogger", "error reported", Throwable())
        }
    }

    companion object {
        private val instance = EventLogger()

        @JvmStatic
        fun get(): EventLogger = instance
    }
}
