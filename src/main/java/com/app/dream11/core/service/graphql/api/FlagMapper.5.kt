package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the Flag companion factory to the ResponseFieldMapper interface, reading one Flag.
 */
public class FlagMapper : ResponseFieldMapper<PromotionalMatchesQuery.Flag> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Flag =
      PromotionalMatchesQuery.Flag.invoke(responseReader)
}
