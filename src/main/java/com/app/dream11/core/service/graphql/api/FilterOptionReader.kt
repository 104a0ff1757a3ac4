package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItemAt

/**
 * Used by FilterOptionsReader to parse each nested option object.
 */
internal object FilterOptionReader : (onRemoveQueueItemAt) -> ShmeUpcomingMatchesQuery.FilterOption {
    override fun invoke(reader: onRemoveQueueItemAt): ShmeUpcomingMatchesQuery.FilterOption = ShmeUpcomingMatchesQuery.FilterOption.invoke(reader)
}
