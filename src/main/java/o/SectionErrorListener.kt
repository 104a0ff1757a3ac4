/*
 * Forwards a stream error to the response listener as an Error response, so it reaches the
 * caller's error callback.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.pay_instrument.PaymentSection

internal class SectionErrorListener(private val responseListener: ResponseListener<List<PaymentSection>>): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        return responseListener.onEvent(Response.Error(error))
    }
}
