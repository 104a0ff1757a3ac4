/*
 * Creates each UPI screen and passes its values to it inside apply, so the caller gets back a
 * screen already holding its arguments.
 */
package alralin

import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.ui.upi.UPICollectFragment
import com.alralin.ui.upi.UPIIntentFragment
import core.UpiArguments

/** Makes the UPI screens with their arguments: the app list (intent) and the UPI id entry (collect). */
object UpiFragmentFactory {
    /**
     * Wraps all five values in FragmentArguments.UpiIntent and hands them to the new
     * UPIIntentFragment through bindArguments.
     */
    fun newIntentFragment(
        base64Request: String,
        checksum: String,
        upiEnabledApps: ArrayList<UpiApp>,
        upiCollectAvailability: UpiCollectAvailability,
        requestCode: Int
    ) = UPIIntentFragment().apply {
        bindArguments(FragmentArguments.UpiIntent(base64Request, checksum, upiEnabledApps, upiCollectAvailability, requestCode))
    }

    fun newCollectFragment(
        base64Request: String,
        checksum: String,
        upiCollectAvailability: UpiCollectAvailability,
        requestCode: Int
    ) = UPICollectFragment().apply {
        // The collect screen takes no app list; its values go in UpiArguments.Collect, whose order
        // puts requestCode before the availability.
        applyArguments(UpiArguments.Collect(base64Request, checksum, requestCode, upiCollectAvailability))
    }
}
