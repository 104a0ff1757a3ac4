package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Data Mapper class for [MyMatchesCarouselQuery.Site]
 */
public class SiteMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Site> {
  /**
   * Forwards to Site's own invoke so the field reading order stays defined by the model.
   */
  public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Site =
      MyMatchesCarouselQuery.Site.invoke(responseReader)
}
