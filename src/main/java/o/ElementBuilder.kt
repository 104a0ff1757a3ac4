/*
 * Maps an instrument that passed its availability check to an element through
 * ChainReference.buildElement. It reuses the payment type, instrument type and view type captured
 * for that payment type, so each instrument becomes its own element holding only itself.
 */
package o

import com.alralin.commons.pay_instrument.Element
import com.alralin.commons.pay_instrument.InstrumentType
import com.alralin.commons.pay_instrument.InstrumentViewType
import com.alralin.commons.pay_instrument.PaymentInstrument
import com.alralin.graphql.api.PaymentSectionsQuery

internal class ElementBuilder(
    private val reference: ChainReference,
    private val paymentType: PaymentSectionsQuery.PaymentType,
    private val instrumentType: InstrumentType,
    private val elementViewType: InstrumentViewType
):(PaymentInstrument) -> Element {
    override fun invoke(instrument: PaymentInstrument): Element {
        return reference.buildElement(paymentType, instrumentType, elementViewType, listOf(instrument))
    }
}
