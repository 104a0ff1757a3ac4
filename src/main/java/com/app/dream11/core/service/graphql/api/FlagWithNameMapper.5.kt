package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Builds FlagWithName from the reader through its companion factory.
 */
class FlagWithNameMapper : onPrepareFromUri<ShmeUpcomingMatchesQuery.FlagWithName> {
    override fun map(responseReader: onRemoveQueueItemAt) = ShmeUpcomingMatchesQuery.FlagWithName.invoke(responseReader)
}
