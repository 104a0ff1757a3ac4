// Stand-in for the PhonePe in-app payment handler, whose PhonePe SDK no registry serves. A payment
// answers that PhonePe is not available; no result ever comes back to it.
package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener

class PhonePePaymentHandler(private val listener: ResponseListener<PaymentResult>) : UpiPaymentHandler {
    fun start(activity: Activity, base64Request: String, checksum: String, requestCode: Int, offerTags: List<String>?) {
        listener.onEvent(Response.Error(ErrorResult("FE007", "PhonePe is not available")))
    }

    override fun handleResult(base64Request: String, resultCode: Int, data: Intent?) {
    }

    override fun release() {
    }
}
