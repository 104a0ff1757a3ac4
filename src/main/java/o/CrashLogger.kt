package o

/** Sends a handled failure to the app's error log. */
object CrashLogger {
    @JvmStatic
    fun logException(throwable: Throwable) {
        common.ErrorLogger.logException(throwable)
    }
}
