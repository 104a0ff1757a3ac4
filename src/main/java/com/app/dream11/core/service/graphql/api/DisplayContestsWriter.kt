/*
 * Writes each DisplayContest as a nested object through that item's own marshaller, keeping list
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DisplayContestsWriter : (List<ShmeUpcomingMatchesQuery.DisplayContest>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
        list: List<ShmeUpcomingMatchesQuery.DisplayContest>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list is skipped, so it writes nothing, the same as an empty list.
        list?.forEach { listItemWriter.writeObject(it.marshaller())}
    }
}
