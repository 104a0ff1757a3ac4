/*
 * Drops instruments whose availability check set isAvailable to false.
 */
package o

import com.alralin.commons.pay_instrument.PaymentInstrument

internal object IsAvailablePredicate: (PaymentInstrument) -> Boolean {
    override fun invoke(instrument: PaymentInstrument): Boolean = instrument.isAvailable
}
