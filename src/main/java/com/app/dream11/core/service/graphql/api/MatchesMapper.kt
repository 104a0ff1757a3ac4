package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response reader to the matches object through the matches companion's invoke.
 */
class MatchesMapper : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Matches> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Matches =
      HomeMyMatchesCarouselQuery.Matches.invoke(responseReader)

    /**
     * Builds MyMatchesCarouselQuery.Matches from the reader; its edges come in through MatchesEdgeObjectReader.
     */
    class MyMatchesCarousel : ResponseFieldMapper<MyMatchesCarouselQuery.Matches> {
      override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Matches = MyMatchesCarouselQuery.Matches(responseReader)
    }

  /**
   * Maps a response reader onto ShmeUpcomingMatchesQuery.Matches through the ResponseFieldMapper
   * interface.
   */
  public class Shme : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        ShmeUpcomingMatchesQuery.Matches.invoke(responseReader)
  }
}
