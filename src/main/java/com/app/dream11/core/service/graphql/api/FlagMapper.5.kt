package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the Flag companion factory to the ResponseFieldMapper interface, reading one Flag.
 */
public class FlagMapper : ResponseFieldMapper<PromotionalMatchesQuery.Flag> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Flag =
      PromotionalMatchesQuery.Flag.invoke(responseReader)
}
