package com.app.dream11.core.service.graphql.api

import o.onPrepareFromMediaId

/**
 * Emits every filter option in list order; a null list writes no items.
 */
internal object FilterOptionsWriter : (List<ShmeUpcomingMatchesQuery.FilterOption>?, onPrepareFromMediaId.invoke) -> Unit {
    override fun invoke(
        list: List<ShmeUpcomingMatchesQuery.FilterOption>?,
        listItemWriter: onPrepareFromMediaId.invoke
    ) {
        list?.forEach { listItemWriter.valueOf(it.marshaller())}
    }
}
