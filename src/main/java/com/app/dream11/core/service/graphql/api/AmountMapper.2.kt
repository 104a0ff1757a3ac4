package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter so the response parser can build an Amount through the mapper interface; parsing stays
 * in Amount.invoke.
 */
object AmountMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Amount> {
 override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Amount =
    ShmeUpcomingMatchesQuery.Amount.invoke(responseReader)
}
