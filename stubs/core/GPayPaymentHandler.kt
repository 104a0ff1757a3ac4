// Stand-in for the Google Pay in-app payment handler, whose Google Pay SDK no registry serves.
// A payment answers that Google Pay is not available; no result ever comes back to it.
package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener

class GPayPaymentHandler(private val listener: ResponseListener<PaymentResult>) : UpiPaymentHandler {
    fun initiatePayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int) {
        listener.onEvent(Response.Error(ErrorResult("FE007", "Google Pay is not available")))
    }

    override fun handleResult(base64Request: String, resultCode: Int, data: Intent?) {
    }

    override fun release() {
    }
}
