package app

import android.app.Activity
import android.content.Intent

/** Takes the results of screens an SDK starts from the given activity. */
interface ActivityResultHandler {
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
}
