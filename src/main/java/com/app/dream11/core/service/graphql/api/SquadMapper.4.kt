package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Data Mapper class for [MyMatchesCarouselQuery.Squad]
 */
public class SquadMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Squad> {
  /**
   * Forwards to Squad's invoke so field parsing stays with the model type.
   */
  public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Squad =
      MyMatchesCarouselQuery.Squad.invoke(responseReader)
}
