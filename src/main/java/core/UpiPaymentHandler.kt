package core

import android.content.Intent

/** One UPI payment run by the UPI screen: it hands over the payment app's result and releases it. */
interface UpiPaymentHandler {
    fun handleResult(base64Request: String, resultCode: Int, data: Intent?)

    fun release()
}
