package com.app.dream11.notifications

import android.os.Parcel
import android.os.Parcelable

/**
 * A notification the app shows itself: its id and channel, texts, image, the URL that a tap opens,
 * and the times ("dd/MM/yyyy HH:mm:ss", empty for none) at which it is shown and its countdown ends.
 * It travels to [D11ForegroundNotificationService] as the intent's "data" extra.
 */
class D11NotificationData(
    val notificationId: Int,
    val channelId: String,
    val title: String,
    val body: String,
    val bigContent: String,
    val action: String,
    val imageUrl: String,
    val contentUrl: String,
    val scheduledTime: String,
    val endDate: String,
) : Parcelable {

    fun notificationId(): Int = notificationId

    fun channelId(): String = channelId

    fun title(): String = title

    fun bigContent(): String = bigContent

    /** The expanded view is built only for a notification with big content. */
    fun hasBigContent(): Boolean = bigContent.isNotBlank()

    fun action(): String = action

    fun imageUrl(): String = imageUrl

    fun contentUrl(): String = contentUrl

    fun endDate(): String = endDate

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(notificationId)
        listOf(channelId, title, body, bigContent, action, imageUrl, contentUrl, scheduledTime, endDate).forEach(out::writeString)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<D11NotificationData> {
            override fun createFromParcel(parcel: Parcel): D11NotificationData {
                val id = parcel.readInt()
                val texts = List(9) { parcel.readString().orEmpty() }
                return D11NotificationData(id, texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], texts[7], texts[8])
            }

            override fun newArray(size: Int): Array<D11NotificationData?> = arrayOfNulls(size)
        }
    }
}
