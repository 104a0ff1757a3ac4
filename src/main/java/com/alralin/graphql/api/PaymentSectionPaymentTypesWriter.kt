/*
 * Writes a list of payment types into the response, one nested object per item through that item's
 * own marshaller, in list order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PaymentSectionPaymentTypesWriter : Function2<List<PaymentSectionsQuery.PaymentType>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<PaymentSectionsQuery.PaymentType>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, the same as an empty one.
        value?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
