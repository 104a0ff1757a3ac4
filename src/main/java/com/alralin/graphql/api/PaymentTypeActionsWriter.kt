/*
 * Writes a list of actions into the response, one nested object per item through that action's
 * marshaller, in list order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PaymentTypeActionsWriter : Function2<List<PaymentSectionsQuery.Action>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<PaymentSectionsQuery.Action>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        value?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
