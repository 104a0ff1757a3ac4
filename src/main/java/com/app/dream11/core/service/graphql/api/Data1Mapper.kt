/*
 * Adapts OffersQuery.Data1.invoke to Apollo's ResponseFieldMapper, letting mapper-based callers
 * read a Data1 object from a response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class Data1Mapper : ResponseFieldMapper<OffersQuery.Data1> {
  override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.Data1 =
      OffersQuery.Data1.invoke(responseReader)
}
