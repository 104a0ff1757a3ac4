/*
 * Holds, as one sealed type, the values a UPI screen is built with, so a screen takes a single
 * argument object rather than loose values.
 */
package alralin

import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability

/** The arguments the UPI screens are opened with. */
sealed class FragmentArguments {
    /**
     * Values for the app-list screen: the request as given, its checksum, the apps offered for
     * payment, collect availability and the caller's request code.
     */
    data class UpiIntent(
        val base64Request: String,
        val checksum: String,
        val upiEnabledApps: ArrayList<UpiApp>,
        val upiCollectAvailability: UpiCollectAvailability,
        val requestCode: Int
    ) : FragmentArguments()
}
