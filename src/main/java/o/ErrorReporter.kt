package o

import android.app.Application

/**
 * Sends handled failures to the app's error log: the payment SDK's reporter (installed once with
 * the host application), and one per component that reports its own failures.
 */
class ErrorReporter(private val source: Any? = null) {

    fun report(throwable: Throwable) {
        common.ErrorLogger.logException(throwable)
    }

    companion object {
        @JvmField
        val INSTANCE = ErrorReporter()
        private var application: Application? = null

        @JvmStatic
        fun install(application: Application) {
            this.application = application
        }

        fun report(throwable: Throwable) {
            common.ErrorLogger.logException(throwable)
        }

        @JvmStatic
        fun log(throwable: Throwable) {
            common.ErrorLogger.logException(throwable)
        }
    }
}
