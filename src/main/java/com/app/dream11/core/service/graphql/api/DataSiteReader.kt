/*
 * Turns a response reader into a Site object for one of several queries. The outer object builds
 * HomeUpcomingMatchesQuery.Site, and each nested singleton does the same for its own query's Site
 * type. None of them holds state, so one instance can be passed to any reader call that takes a
 * reader-to-object function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSiteReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.Site> {
  public override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.Site =
      HomeUpcomingMatchesQuery.Site(reader)

    object Offers : Function1<com.apollographql.apollo.api.internal.ResponseReader, OffersQuery.Site> {
      override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.Site = OffersQuery.Site.invoke(reader)
    }

    /**
     * Stateless singleton that turns a reader into a MyMatchesCarouselQuery.Site when a field is read.
     */
    object MyMatchesCarousel : Function1<ResponseReader, MyMatchesCarouselQuery.Site> {
      override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Site = MyMatchesCarouselQuery.Site(reader)
    }

  /**
   * Calls invoke on ShmeUpcomingMatchesQuery.Site instead of calling a constructor directly.
   */
  object Shme : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Site> {
   override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Site =
      ShmeUpcomingMatchesQuery.Site.invoke(reader)
  }
}
