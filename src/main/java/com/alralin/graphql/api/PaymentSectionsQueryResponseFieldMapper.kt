/*
 * Builds the payment sections query result by passing the whole response reader straight to the
 * Data constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentSectionsQueryResponseFieldMapper : ResponseFieldMapper<PaymentSectionsQuery.Data> {
    override fun map(responseReader: ResponseReader): PaymentSectionsQuery.Data = PaymentSectionsQuery.Data(responseReader)
}
