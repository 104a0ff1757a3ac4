package com.app.dream11.core.service.graphql.api

import o.onPrepareFromMediaId

/**
 * Writes the display contests in list order, one marshaller per element.
 */
internal object DisplayContestsWriter : (List<ShmeUpcomingMatchesQuery.DisplayContest>?, onPrepareFromMediaId.invoke) -> Unit {
    override fun invoke(
        list: List<ShmeUpcomingMatchesQuery.DisplayContest>?,
        listItemWriter: onPrepareFromMediaId.invoke
    ) {
        // A null list writes no items here, the same as an empty list.
        list?.forEach { listItemWriter.valueOf(it.marshaller())}
    }
}
