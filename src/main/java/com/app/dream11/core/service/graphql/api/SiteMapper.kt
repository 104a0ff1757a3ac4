package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Site

class SiteMapper : ResponseFieldMapper<Any> {
  /**
   * Parses a site object; the Any return requires a cast at the call site.
   */
  override fun map(responseReader: ResponseReader): Any =
      HomeUpcomingMatchesQuery.Site.invoke(responseReader)

    /**
     * Adapts the Site factory to ResponseFieldMapper; same parsing as SiteReader.
     */
    class TourPills : ResponseFieldMapper<TourPillsQuery.Site> {
        override fun map(responseReader: ResponseReader): TourPillsQuery.Site =
            TourPillsQuery.Site.invoke(responseReader)
    }

    /**
     * A Data Mapper class for [MyMatchesCarouselQuery.Site]
     */
    class MyMatchesCarousel : ResponseFieldMapper<MyMatchesCarouselQuery.Site> {
      /**
       * Forwards to Site's own invoke so the field reading order stays defined by the model.
       */
      public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Site =
          MyMatchesCarouselQuery.Site.invoke(responseReader)
    }

  public class Shme : ResponseFieldMapper<Site> {
    /**
     * Parsing lives in Site.invoke; this mapper only adapts it to ResponseFieldMapper.
     */
    public override fun map(responseReader: ResponseReader): Site = Site.invoke(responseReader)
  }
}
