package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Builds FlagWithName1 from the reader through its companion factory.
 */
class FlagWithName1Mapper : onPrepareFromUri<ShmeUpcomingMatchesQuery.FlagWithName1> {
    override fun map(responseReader: onRemoveQueueItemAt) = ShmeUpcomingMatchesQuery.FlagWithName1.invoke(responseReader)
}
