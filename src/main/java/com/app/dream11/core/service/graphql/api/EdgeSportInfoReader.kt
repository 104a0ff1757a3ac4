/*
 * Singleton function value that parses a HomeMyMatchesCarouselQuery.SportInfo by handing the whole
 * ResponseReader to SportInfo.invoke, with no state kept.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeSportInfoReader : (ResponseReader) ->
    HomeMyMatchesCarouselQuery.SportInfo {
  override operator fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.SportInfo =
      HomeMyMatchesCarouselQuery.SportInfo.invoke(reader)
}
