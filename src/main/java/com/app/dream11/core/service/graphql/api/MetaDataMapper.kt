/*
 * Adapts OffersQuery.MetaData.invoke to Apollo's ResponseFieldMapper interface, so mapper-based
 * callers can read MetaData from a response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class MetaDataMapper : ResponseFieldMapper<OffersQuery.MetaData> {
  override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.MetaData =
      OffersQuery.MetaData.invoke(responseReader)
}
