package com.alralin.commons.upi

import android.os.Parcel
import android.os.Parcelable
import com.alralin.commons.HealthStatus

/**
 * What the server says of a UPI app's health: the message, its text colour and icon to show, and
 * the status, whose rank is the identifier (DOWN marks an app that can't be picked).
 */
data class UpiAppHealth(
    val healthMessage: String,
    val textColor: String,
    val healthIcon: String,
    val upiAppHealthStatus: HealthStatus
) : Parcelable {
    val healthStatusIdentifier: Int get() = upiAppHealthStatus.rank

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(healthMessage)
        out.writeString(textColor)
        out.writeString(healthIcon)
        out.writeString(upiAppHealthStatus.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpiAppHealth> {
            override fun createFromParcel(source: Parcel) = UpiAppHealth(
                source.readString()!!, source.readString()!!, source.readString()!!,
                HealthStatus.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<UpiAppHealth>(size)
        }
    }
}
