package common

import android.content.Context
import android.widget.Toast
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Runs the work off the calling thread, on the shared background (I/O) threads. */
fun executeAsync(work: () -> Unit) {
  Schedulers.io().scheduleDirect { work() }
}

/** True for null, "" and text of white space only. */
@OptIn(ExperimentalContracts::class)
fun String?.isNullOrEmptyOrBlankCheck(): Boolean {
  contract { returns(false) implies (this@isNullOrEmptyOrBlankCheck != null) }
  return isNullOrBlank()
}

/** The text under the key, or null when the key is missing or holds null. */
fun JSONObject.getValueOrNull(key: String): String? =
  if (has(key) && !isNull(key)) getString(key) else null

/** Whether the app's version code lies within the bounds; a bound of -1 is no bound. */
fun isAppVersionEligible(versionCode: Int, minVersion: Int, maxVersion: Int): Boolean =
  (minVersion == -1 || versionCode >= minVersion) && (maxVersion == -1 || versionCode <= maxVersion)

/** Whether the path is a content URI (content://...) rather than a file path. */
fun String.isContentUri(): Boolean = startsWith("content://")

fun Context.showToast(message: String, duration: Int) {
  Toast.makeText(this, message, duration).show()
}
