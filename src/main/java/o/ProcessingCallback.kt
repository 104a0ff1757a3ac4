package o

/** Hears the end of a processing request. */
fun interface ProcessingCallback<T> {
    fun onResult(result: T)
}

/** How a processing request ended: whether it succeeded, and why not. */
class ProcessingResult(@JvmField val success: Boolean, @JvmField val message: String? = null)
