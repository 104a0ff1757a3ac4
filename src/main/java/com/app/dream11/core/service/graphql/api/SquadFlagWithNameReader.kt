/*
 * Function objects that build one query's FlagWithName from a reader positioned on a named-flag
 * object, each by calling that type's factory. SquadFlagWithNameNestedReader uses the outer and
 * HomeMyMatchesCarousel variants for every list element, wrapping them in an object read.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameReader : Function1<ResponseReader, ContestShareQuery.FlagWithName> {
  override fun invoke(reader: ResponseReader): ContestShareQuery.FlagWithName {
    return ContestShareQuery.FlagWithName.invoke(reader)
  }

    /**
     * Declared through the function-type syntax with an operator invoke, so readObject accepts it
     * in the same way as the outer Function1.
     */
    internal object HomeMyMatchesCarousel : (ResponseReader) ->
        HomeMyMatchesCarouselQuery.FlagWithName {
      override operator fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.FlagWithName =
          HomeMyMatchesCarouselQuery.FlagWithName.invoke(reader)
    }

  /**
   * Builds ShmeUpcomingMatchesQuery.FlagWithName from a reader. It is the only variant here with
   * no internal modifier of its own.
   */
  object Shme : Function1<ResponseReader, ShmeUpcomingMatchesQuery.FlagWithName> {
    override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName =
        ShmeUpcomingMatchesQuery.FlagWithName.invoke(reader)
  }
}
