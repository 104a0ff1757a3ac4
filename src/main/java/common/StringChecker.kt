package common

/**
 * A string is blocked from use as a URL, path or key when it has no text.
 */
object StringChecker {
    @JvmStatic
    fun isBlocked(value: String?): Boolean = value.isNullOrBlank()
}
