package com.alralin.commons.upi

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/** A UPI app installed on the device (its activity name, package and label) with its health. */
data class UpiApp(
    val name: String,
    val packageName: String,
    val displayName: String?,
    val upiHealth: UpiAppHealth?
) {
    /** The installed app's icon, or null once the package is gone. */
    fun getAppIcon(context: Context): Drawable? =
        try {
            context.packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
}
