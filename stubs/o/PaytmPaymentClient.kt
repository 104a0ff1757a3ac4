// Stand-in for the Paytm payments SDK (not served by any registry): its payment screen is absent,
// so starting a payment answers at once that Paytm is not available, and nothing is paid.
package o

import android.app.Activity

class PaytmPaymentClient(private val request: PaytmRequest, private val callback: PaytmCallback) {

    fun startPayment(activity: Activity, requestCode: Int) {
        callback.onClientError("Paytm is not available")
    }
}
