package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Mapper wrapper around the Flag1 factory for the response reader.
 */
class Flag1Mapper : onPrepareFromUri<ShmeUpcomingMatchesQuery.Flag1> {
    override fun map(responseReader: onRemoveQueueItemAt) = ShmeUpcomingMatchesQuery.Flag1.invoke(responseReader)
}
