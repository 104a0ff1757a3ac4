package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Bridges the mapper interface to the EntryFee companion factory.
 */
class EntryFeeMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.EntryFee> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.EntryFee.invoke(responseReader)
}
