package core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import common.ActivityResultCallbacks

/**
 * Asks the user to turn the device's location on: when it is on already the listener hears
 * success at once; else the device's location settings open from [request]'s screen, and on the
 * way back the listener hears success if location is on, else cancel. No screen to open them from
 * (or no such settings on the device) is an error.
 */
object LocationSettingRequester {
    /** The request code of the location settings screen (LocationSettingResultListener's too). */
    const val REQUEST_CODE = 212

    @JvmStatic
    fun request(activity: Activity?, listener: LocationSettingListener) {
        if (activity == null) {
            return listener.onError(IllegalStateException("No screen to ask for the location setting from"))
        }
        if (isLocationOn(activity)) {
            return listener.onSuccess()
        }
        try {
            ActivityResultCallbacks.register { requestCode, _, _ ->
                if (requestCode == REQUEST_CODE) {
                    if (isLocationOn(activity)) listener.onSuccess() else listener.onCancel()
                }
            }
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE)
        } catch (e: android.content.ActivityNotFoundException) {
            listener.onError(e)
        }
    }

    @JvmStatic
    fun isLocationOn(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isLocationEnabled
    }
}
