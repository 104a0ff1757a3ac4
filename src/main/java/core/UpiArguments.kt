package core

import com.alralin.commons.upi.UpiCollectAvailability

/** The arguments the UPI collect screen is opened with. */
sealed class UpiArguments {
    data class Collect(
        val base64Request: String,
        val checksum: String,
        val requestCode: Int,
        val upiCollectAvailability: UpiCollectAvailability
    ) : UpiArguments()
}
