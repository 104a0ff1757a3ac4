package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Mapper entry point that builds EffectiveEntryFee straight from the response reader.
 */
class EffectiveEntryFeeMapper : onPrepareFromUri<ShmeUpcomingMatchesQuery.EffectiveEntryFee> {
    override fun map(responseReader: onRemoveQueueItemAt) = ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke(responseReader)
}
