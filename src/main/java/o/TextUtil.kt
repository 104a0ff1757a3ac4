/*
 * String checks for Java callers; isBlank treats whitespace-only text as blank.
 */
package o

object TextUtil {
    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()
}
