// Stand-in for the payments web SDK's logger, which no registry serves; it writes to the
// Android log.
package `in`.dortarix.hyper.core

import android.util.Log

object DortarixLogger {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String, e: Throwable) {
        Log.e(tag, message, e)
    }
}
