package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Data Mapper class for [MyMatchesCarouselQuery.Tour]
 */
public class TourMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Tour> {
  /**
   * Forwards to Tour's invoke so the model defines how its fields are read.
   */
  public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Tour =
      MyMatchesCarouselQuery.Tour.invoke(responseReader)
}
