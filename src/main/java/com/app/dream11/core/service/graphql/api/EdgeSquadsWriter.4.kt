package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes each squad as an object item, keeping the list order.
 */
internal object EdgeSquadsWriter : Function2<List<ShmeUpcomingMatchesQuery.Squad>?,
    ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, so null and empty lists serialize alike.
        list?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
        }
    }
}
