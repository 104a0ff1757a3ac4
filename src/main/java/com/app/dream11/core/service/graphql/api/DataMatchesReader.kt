/*
 * Singleton function value that forwards each ResponseReader to
 * HomeMyMatchesCarouselQuery.Matches.invoke and returns the parsed Matches unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataMatchesReader : (ResponseReader) -> HomeMyMatchesCarouselQuery.Matches {
  override operator fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.Matches =
      HomeMyMatchesCarouselQuery.Matches.invoke(reader)
}
