/*
 * Passes a GraphQL section whose payment types list is non-null, even when that list is empty.
 */
package o

import com.alralin.graphql.api.PaymentSectionsQuery

internal object HasPaymentTypesPredicate: (PaymentSectionsQuery.PaymentSection) -> Boolean {
    override fun invoke(section: PaymentSectionsQuery.PaymentSection): Boolean = section.paymentTypes != null
}
