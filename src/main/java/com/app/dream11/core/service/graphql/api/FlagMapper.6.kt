package com.app.dream11.core.service.graphql.api

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Delegates reading of the Flag object entirely to its factory.
 */
class FlagMapper : onPrepareFromUri<ShmeUpcomingMatchesQuery.Flag> {
    override fun map(responseReader: onRemoveQueueItemAt) = ShmeUpcomingMatchesQuery.Flag.invoke(responseReader)
}
