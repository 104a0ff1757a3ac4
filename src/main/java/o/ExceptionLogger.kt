package o

import android.util.Log

/**
 * Reports a handled exception under the tag of the place that caught it.
 */
class ExceptionLogger(private val tag: String) {
    fun log(throwable: Throwable) {
        Log.e(tag, throwable.message.toString(), throwable)
    }
}
