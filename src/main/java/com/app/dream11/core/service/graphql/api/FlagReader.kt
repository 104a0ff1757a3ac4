/*
 * Turns a ResponseReader into the Flag type of one of three queries by passing the reader to that
 * type's invoke factory. The outer object serves HomeUpcomingMatchesQuery, and the nested objects
 * serve TourPillsQuery and MyMatchesCarouselQuery.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object FlagReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.Flag> {
  override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.Flag =
      HomeUpcomingMatchesQuery.Flag.invoke(reader)

    /**
     * Internal, so it can only be used inside this module.
     */
    internal object TourPills : Function1<ResponseReader, TourPillsQuery.Flag> {
        override fun invoke(reader: ResponseReader): TourPillsQuery.Flag = TourPillsQuery.Flag.invoke(reader)
    }

    /**
     * A Data Reader for [MyMatchesCarouselQuery.Flag] object
     */
    object MyMatchesCarousel : Function1<ResponseReader, MyMatchesCarouselQuery.Flag> {
            public override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Flag  =
                MyMatchesCarouselQuery.Flag.invoke(reader)

        }
}
