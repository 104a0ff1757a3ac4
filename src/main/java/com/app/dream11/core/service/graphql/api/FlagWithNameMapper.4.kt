package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the FlagWithName companion factory to the ResponseFieldMapper interface for one object.
 */
public class FlagWithNameMapper : ResponseFieldMapper<PromotionalMatchesQuery.FlagWithName> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.FlagWithName =
      PromotionalMatchesQuery.FlagWithName.invoke(responseReader)
}
