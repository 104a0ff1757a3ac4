package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Same parsing as FilterOptionReader, exposed through the mapper interface.
 */
class FilterOptionMapper : onPrepareFromUri<ShmeUpcomingMatchesQuery.FilterOption> {
    override fun map(responseReader: onRemoveQueueItemAt) = ShmeUpcomingMatchesQuery.FilterOption.invoke(responseReader)
}
