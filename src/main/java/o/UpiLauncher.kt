package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import com.alralin.commons.upi.UpiApp
import com.alralin.upi.UpiActivity

/**
 * Finds the device's UPI apps (those that open a upi://pay link) and opens the UPI payment screen
 * for one of them, or for an error it should report back.
 */
object UpiLauncher {

    fun queryUpiApps(context: Context): List<ResolveInfo> =
        context.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0)

    fun launch(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, requestCode: Int) {
        activity.startActivityForResult(UpiActivity.buildAppIntent(activity, base64Request, checksum, upiApp), requestCode)
    }

    fun showError(activity: Activity, code: String, message: String, requestCode: Int) {
        activity.startActivityForResult(UpiActivity.buildErrorIntent(activity, code, message), requestCode)
    }
}
