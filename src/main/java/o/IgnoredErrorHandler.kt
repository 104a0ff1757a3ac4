package o

/**
 * Same empty behaviour as SilentErrorHandler.
 */
object IgnoredErrorHandler : (Throwable?) -> Unit {

    // errors are deliberately ignored
    override fun invoke(e: Throwable?) {
    }
}
