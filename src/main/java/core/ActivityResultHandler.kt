package core

import android.app.Activity
import android.content.Intent

/**
 * A wallet operation whose steps open other screens: the host activity hands it every result it
 * gets, and it keeps those with its own request codes.
 */
interface ActivityResultHandler {
    fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

    companion object {
        /** A flow that React started waits for the next activity result (common.ActivityResultCallbacks). */
        fun registerResultListener(listener: (Int, Int, Intent?) -> Unit) =
            common.ActivityResultCallbacks.register(listener)
    }
}
