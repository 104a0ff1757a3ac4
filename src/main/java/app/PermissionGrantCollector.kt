/*
 * Splits the activity package's requested permissions into granted and not-granted lists. It uses
 * the permission data from AppInitializer.getPackageInfo.
 */
package app

import android.app.Activity
import android.content.pm.PackageInfo

class PermissionGrantCollector(private val activity: Activity) : () -> Unit {
    override fun invoke() {

        AppInitializer.getPackageInfo(activity).let {
            val permissions = it.requestedPermissions
            // Null when the package requests no permissions; then nothing is collected.
            if (null != permissions) {
                val requestedPermissionsFlags =
                    it.requestedPermissionsFlags!!
                val granted = ArrayList<String>()
                val notGranted = ArrayList<String>()
                for (i in permissions.indices) {
                    // The flags array runs parallel to permissions; a set
                    // REQUESTED_PERMISSION_GRANTED bit means granted.
                    if (requestedPermissionsFlags[i] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0)
                        {
                        granted.add(permissions[i])
                        } else {
                        notGranted.add(permissions[i])
                    }
                }
            }
        }
    }
}
