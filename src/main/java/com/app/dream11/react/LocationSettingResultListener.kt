/*
 * Handles activity results for the location settings dialog, resolving the promise true on
 * RESULT_OK and false for any other result code.
 */
package com.app.dream11.react

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.facebook.react.bridge.Promise

internal class LocationSettingResultListener(
  private val callback: Promise
) : (Int, Int, Intent?) -> Unit {
  override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
    // Results with any other request code are ignored, and the promise stays unresolved.
    when (requestCode) {
      // request code of the location settings dialog
      212 -> when (resultCode) {
        RESULT_OK -> callback.resolve(true)
        else -> callback.resolve(false)
      }
    }
  }
}
