package o

/**
 * Runs the block; a failure in it is reported to the log and goes no further, for work (such as
 * analytics) that must never break the flow around it.
 */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        android.util.Log.e("runSafely", "suppressed", e)
    }
}

/** Whether the text is null, empty or only blanks. */
fun isEmptyText(text: CharSequence?): Boolean = text == null || text.trim().isEmpty()
