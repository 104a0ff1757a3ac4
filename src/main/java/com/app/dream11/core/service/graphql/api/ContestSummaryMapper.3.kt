package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the ContestSummary companion factory to the ResponseFieldMapper interface for one object.
 */
public class ContestSummaryMapper : ResponseFieldMapper<PromotionalMatchesQuery.ContestSummary> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.ContestSummary =
      PromotionalMatchesQuery.ContestSummary.invoke(responseReader)
}
