package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Entry point mapping the whole PromotionalMatchesQuery response into its Data object.
 */
public class DataMapper : ResponseFieldMapper<PromotionalMatchesQuery.Data> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Data =
      PromotionalMatchesQuery.Data.invoke(responseReader)
}
