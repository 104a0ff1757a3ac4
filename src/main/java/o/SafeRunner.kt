package o

/** Runs a side task (tracking, reporting) whose failure must not reach the caller: it is logged. */
object SafeRunner {
    @JvmStatic
    fun run(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}
