package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Data Mapper class for [MyMatchesCarouselQuery.Data]
 */
public class DataMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Data> {
  /**
   * Entry mapper for the query result; parsing starts at the root data object.
   */
  public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Data =
      MyMatchesCarouselQuery.Data.invoke(responseReader)
}
