package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Tour
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that builds a Tour from the reader it is given.
 */
internal object EdgeTourReader : Function1<ResponseReader, Tour> {
  override fun invoke(reader: ResponseReader): Tour = Tour(reader)
}
