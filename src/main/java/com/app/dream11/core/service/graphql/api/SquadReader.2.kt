package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

/**
 * Adapts the companion factory to a function type so list readers can pass it along.
 */
internal object SquadReader : (onRemoveQueueItemAt) -> ShmeUpcomingMatchesQuery.Squad1 {
    override fun invoke(reader: onRemoveQueueItemAt): ShmeUpcomingMatchesQuery.Squad1 = ShmeUpcomingMatchesQuery.Squad1.invoke(reader)
}
