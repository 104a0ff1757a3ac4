/*
 * Hands a Boolean availability answer to the instrument's observable. A Complete response sets
 * isAvailable, emits the instrument and completes. Any other response leaves the emitter
 * untouched, so nothing is emitted and the stream stays open.
 */
package o

import io.reactivex.ObservableEmitter
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.pay_instrument.PaymentInstrument

internal class InstrumentAvailabilityListener(
    private val instrument: PaymentInstrument,
    private val emitter: ObservableEmitter<PaymentInstrument>
) : ResponseListener<Boolean> {

    override fun onEvent(response: Response<Boolean>) {
        if (response is Response.Complete) {
            instrument.isAvailable = response.data
            emitter.onNext(instrument)
            emitter.onComplete()
        } else {
            // Ignored
        }
    }
}
