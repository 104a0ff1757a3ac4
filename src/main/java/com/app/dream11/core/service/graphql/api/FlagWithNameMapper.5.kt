package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds FlagWithName from the reader through its companion factory.
 */
class FlagWithNameMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.FlagWithName.invoke(responseReader)
}
