package `in`.dortarix.hyperupi

/** Undoes what a bridge call left registered; the bridge runs it once when it is reset. */
fun interface ResetCallback {
    fun reset()
}
