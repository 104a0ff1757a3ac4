package o

import android.app.Activity
import android.content.Intent
import java.util.ArrayList

/**
 * A UPI app's payment as its handler runs it (o.UpiAvailabilityChecker's Paytm): the payment is
 * started for a result, the result handed back, and the handler released with its screen.
 */
interface UpiPaymentHandler {
    fun release()

    fun onActivityResult(base64Request: String, requestCode: Int, data: Intent?)

    fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int, tags: ArrayList<String>?)
}
