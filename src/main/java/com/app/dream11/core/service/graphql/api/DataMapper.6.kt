package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Entry mapper for the query's top-level Data; nested types are built from it.
 */
class DataMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data = Data(responseReader)
}
