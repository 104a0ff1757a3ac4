/*
 * Writes each Squad1 as a nested object using that item's own marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadsWriter : (List<ShmeUpcomingMatchesQuery.Squad1>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
        list: List<ShmeUpcomingMatchesQuery.Squad1>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null or empty list produces no items.
        list?.forEach { listItemWriter.writeObject(it.marshaller())}
    }
}
