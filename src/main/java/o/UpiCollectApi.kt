package o

import android.content.Intent

/** A UPI collect payment in progress: it hands over an activity result and is disposed with its screen. */
interface UpiCollectApi {
    fun dispose()

    fun onActivityResult(base64Request: String, requestCode: Int, data: Intent?)
}
