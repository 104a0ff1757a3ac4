package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts OffersQuery.Data's invoke factory to the ResponseFieldMapper interface for callers.
 */
public class DataMapper : ResponseFieldMapper<OffersQuery.Data> {
  override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.Data =
      OffersQuery.Data.invoke(responseReader)
}
