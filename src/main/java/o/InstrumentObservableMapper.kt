/*
 * Lets concatMap turn each instrument into the one-shot availability observable built by
 * ChainReference, keeping the instrument order.
 */
package o

import io.reactivex.ObservableSource
import com.alralin.commons.pay_instrument.PaymentInstrument

internal class InstrumentObservableMapper(private val reference: ChainReference): (PaymentInstrument) -> ObservableSource<out PaymentInstrument> {
    override fun invoke(instrument: PaymentInstrument): ObservableSource<out PaymentInstrument> = reference.createInstrumentObservable(instrument)
}
