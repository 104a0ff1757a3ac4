package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one flag object; the nested list reader delegates each item here.
 */
internal object SquadFlagReader : (ResponseReader) -> HomeMyMatchesCarouselQuery.Flag {
  override operator fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.Flag =
      HomeMyMatchesCarouselQuery.Flag.invoke(reader)
}
