package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts a list-item reader by delegating the nested object to EdgeSquadReader.
 */
internal object EdgeSquadObjectReader : Function1<ResponseReader.ListItemReader, Squad> {
  // Reads the list item as a nested squad object.
  override fun invoke(reader: ResponseReader.ListItemReader): Squad = reader.readObject(EdgeSquadReader.MyMatchesCarousel)
}
