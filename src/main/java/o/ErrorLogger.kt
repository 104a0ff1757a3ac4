package o

/**
 * Error handler for subscriptions; only reads the error message.
 */
object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The message is read but not logged or rethrown, so errors passed here are dropped.
        throwable.message
    }

    /** Logs a handled failure to the app's error log. */
    @JvmStatic
    fun log(throwable: Throwable) {
        common.ErrorLogger.logException(throwable)
    }
}
