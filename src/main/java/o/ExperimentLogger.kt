package o

import android.util.Log

/** Debug log of the experiment fetches. */
object ExperimentLogger {
    fun log(format: String, vararg args: Any?) {
        Log.d("Experiments", String.format(format, *args))
    }
}
