package o

import com.alralin.commons.pay_instrument.PaymentInstrument

/**
 * Maps each instrument to its own availability observable.
 */
internal class InstrumentObservableMapper(private val reference: ChainReference): (PaymentInstrument) -> yBy<out PaymentInstrument> {
    override fun invoke(instrument: PaymentInstrument): yBy<out PaymentInstrument> = reference.createInstrumentObservable(instrument)
}
