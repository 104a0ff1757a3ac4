/*
 * Delivers the finished section list to the response listener as a Complete response. It is the
 * success counterpart of SectionErrorListener.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.pay_instrument.PaymentSection

internal class SectionSuccessListener(private val responseListener: ResponseListener<List<PaymentSection>>): (List<PaymentSection>) -> Unit {
    override fun invoke(sections: List<PaymentSection>) {
        return responseListener.onEvent(Response.Complete(sections))
    }
}
