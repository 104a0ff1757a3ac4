package o

import android.app.Activity
import android.content.Intent
import java.util.ArrayList

/**
 * A payment app's in-app payment as its handler runs it: the payment is started for a result,
 * the result handed back, and the handler disposed of with its screen.
 */
interface PaymentGateway {
    fun dispose()

    fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int, tags: ArrayList<String>?)

    fun onActivityResult(base64Request: String, requestCode: Int, data: Intent?)
}
