package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Bridges the mapper interface to the EntryFee companion factory.
 */
class EntryFeeMapper : onPrepareFromUri<ShmeUpcomingMatchesQuery.EntryFee> {
    override fun map(responseReader: onRemoveQueueItemAt) = ShmeUpcomingMatchesQuery.EntryFee.invoke(responseReader)
}
