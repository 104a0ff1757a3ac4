/*
 * Receives checkWallet's synchronous answer. On Complete it stores the result in isAvailable,
 * emits the instrument and completes the emitter. Other responses emit nothing and leave the
 * stream open.
 */
package o

import io.reactivex.ObservableEmitter
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.pay_instrument.PaymentInstrument

internal class WalletAvailabilityListener(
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
