/*
 * Wraps one section's collected elements, in their order, together with the section's title.
 */
package o

import com.alralin.commons.pay_instrument.Element
import com.alralin.commons.pay_instrument.PaymentSection

internal class SectionBuilder(private val sectionTitle: String) : (List<Element>) -> PaymentSection {
    override fun invoke(elements: List<Element>) = PaymentSection(sectionTitle, elements)
}
