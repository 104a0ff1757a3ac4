/*
 * Keeps only the built sections that hold at least one element.
 */
package o

import com.alralin.commons.pay_instrument.PaymentSection

internal object HasElementsPredicate: (PaymentSection) -> Boolean {
    override fun invoke(section: PaymentSection): Boolean = section.elements.isNotEmpty()
}
