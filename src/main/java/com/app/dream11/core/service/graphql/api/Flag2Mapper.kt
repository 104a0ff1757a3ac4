package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Mapper wrapper around the Flag2 factory for the response reader.
 */
class Flag2Mapper : onPrepareFromUri<ShmeUpcomingMatchesQuery.Flag2> {
    override fun map(responseReader: onRemoveQueueItemAt) = ShmeUpcomingMatchesQuery.Flag2.invoke(responseReader)
}
