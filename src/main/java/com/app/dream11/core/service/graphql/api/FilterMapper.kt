package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Mapper that delegates all Filter field reading to its factory.
 */
class FilterMapper : onPrepareFromUri<ShmeUpcomingMatchesQuery.Filter> {
    override fun map(responseReader: onRemoveQueueItemAt) = ShmeUpcomingMatchesQuery.Filter.invoke(responseReader)
}
