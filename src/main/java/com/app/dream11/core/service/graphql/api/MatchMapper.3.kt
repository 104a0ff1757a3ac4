package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes Match parsing through the untyped ResponseFieldMapper contract.
 */
class MatchMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = Match.invoke(responseReader)
}
