/*
 * Writes a list of options into the response, one nested object per item through that option's
 * marshaller, in list order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PaymentTypeOptionsWriter : Function2<List<PaymentSectionsQuery.Option>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<PaymentSectionsQuery.Option>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        value?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
