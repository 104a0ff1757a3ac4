package common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import java.io.File

/** Shows the message in a short toast (the crop screen's load error). */
fun Context.toast(message: String) = showToast(message, Toast.LENGTH_SHORT)

/** Whether the list is there and holds something. */
fun Collection<*>?.isNotEmpty(): Boolean = this != null && !isEmpty()

/** Whether the path names a file (not a folder) with something in it. */
fun File.isValidFile(): Boolean = isFile && length() > 0

private const val CAPTURE_URI_FLAGS =
    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

/**
 * Asks the capture intent to write its photo to the uri, and lets each camera app that may answer
 * it read and write there.
 */
fun grantCaptureUriPermission(context: Context, captureIntent: Intent, uri: Uri) {
    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
    captureIntent.addFlags(CAPTURE_URI_FLAGS)
    context.packageManager.queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY).forEach {
        context.grantUriPermission(it.activityInfo.packageName, uri, CAPTURE_URI_FLAGS)
    }
}

/** Takes back from every app the access that grantCaptureUriPermission gave to the uri. */
fun revokeCaptureUriPermission(context: Context, uri: Uri) {
    context.revokeUriPermission(uri, CAPTURE_URI_FLAGS)
}
