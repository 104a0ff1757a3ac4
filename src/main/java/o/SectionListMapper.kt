/*
 * Adapts ChainReference.mapToPaymentSections into a function that returns a SingleSource. This
 * lets a list of GraphQL sections be flat-mapped into the built PaymentSection list.
 */
package o

import io.reactivex.SingleSource
import com.alralin.commons.pay_instrument.PaymentSection
import com.alralin.graphql.api.PaymentSectionsQuery

internal class SectionListMapper(private val reference: ChainReference): (List<PaymentSectionsQuery.PaymentSection>) -> SingleSource<out List<PaymentSection>> {
    override fun invoke(sections: List<PaymentSectionsQuery.PaymentSection>): SingleSource<out List<PaymentSection>> {
        return reference.mapToPaymentSections(sections)
    }
}
