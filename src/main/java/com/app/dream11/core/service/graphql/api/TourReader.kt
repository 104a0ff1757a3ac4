package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

/**
 * Function-typed wrapper over the Tour1 factory, for callers that expect a lambda.
 */
internal object TourReader : (onRemoveQueueItemAt) -> ShmeUpcomingMatchesQuery.Tour1 {
    override fun invoke(reader: onRemoveQueueItemAt): ShmeUpcomingMatchesQuery.Tour1 = ShmeUpcomingMatchesQuery.Tour1.invoke(reader)
}
