package o

import android.app.Application

/**
 * The payment SDK's error reporter: installed once with the host application, it sends handled
 * failures to the app's error log.
 */
object ErrorReporter {
    private var application: Application? = null

    @JvmStatic
    fun install(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun report(throwable: Throwable) {
        common.ErrorLogger.logException(throwable)
    }
}
