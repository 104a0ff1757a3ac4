/*
 * Drops elements, after they are built, whose instrument type mapped to UNKNOWN.
 */
package o

import com.alralin.commons.pay_instrument.Element
import com.alralin.commons.pay_instrument.InstrumentType

internal object IsKnownTypePredicate: (Element) -> Boolean {
    override fun invoke(element: Element): Boolean = element.instrumentType != InstrumentType.UNKNOWN
}
