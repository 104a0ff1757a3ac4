package o

import android.util.Log

/**
 * Reports a handled exception under the tag of the place that caught it (its class name when the
 * catching object itself is given).
 */
class ExceptionLogger(private val tag: String) {
    constructor(owner: Any) : this(owner.javaClass.simpleName)

    fun log(throwable: Throwable) {
        Log.e(tag, throwable.message.toString(), throwable)
    }

    /** For a caller with no tag of its own. */
    companion object {
        fun log(throwable: Throwable) = ExceptionLogger("ExceptionLogger").log(throwable)
    }
}
