package o

import com.alralin.commons.pay_instrument.PaymentSection
import com.alralin.graphql.api.PaymentSectionsQuery

/**
 * Adapts mapToPaymentSections into a function value bound to one reference.
 */
internal class SectionListMapper(private val reference: ChainReference): (List<PaymentSectionsQuery.PaymentSection>) -> ViewPropertyAnimatorListenerAdapter<out List<PaymentSection>> {
    override fun invoke(sections: List<PaymentSectionsQuery.PaymentSection>): ViewPropertyAnimatorListenerAdapter<out List<PaymentSection>> {
        return reference.mapToPaymentSections(sections)
    }
}
