package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates reading of the Flag object entirely to its factory.
 */
class FlagMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.Flag.invoke(responseReader)
}
