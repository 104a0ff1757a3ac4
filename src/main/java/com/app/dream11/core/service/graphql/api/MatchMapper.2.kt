package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the Match companion factory to the ResponseFieldMapper interface, reading one Match.
 */
public class MatchMapper : ResponseFieldMapper<PromotionalMatchesQuery.Match> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Match =
      PromotionalMatchesQuery.Match.invoke(responseReader)
}
