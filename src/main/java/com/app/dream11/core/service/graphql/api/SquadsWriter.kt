package com.app.dream11.core.service.graphql.api

import o.onPrepareFromMediaId

/**
 * Writes each squad's marshaller as one list item; order follows the list.
 */
internal object SquadsWriter : (List<ShmeUpcomingMatchesQuery.Squad1>?, onPrepareFromMediaId.invoke) -> Unit {
    override fun invoke(
        list: List<ShmeUpcomingMatchesQuery.Squad1>?,
        listItemWriter: onPrepareFromMediaId.invoke
    ) {
        // A null list writes nothing, the same as an empty list, so no items appear.
        list?.forEach { listItemWriter.valueOf(it.marshaller())}
    }
}
