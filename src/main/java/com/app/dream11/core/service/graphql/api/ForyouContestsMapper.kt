package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Mapper that turns the response reader into a ForyouContests object.
 */
class ForyouContestsMapper : onPrepareFromUri<ShmeUpcomingMatchesQuery.ForyouContests> {
    override fun map(responseReader: onRemoveQueueItemAt) = ShmeUpcomingMatchesQuery.ForyouContests.invoke(responseReader)
}
