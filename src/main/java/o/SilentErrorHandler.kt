package o

/**
 * Use where failures need no handling at all.
 */
object SilentErrorHandler : (Throwable?) -> Unit {

    // errors are deliberately ignored
    override fun invoke(e: Throwable?) {
    }
}
