package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Entry point mapping the whole PromotionalMatchesQuery response into its Data object.
 */
public class DataMapper : ResponseFieldMapper<PromotionalMatchesQuery.Data> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Data =
      PromotionalMatchesQuery.Data.invoke(responseReader)
}
