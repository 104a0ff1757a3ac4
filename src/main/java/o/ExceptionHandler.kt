/*
 * Logs a throwable as an error event, with a fixed fallback message when none is localized.
 */
package o

object ExceptionHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PluggerInitializer.run { logEvent(createErrorEvent(it.localizedMessage ?: "PLUGGER_FETCH_FAIL", "SOURCE_INIT_GUEST")) }
    }
}
