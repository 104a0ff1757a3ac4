package shared

/**
 * Told when the user asks the retry sheet to try again.
 */
interface RetryListener {
    fun onRetry()
}
