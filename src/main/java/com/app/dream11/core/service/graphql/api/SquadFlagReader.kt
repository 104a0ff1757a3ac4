/*
 * Function objects that build a Flag from a reader positioned on a flag object, one per query,
 * each delegating to that query type's factory. SquadFlagNestedReader calls the outer and
 * HomeMyMatchesCarousel variants once for every element of a flag list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagReader : Function1<ResponseReader, ContestShareQuery.Flag> {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Flag {
    return ContestShareQuery.Flag.invoke(reader)
  }

    /**
     * Declared with the function-type supertype and an operator invoke, so it can be passed to
     * readObject just like the outer Function1 object.
     */
    internal object HomeMyMatchesCarousel : (ResponseReader) -> HomeMyMatchesCarouselQuery.Flag {
      override operator fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.Flag =
          HomeMyMatchesCarouselQuery.Flag.invoke(reader)
    }

  /**
   * Builds ShmeUpcomingMatchesQuery.Flag from a reader. Unlike the other nested object it carries
   * no internal modifier, but it is still limited by its internal enclosing object.
   */
  object Shme : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Flag> {
    override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Flag =
        ShmeUpcomingMatchesQuery.Flag.invoke(reader)
  }
}
