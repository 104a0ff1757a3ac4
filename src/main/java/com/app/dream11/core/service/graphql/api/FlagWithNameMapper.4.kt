package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the FlagWithName companion factory to the ResponseFieldMapper interface for one object.
 */
public class FlagWithNameMapper : ResponseFieldMapper<PromotionalMatchesQuery.FlagWithName> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.FlagWithName =
      PromotionalMatchesQuery.FlagWithName.invoke(responseReader)
}
