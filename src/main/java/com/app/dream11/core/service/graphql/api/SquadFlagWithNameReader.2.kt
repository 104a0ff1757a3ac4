package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameReader : (ResponseReader) ->
    HomeMyMatchesCarouselQuery.FlagWithName {
  /**
   * Reads one flag-with-name object; the nested list reader delegates here.
   */
  override operator fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.FlagWithName =
      HomeMyMatchesCarouselQuery.FlagWithName.invoke(reader)
}
