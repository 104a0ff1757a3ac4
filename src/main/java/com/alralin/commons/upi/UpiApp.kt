package com.alralin.commons.upi

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

/** A UPI app installed on the device (its activity name, package and label) with its health. */
data class UpiApp(
    val name: String,
    val packageName: String,
    val displayName: String?,
    val upiHealth: UpiAppHealth?
) : Parcelable {
    /** The installed app's icon, or null once the package is gone. */
    fun getAppIcon(context: Context): Drawable? =
        try {
            context.packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(packageName)
        out.writeString(displayName)
        out.writeParcelable(upiHealth, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpiApp> {
            override fun createFromParcel(source: Parcel) = UpiApp(
                source.readString()!!, source.readString()!!, source.readString(),
                source.readParcelable(UpiAppHealth::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<UpiApp>(size)
        }
    }
}
