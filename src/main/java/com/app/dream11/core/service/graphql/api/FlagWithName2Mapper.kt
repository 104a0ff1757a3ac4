package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Builds FlagWithName2 from the reader through its companion factory.
 */
class FlagWithName2Mapper : onPrepareFromUri<ShmeUpcomingMatchesQuery.FlagWithName2> {
    override fun map(responseReader: onRemoveQueueItemAt) = ShmeUpcomingMatchesQuery.FlagWithName2.invoke(responseReader)
}
