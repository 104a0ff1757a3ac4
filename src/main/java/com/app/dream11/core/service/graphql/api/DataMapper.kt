/*
 * Groups the ResponseFieldMapper adapters that turn a ResponseReader into a query's root Data
 * object. The outer class handles AccountQuery.Data, and each nested class covers one other query.
 * All of them only forward the reader to that query's Data factory, so the field-by-field parsing
 * rules live on the Data types. None of the nested classes is inner, so each can be created
 * without a DataMapper instance, and none holds state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<AccountQuery.Data> {
  public override fun map(reader: ResponseReader): AccountQuery.Data =
      AccountQuery.Data.invoke(reader)

    /**
     * Maps the result of HomeMyMatchesCarouselQuery through its Data invoke factory.
     */
    class HomeMyMatchesCarousel : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Data> {
      override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Data =
          HomeMyMatchesCarouselQuery.Data.invoke(responseReader)
    }

    /**
     * Lets the query's Data be built through the ResponseFieldMapper interface from a reader.
     */
    public class HomeUpcomingMatches : ResponseFieldMapper<HomeUpcomingMatchesQuery.Data> {
      /**
       * This one calls the Data constructor with the reader instead of a companion invoke, so
       * HomeUpcomingMatchesQuery.Data must accept a ResponseReader directly.
       */
      public override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.Data =
          HomeUpcomingMatchesQuery.Data(responseReader)
    }

    /**
     * Maps the result of PromotionalMatchesQuery by forwarding the reader to its Data factory.
     */
    public class PromotionalMatches : ResponseFieldMapper<PromotionalMatchesQuery.Data> {
      public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Data =
          PromotionalMatchesQuery.Data.invoke(responseReader)
    }

    /**
     * Maps the result of TourPillsQuery through its Data invoke factory.
     */
    class TourPills : ResponseFieldMapper<TourPillsQuery.Data> {
        override fun map(responseReader: ResponseReader): TourPillsQuery.Data =
            TourPillsQuery.Data.invoke(responseReader)
    }

    /**
     * Reads the whole query result by delegating to the Data factory on WatchAlneRenLiveQuery.
     */
    class WatchAlneRenLive : ResponseFieldMapper<Any> {
        /**
         * The declared type is Any, so callers get no compile-time Data type and have to cast the
         * result to use its fields.
         */
        override fun map(responseReader: ResponseReader): Any {
            return WatchAlneRenLiveQuery.Data.invoke(responseReader)
        }
    }

    /**
     * Maps the result of ContestShareQuery through its Data invoke factory.
     */
    class ContestShare : ResponseFieldMapper<ContestShareQuery.Data> {
      override fun map(responseReader: ResponseReader): ContestShareQuery.Data = ContestShareQuery.Data.invoke(responseReader)
    }

    /**
     * The parameter type is written fully qualified, but it is the same ResponseReader imported
     * above.
     */
    class Offers : ResponseFieldMapper<OffersQuery.Data> {
      override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): OffersQuery.Data =
          OffersQuery.Data.invoke(responseReader)
    }

    /**
     * A Data Mapper class for [MyMatchesCarouselQuery.Data]
     */
    class MyMatchesCarousel : ResponseFieldMapper<MyMatchesCarouselQuery.Data> {
      public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Data =
          MyMatchesCarouselQuery.Data.invoke(responseReader)
    }

  /**
   * Unlike the object AmountMapper.Shme, this is a class, so each use needs an instance.
   */
  class Shme : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Data> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Data =
        ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
  }
}
