/*
 * Maps PaymentSectionsQuery data to its payment sections, returning an empty list when that field
 * is null.
 */
package o

import com.alralin.graphql.api.PaymentSectionsQuery

internal object PaymentSectionsMapper : (PaymentSectionsQuery.Data) -> List<PaymentSectionsQuery.PaymentSection> {
    override fun invoke(value: PaymentSectionsQuery.Data): List<PaymentSectionsQuery.PaymentSection> {
        return value.paymentSections.orEmpty()
    }
}
